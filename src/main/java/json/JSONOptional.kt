/*
 * Reads fields from a JSONObject, returning null instead of throwing when a key is missing or its
 * value cannot be converted.
 */
package json

import org.json.JSONException
import org.json.JSONObject

class JSONOptional(val jsonObject: JSONObject) {
  fun getString(name: String) = try {jsonObject.getString(name)} catch (e: JSONException) {null}
  fun getInt(name: String) = try {jsonObject.getInt(name)} catch (e: JSONException) {null}
  fun getLong(name: String) = try {jsonObject.getLong(name)} catch (e: JSONException) {null}
}
