package app.prefs

import android.content.Context
import android.content.SharedPreferences

/** Reads and writes values in the SharedPreferences file named by each call (usually sharedFileName). */
object PrefsHelper {
    /** The app's preferences file, set once at start. */
    @get:JvmName("sharedFileNameValue")
    @set:JvmName("sharedFileNameValue")
    var sharedFileName: String? = null

    fun getSharedFileName(): String? = sharedFileName

    fun setSharedFileName(fileName: String?) {
        sharedFileName = fileName
    }

    private fun prefs(context: Context, fileName: String?): SharedPreferences =
        context.getSharedPreferences(fileName, Context.MODE_PRIVATE)

    fun addBooleanValuePref(context: Context, fileName: String?, key: String, value: Boolean) =
        prefs(context, fileName).edit().putBoolean(key, value).apply()

    fun addIntValuePref(context: Context, fileName: String?, key: String, value: Int) =
        prefs(context, fileName).edit().putInt(key, value).apply()

    fun addLongValuePref(context: Context, fileName: String?, key: String, value: Long) =
        prefs(context, fileName).edit().putLong(key, value).apply()

    /** A null value removes the key. */
    fun addStringValuePref(context: Context, fileName: String?, key: String, value: String?) =
        prefs(context, fileName).edit().putString(key, value).apply()

    @JvmOverloads
    fun getBooleanValuePref(context: Context, fileName: String?, key: String, defaultValue: Boolean = false): Boolean =
        prefs(context, fileName).getBoolean(key, defaultValue)

    @JvmOverloads
    fun getIntValuePref(context: Context, fileName: String?, key: String, defaultValue: Int = 0): Int =
        prefs(context, fileName).getInt(key, defaultValue)

    fun getLongValuePref(context: Context, fileName: String?, key: String): Long =
        prefs(context, fileName).getLong(key, 0)

    fun getStringValuePref(context: Context, fileName: String?, key: String): String? =
        prefs(context, fileName).getString(key, null)
}
