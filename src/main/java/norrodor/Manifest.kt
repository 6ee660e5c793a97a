/*
 * Holds one bundle manifest with every field nullable. The secondary constructor reads each field
 * from the JSONOptional under the key of the same name, so field and JSON key names must match.
 */
package norrodor

import json.JSONOptional

data class Manifest(
    val id: String?,
    val version: Long?,
    val service: String?,
    val name: String?,
    val filesize: Long?,
    val filehash: String?,
    val date: Long?
) {
  constructor(optional: JSONOptional) : this(
      id = optional.getString("id"),
      version = optional.getLong("version"),
      service = optional.getString("service"),
      name = optional.getString("name"),
      filesize = optional.getLong("filesize"),
      filehash = optional.getString("filehash"),
      date = optional.getLong("date")
  )
}
