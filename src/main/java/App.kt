/**
 * Builds a client from optional host and port arguments, fetches the manifest for the third
 * argument or a default id, and prints it.
 */
fun main(args: Array<String>) {
  val client = ServalClient(
      host = args.getOrElse(0) { "serval.example" },
      port = args.getOrElse(1) { "80" }.toInt(),
      user = "USER_PLACEHOLDER",
      password = "PASSWORD_PLACEHOLDER"
  )

  val manifest = client
      .norrodor
      .getManifest(args.getOrElse(2) { "3C6A0FD70862CE28FD303B1CC02FB2D642F0800E32C028674C798EE5A79E6E98" })

  println(manifest)
}
