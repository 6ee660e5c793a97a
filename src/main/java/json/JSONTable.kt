/*
 * Turns a header-plus-rows table into one JSONObject per row, keyed by column name, and maps each
 * row to a Bundle.
 */
package json

import org.json.JSONObject

import norrodor.Bundle
import norrodor.Norrodor

class JSONTable(val objects: List<JSONObject>) {
  constructor(data: JSONObject) : this(transform(data))

  fun toBundles(norrodor: Norrodor) = objects.map { Bundle(norrodor, JSONOptional(it)) }
}

fun transform(data: JSONObject): List<JSONObject> {
  val header = data.getJSONArray("header")
  val rows = data.getJSONArray("rows")
  val objects = mutableListOf<JSONObject>()

  for (i in 0 until rows.length()) {
    val row = rows.getJSONArray(i)
    val rowObject = JSONObject()

    for (j in 0 until row.length())
      // Cells match header names by position, e.g. header ["id","name"] with row [1,"a"] gives
      // {id:1,name:"a"}; a row longer than the header makes getString throw.
      rowObject.put(header.getString(j), row.opt(j))

    objects.add(rowObject)
  }

  return objects
}
