/*
 * Sends GET requests to one host and port over plain HTTP and returns each response body as text.
 * The OkHttp client is built lazily on first use; when the server answers with an authentication
 * challenge, its authenticator retries once with Basic credentials.
 */
package connection

import java.io.IOException

import okhttp3.Authenticator
import okhttp3.Credentials
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

class RestfulConnection(host: String, port: Int, user: String, password: String) {
  private val client by lazy {
    OkHttpClient.Builder()
        .authenticator(object: Authenticator {
          override fun authenticate(route: Route?, response: Response): Request? {
            with(response.request()) {
              // Returning null stops OkHttp from retrying, so wrong credentials end in a failed
              // response instead of a loop.
              if (header("Authorization") != null) return null // already authenticated

              return newBuilder()
                  .header("Authorization", Credentials.basic(user, password))
                  .build()
            }
          }
        })
        .build()
  }

  private val base by lazy { "http://%s:%s".format(host, port) }

  @Throws(IOException::class)
  fun get(path: String) =
      client
      .newCall(
          Request.Builder()
          .url(base + path)
          .build()
      )
      .execute()
      .use {
        // Any non-2xx status becomes an IOException, and use closes the response whether reading
        // succeeds or throws.
        if (!it.isSuccessful) throw IOException("Unexpected code $it")
        it.body()?.string() ?: throw IOException("Response was null")
      }
}
