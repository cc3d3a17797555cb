/*
 * Installs a process-wide uncaught-exception handler. It saves a crash report through
 * InstrumentData when a throwable is SDK-related, then passes the throwable on to whichever
 * default handler was set before it. The companion holds the single installed instance, and
 * enable() is synchronized so that concurrent calls cannot install two handlers. Each enable()
 * call can also upload stored valid reports, sending at most five per request. The reports in the
 * loaded list are cleared only when the server confirms success.
 */
package sdk.crash

import android.util.Log
import com.facebook.GraphResponse
import com.facebook.FacebookSdk
import org.json.JSONArray
import org.json.JSONException
import com.facebook.internal.Utility
import com.facebook.internal.instrument.InstrumentData
import com.facebook.internal.instrument.InstrumentUtility
import com.facebook.internal.instrument.ExceptionAnalyzer
import kotlin.math.min

class SdkCrashHandler private constructor(
    private val defaultHandler: Thread.UncaughtExceptionHandler?
) : Thread.UncaughtExceptionHandler {

    /**
     * Delegation happens whether or not a report was saved, so the app's prior crash handling
     * still runs. If there was no earlier handler, nothing further happens here.
     */
    override fun uncaughtException(t: Thread, e: Throwable) {
        if (InstrumentUtility.isSDKRelatedException(e)) {
            ExceptionAnalyzer.execute(e)
            InstrumentData.Builder.build(e, InstrumentData.Type.CrashReport).save()
        }

        defaultHandler?.uncaughtException(t, e)
    }

    companion object {
        private val TAG: String? = SdkCrashHandler::class.java.canonicalName
        private var instance: SdkCrashHandler? = null

        private fun sendPendingReports() {
            // Returns early under data-processing restriction, so stored reports stay on disk for
            // a later call.
            if (Utility.isDataProcessingRestricted) return

            val files = InstrumentUtility.listExceptionReportFiles()
            val validReports =
                files
                    .map { InstrumentData.Builder.load(it) }
                    .filter { it.isValid }
                    .sortedWith { o1, o2 -> o1.compareTo(o2) }

            val json = JSONArray()
            // Example: with eight valid reports, limit is 5, so only the first five in sorted
            // order go into the request.
            val limit = min(validReports.size, 5)

            for (i in 0 until limit) { json.put(validReports[i]) }

            InstrumentUtility.sendReports("crash_reports", json) { handleSendResponse(validReports, it) }
        }

        private fun handleSendResponse(
            validReports: List<InstrumentData>,
            response: GraphResponse
        ) {
            try {
                if (response.error == null) {
                    // A missing jsonObject counts as failure. A missing or non-boolean success
                    // value throws JSONException, which is swallowed below, so the reports are
                    // kept.
                    val success = response.jsonObject?.getBoolean("success") ?: false
                    if (success) { validReports.forEach { it.clear() } }
                }
            } catch (e: JSONException) {
                // ignore
            }
        }

        @JvmStatic
        @Synchronized
        fun enable() {
            // The upload attempt runs on every call, before the already-enabled check.
            if (FacebookSdk.getAutoLogAppEventsEnabled()) sendPendingReports()
            if (instance != null) {
                Log.w(TAG, "Already enabled!")
                return
            }
            // The current handler is captured before it is replaced so that uncaughtException can
            // chain to it.
            val previousHandler = Thread.getDefaultUncaughtExceptionHandler()
            instance = SdkCrashHandler(previousHandler)
            Thread.setDefaultUncaughtExceptionHandler(instance)
        }
    }
}
