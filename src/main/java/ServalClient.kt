/*
 * Creates one HTTP connection from the given settings and hands it to a Norrodor instance built
 * alongside it.
 */
import connection.RestfulConnection

import norrodor.Norrodor

class ServalClient(host: String, port: Int, user: String, password: String) {
  val connection = RestfulConnection(host, port, user, password)
  val norrodor = Norrodor(connection)
}
