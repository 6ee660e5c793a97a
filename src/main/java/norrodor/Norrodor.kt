/*
 * Fetches JSON over the connection: a bundle's manifest from "<bundleId>.json", and the bundle
 * list as a table that toBundles converts, given this client.
 */
package norrodor

import org.json.JSONObject

import connection.RestfulConnection
import json.JSONOptional
import json.JSONTable

class Norrodor(val connection: RestfulConnection) {
  fun getManifest(bundleId: String) =
      Manifest(JSONOptional(JSONObject(connection.get("/restful/norrodor/$bundleId.json"))))

  fun getBundleList() =
      JSONTable(JSONObject(connection.get("/restful/norrodor/bundlelist.json"))).toBundles(this)
}
