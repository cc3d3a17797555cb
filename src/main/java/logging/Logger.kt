/*
 * Filtering compares the stored level with android.util.Log priorities, which rise from VERBOSE to
 * ASSERT. At the default DEBUG both d and e print; after setLogLevel(Log.ERROR) only e does.
 */
package logging

import android.util.Log

/** App-wide static logging over android.util.Log, dropping messages below the set level. */
object Logger {
    private const val TAG = "Groot"
    private var level = Log.DEBUG

    @JvmStatic
    fun setLogLevel(logLevel: Int) {
        level = logLevel
    }

    @JvmStatic
    fun isDebugLevel(): Boolean = level <= Log.DEBUG

    @JvmStatic
    fun d(message: String?) {
        d(TAG, message)
    }

    @JvmStatic
    fun d(tag: String, message: String?) {
        if (level <= Log.DEBUG) Log.d(tag, message ?: "null")
    }

    @JvmStatic
    fun d(tag: String, format: String, vararg args: Any?) {
        // Formatting runs in the default locale before the level check, so its cost is paid even
        // when the message is dropped.
        d(tag, String.format(format, *args) as String?)
    }

    @JvmStatic
    fun e(message: String?) {
        e(TAG, message)
    }

    @JvmStatic
    fun e(tag: String, message: String?) {
        if (level <= Log.ERROR) Log.e(tag, message ?: "null")
    }

    @JvmStatic
    fun e(tag: String, throwable: Throwable) {
        // Falls back to toString when the throwable has no message, and passes the throwable so
        // its stack trace is logged.
        if (level <= Log.ERROR) Log.e(tag, throwable.message ?: throwable.toString(), throwable)
    }
}
