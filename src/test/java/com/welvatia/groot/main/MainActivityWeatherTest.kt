/*
 * Checks MainActivity's weather panel against a local HTTP server that answers weather requests
 * with a fixed JSON body and records each request's query. setUp starts the server on a free port
 * and points the app at it through the groot.weather.api.url property. It also sets java.vm.name
 * to Dalvik, so Retrofit delivers callbacks on the main thread. tearDown stops the server and
 * restores both properties, so later classes see the real values.
 */
package com.welvatia.groot.main

import android.view.View
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.Driving
import testsupport.TestUsers
import java.net.InetSocketAddress

/**
 * Retrofit picks its callback thread once per class loader from java.vm.name: as on a device
 * ("Dalvik") it answers on the main thread. This class runs in a sandbox of its own (its own
 * instrumented package), where Retrofit first starts under that name.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "en-rGB", instrumentedPackages = ["weather"])
class MainActivityWeatherTest {
    /**
     * Saved so tearDown can restore the real VM name.
     */
    private val vmName = System.getProperty("java.vm.name")
    /**
     * Port 0 lets the OS pick a free port; the chosen port is read back from server.address into
     * the API URL.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    private var query: String? = null

    @Before
    fun setUp() {
        TestUsers.reset()
        Driving.reset()
        TestUsers.signIn()
        Driving.gpsOn()
        server.createContext("/data/2.5/weather") { exchange ->
            query = exchange.requestURI.query
            // The temp value is in kelvin: 293.15 minus 273.15 is the 20.0°C the test expects on
            // screen.
            val body = """{"weather":[{"id":800,"main":"Clear","description":"clear sky","icon":"01d"}],"main":{"temp":293.15}}""".toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        System.setProperty("java.vm.name", "Dalvik")
        System.setProperty("groot.weather.api.url", "http://127.0.0.1:${server.address.port}/")
    }

    @After
    fun tearDown() {
        server.stop(0)
        System.clearProperty("groot.weather.api.url")
        System.setProperty("java.vm.name", vmName)
    }

    @Test
    fun theLastFixFetchesTheWeatherAndShowsTheTemperature() {
        Driving.lastKnown(37.5665, 126.978)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()

        // The request runs on a real background thread, so the test polls for up to ten seconds,
        // idling the main looper each round to deliver the callback posted there.
        val deadline = System.currentTimeMillis() + 10_000
        while (!main.binding.txtTemperature.text.endsWith("°C") && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            TestUsers.idle()
        }

        assertEquals("20.0°C", main.binding.txtTemperature.text.toString())
        assertEquals(View.GONE, main.binding.imgWeatherError.visibility)
        assertTrue(main.binding.imgWeatherIcon.visibility == View.VISIBLE && main.binding.imgWeatherIcon.drawable != null)
        // The request must carry the last known fix's coordinates and an appid parameter.
        assertTrue(query!!.contains("lat=37.5665") && query!!.contains("lon=126.978") && query!!.contains("appid="))
    }

    @Test
    fun withoutAFixTheErrorImageShows() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()

        assertEquals(View.VISIBLE, main.binding.imgWeatherError.visibility)
        assertEquals(View.GONE, main.binding.txtTemperature.visibility)
        // query stays null: with no last fix, no request reaches the server.
        assertEquals(null, query)
    }
}
