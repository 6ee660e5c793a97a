/*
 * Holds one bundle's manifest, payload and identifying fields, with a constructor that fills them
 * from one table row.
 */
package norrodor

import json.JSONOptional

data class Bundle(
    val norrodor: Norrodor,
    var manifest: Manifest,
    var payload: String = "",
    val bundleId: String? = "",
    val bundleSecret: String? = "",
    val bundleAuthor: String? = ""
) {
  /**
   * Payload and secret keep their empty defaults; id and author become null when absent.
   */
  constructor(norrodor: Norrodor, optional: JSONOptional) : this(
      norrodor = norrodor,
      manifest = Manifest(optional),
      bundleId = optional.getString("id"),
      bundleAuthor = optional.getString(".author")
  )
}
