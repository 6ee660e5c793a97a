// Stand-in for a Serval node's REST API: serves the manifests kept as JSON files in a folder.
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.util.Base64
import org.json.JSONObject

fun serve(port: Int, user: String, password: String, folder: File): HttpServer {
  // Manifests are read once at start, so later files are never served, unlike a real Serval node,
  // whose list follows its store.
  val manifests = folder.listFiles()!!.map { JSONObject(it.readText()) }
  val header = manifests.flatMap(JSONObject::keySet).distinct()
  val login = "Basic " + Base64.getEncoder().encodeToString("$user:$password".toByteArray())
  val server = HttpServer.create(InetSocketAddress("localhost", port), 0)
  server.createContext("/restful/norrodor/") {
    val name = it.requestURI.path.removePrefix("/restful/norrodor/").removeSuffix(".json")
    val body = if (name != "bundlelist") manifests.find { m -> m.optString("id") == name }
        else JSONObject().put("header", header).put("rows", manifests.map { m -> header.map(m::opt) })
    val code = when {
      it.requestHeaders.getFirst("Authorization") != login -> 401
      body == null -> 404
      else -> 200
    }
    val bytes = (if (code == 200) body.toString() else "").toByteArray()
    if (code == 401) it.responseHeaders.add("WWW-Authenticate", "Basic realm=\"Serval RESTful API\"")
    it.sendResponseHeaders(code, bytes.size.toLong())
    it.responseBody.use { out -> out.write(bytes) }
  }
  server.start()
  return server
}

fun main(args: Array<String>) {
  serve(args[0].toInt(), args[1], args[2], File(args[3]))
}
