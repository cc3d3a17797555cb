package app.messaging

import com.google.gson.JsonObject
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import java.io.IOException

/**
 * Sends a data-only message to one device token through the FCM legacy send endpoint, whose base
 * URL comes from the setting groot.push.url. The call runs off the main thread.
 */
class PushSender {
    val sendUrl: String
        get() = System.getProperty("groot.push.url", "https://fcm.googleapis.com") + "/fcm/send"

    fun sendPushMsg(sender: PushSender, serverKey: String, token: String, data: JsonObject) {
        val body = JsonObject()
        body.addProperty("to", token)
        body.add("data", data)
        val request = Request.Builder()
            .url(sender.sendUrl)
            .header("Authorization", "key=$serverKey")
            .post(body.toString().toRequestBody("application/json; charset=utf-8".toMediaType()))
            .build()
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {}
            override fun onResponse(call: Call, response: Response) { response.close() }
        })
    }

    companion object {
        private val client = OkHttpClient()
    }
}
