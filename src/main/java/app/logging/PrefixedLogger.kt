/*
 * Sends each level call to the matching android.util.Log method, with the stored prefix prepended
 * directly to the tag. No separator is added, so prefix "App" with tag "Main" logs under
 * "AppMain".
 */
package app.logging

import android.util.Log

class PrefixedLogger : Logger {


    override fun d(tag: String, message: String) {
        Log.d(prefix + tag, message)
    }

    override fun e(tag: String, message: String) {
        Log.e(prefix + tag, message)
    }

    override fun i(tag: String, message: String) {
        Log.i(prefix + tag, message)
    }

    /**
     * Starts empty, so tags pass unchanged until setPrefix is called.
     */
    private var prefix: String = ""


    override fun setPrefix(prefix: String) {
        this.prefix = prefix
    }

    override fun v(tag: String, message: String) {
        Log.v(prefix + tag, message)
    }

    override fun w(tag: String, message: String) {
        Log.w(prefix + tag, message)
    }

    override fun wtf(tag: String, message: String) {
        Log.wtf(prefix + tag, message)
    }
}
