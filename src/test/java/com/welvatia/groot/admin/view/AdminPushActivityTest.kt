/*
 * A loopback HTTP server on a free port records each request to /fcm/send, and its address is set
 * as the groot.push.url system property before the app is set up. Tests seed an fcmKey and users
 * with language, appVersion or isAdmin fields, then trigger a send from AdminPushActivity or
 * QuestionActivity. They parse the recorded JSON body to check the target token and data fields,
 * then poll once more to check that no second request came.
 */
package com.welvatia.groot.admin.view

import android.content.Intent
import android.view.View
import android.widget.TextView
import android.widget.EditText
import app.base2.AppConstants
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpServer
import com.welvatia.groot.GrootApplication
import com.welvatia.groot.R
import com.welvatia.groot.common.QuestionActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testsupport.TestUsers
import java.net.InetSocketAddress
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class AdminPushActivityTest {
    /**
     * The queue is thread-safe: the server's handler thread adds while the test thread polls with
     * timeouts.
     */
    private val received = LinkedBlockingQueue<Pair<String, String>>()
    /**
     * Port 0 lets the system pick a free port, which is read back from server.address; backlog 0
     * takes the system default. JUnit builds a new instance per test, so each test gets its own
     * server, stopped in tearDown.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        // The context matches this path and any path below it; the header and body are queued as a
        // pair.
        createContext("/fcm/send") { ex ->
            received.add(ex.requestHeaders.getFirst("Authorization") to ex.requestBody.readBytes().decodeToString())
            // Length -1 answers 200 with no body.
            ex.sendResponseHeaders(200, -1)
            ex.close()
        }
        start()
    }

    @Before
    fun setUp() {
        System.setProperty("groot.push.url", "http://127.0.0.1:${server.address.port}")
        TestUsers.reset()
        TestUsers.signIn(mapOf("isAdmin" to true))
        // This stored key must come back in the header as key=server-key.
        TestUsers.put(listOf(AppConstants.COLLECTION_GROOT_APP, AppConstants.COLLECTION_GROOT_INFO), mapOf("fcmKey" to "server-key"))
        TestUsers.put(listOf(AppConstants.COLLECTION_AUTH, "ko-user"), mapOf("uid" to "ko-user", "language" to "ko", "pushToken" to "tok-ko"))
        TestUsers.put(listOf(AppConstants.COLLECTION_AUTH, "en-user"), mapOf("uid" to "en-user", "language" to "en", "pushToken" to "tok-en"))
    }

    @After
    fun tearDown() {
        server.stop(0)
        System.clearProperty("groot.push.url")
    }

    @Test
    fun noticeGoesToTheUsersOfTheChosenLanguage() {
        val activity = Robolectric.buildActivity(AdminPushActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.btn_all).performClick()
        activity.findViewById<View>(R.id.btn_ko).performClick()
        activity.findViewById<EditText>(R.id.edit_message).setText("Road closed")
        activity.findViewById<View>(R.id.btn_send_message).performClick()
        repeat(3) { TestUsers.idle() }

        // poll gives null after ten seconds with no request, and the !! turns that into a test
        // failure.
        val (auth, body) = received.poll(10, TimeUnit.SECONDS)!!
        assertEquals("key=server-key", auth)
        val json = JsonParser.parseString(body).asJsonObject
        assertEquals("tok-ko", json["to"].asString)
        assertEquals(AppConstants.PUSH_NOTICE, json["data"].asJsonObject["toUser"].asString)
        assertEquals("Road closed", json["data"].asJsonObject[AppConstants.PUSH_FIELD_MESSAGE].asString)
        // An empty second poll shows that the en-user token was not sent to.
        assertNull(received.poll(1, TimeUnit.SECONDS))
    }

    @Test
    fun theUpdateNoticeGoesToUsersOfAnOlderVersionOnly() {
        // Re-puts both users with appVersion 0 and 1 and the same tokens; only the version 0 user
        // is expected to be sent to.
        TestUsers.put(listOf(AppConstants.COLLECTION_AUTH, "ko-user"), mapOf("uid" to "ko-user", "appVersion" to 0L, "pushToken" to "tok-ko"))
        TestUsers.put(listOf(AppConstants.COLLECTION_AUTH, "en-user"), mapOf("uid" to "en-user", "appVersion" to 1L, "pushToken" to "tok-en"))
        val activity = Robolectric.buildActivity(AdminPushActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.btn_update_send_message).performClick()
        repeat(3) { TestUsers.idle() }

        val json = JsonParser.parseString(received.poll(10, TimeUnit.SECONDS)!!.second).asJsonObject
        assertEquals("tok-ko", json["to"].asString)
        assertEquals(AppConstants.PUSH_UPDATE, json["data"].asJsonObject["toUser"].asString)
        assertNull(received.poll(1, TimeUnit.SECONDS))
    }

    @Test
    fun aQuestionIsSignalledToTheAdminsThatHaveATokenOnly() {
        // admin-3 has no pushToken, so only admin-2's token is expected in the single request.
        TestUsers.put(listOf(AppConstants.COLLECTION_AUTH, "admin-2"), mapOf("uid" to "admin-2", "isAdmin" to true, "pushToken" to "tok-admin"))
        TestUsers.put(listOf(AppConstants.COLLECTION_AUTH, "admin-3"), mapOf("uid" to "admin-3", "isAdmin" to true))
        // Reads fcmKey from the app info document put in setUp, which the Authorization header
        // then carries.
        GrootApplication.updateFCMKey()
        TestUsers.idle()
        val intent = Intent(TestUsers.context, QuestionActivity::class.java).putExtra("TYPE", AppConstants.TYPE_QUESTION)
        val question = Robolectric.buildActivity(QuestionActivity::class.java, intent).setup().get()
        question.findViewById<TextView>(R.id.question_msg).text = "Where is my report?"
        question.findViewById<TextView>(R.id.question_email).text = "driver@example.org"
        question.findViewById<View>(R.id.save_btn).performClick()
        repeat(3) { TestUsers.idle() }

        val (auth, body) = received.poll(10, TimeUnit.SECONDS)!!
        assertEquals("key=server-key", auth)
        val json = JsonParser.parseString(body).asJsonObject
        assertEquals("tok-admin", json["to"].asString)
        // Admin signals use data.toAdmin, while the notices in the other tests use data.toUser.
        assertEquals(AppConstants.PUSH_QUESTION_CODE, json["data"].asJsonObject["toAdmin"].asString)
        assertNull(received.poll(1, TimeUnit.SECONDS))
    }
}
