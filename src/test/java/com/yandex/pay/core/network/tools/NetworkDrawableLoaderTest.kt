/*
 * Serves a small generated PNG from a JDK HttpServer on loopback. It checks that
 * NetworkDrawableLoader returns a drawable for that URL and returns null for the same URL once the
 * server has stopped.
 */
package com.yandex.pay.core.network.tools

import com.sun.net.httpserver.HttpServer
import com.yandex.pay.core.utils.coroutines.DefaultCoroutineDispatchers
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.net.InetAddress
import java.net.InetSocketAddress
import javax.imageio.ImageIO
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class NetworkDrawableLoaderTest {

    @Test
    fun anImageIsLoadedFromItsUrlAndAnUnreachableOneGivesNone() = runBlocking {
        // A 3 by 2 RGB image encoded as PNG in memory, so no file is needed.
        val png = ByteArrayOutputStream().also { ImageIO.write(BufferedImage(3, 2, BufferedImage.TYPE_INT_RGB), "png", it) }.toByteArray()
        // Port 0 lets the system pick a free port; the URL below reads it back from the bound
        // address.
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        // The headers declare the exact byte count before the body is written and closed.
        server.createContext("/avatar.png") { it.sendResponseHeaders(200, png.size.toLong()); it.responseBody.use { body -> body.write(png) } }
        server.start()
        val url = "http://${server.address.address.hostAddress}:${server.address.port}/avatar.png"
        val loader = NetworkDrawableLoader(RuntimeEnvironment.getApplication(), DefaultCoroutineDispatchers())
        try {
            assertNotNull(loader.load(url))
        } finally {
            server.stop(0)
        }
        // The server is stopped, so the URL is unreachable. load must return null rather than
        // throw, and nothing from the first load may be reused.
        assertNull(loader.load(url))
    }
}
