/*
 * Tests ServalClient against a local server from serve that publishes the JSON manifests in
 * stubs/bundles. Every test instance starts its own server, and stop closes it afterwards.
 */
import java.io.File
import java.io.IOException
import kotlin.test.*

import norrodor.Manifest

private const val ID = "3C6A0FD70862CE28FD303B1CC02FB2D642F0800E32C028674C798EE5A79E6E98"

class ServalClientTest {
  /**
   * Port 0 lets the system pick a free port, which the client then reads back from node.address.
   */
  private val node = serve(0, "user", "password", File("stubs/bundles"))
  private val client = ServalClient("localhost", node.address.port, "user", "password")

  @AfterTest fun stop() = node.stop(0)

  @Test fun getManifest() {
    assertEquals(
        Manifest(ID, 1, "file", "hello.txt", 6, "A1B2C3D4", 1785542400000),
        client.norrodor.getManifest(ID)
    )
    assertNull(client.norrodor.getManifest("9F14").name)
  }

  @Test fun getBundleList() {
    // The server lists files in no fixed order, so bundles are sorted by id first: "3C6A…" sorts
    // before "9F14".
    val bundles = client.norrodor.getBundleList().sortedBy { it.bundleId }
    assertEquals(listOf(ID, "9F14"), bundles.map { it.bundleId })
    assertEquals(listOf("7D5E", null), bundles.map { it.bundleAuthor })
    bundles.forEach { assertEquals(client.norrodor.getManifest(it.bundleId!!), it.manifest) }
  }

  @Test fun unknownBundleOrWrongPasswordThrows() {
    // serve answers 404 for an unknown id and 401 for a wrong password, and the test expects both
    // to surface as IOException.
    assertFailsWith<IOException> { client.norrodor.getManifest("0") }
    assertFailsWith<IOException> { ServalClient("localhost", node.address.port, "user", "wrong").norrodor.getBundleList() }
  }
}
