/*
 * Turns on ANR reporting once, uploading stored reports first when automatic event logging is on,
 * then starts the detector. Sending loads the report files, keeps the valid ones in compareTo
 * order, posts at most five as a JSON array, and deletes the report files only after a successful
 * response. The isEnabled flag makes later enable calls do nothing.
 */
package app.crash

import com.facebook.internal.instrument.InstrumentData
import com.facebook.internal.instrument.InstrumentUtility
import com.facebook.internal.instrument.anrreport.ANRDetector
import com.facebook.internal.Utility
import com.facebook.FacebookSdk
import com.facebook.GraphResponse
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONArray
import org.json.JSONException

internal object AnrReporter {
  private val isEnabled = AtomicBoolean(false)

  /** Enable sending crash reports */
  @JvmStatic
  @Synchronized
  fun enable() {
    // getAndSet returns the previous value, so only the first call gets past this check.
    if (isEnabled.getAndSet(true)) {
      return
    }
    if (FacebookSdk.getAutoLogAppEventsEnabled()) {
      sendANRReports()
    }
    ANRDetector.start()
  }

  @JvmStatic
  fun sendANRReports() {
    if (Utility.isDataProcessingRestricted) {
      return
    }
    val reports = InstrumentUtility.listAnrReportFiles().map { InstrumentData.Builder.load(it) }
    val validReports = reports.filter { it.isValid }.sortedWith(::compareReports)
    val reportsToSend = JSONArray()
    // Caps the batch at five: with eight valid reports, indices 0 to 4 are sent.
    for (i in 0 until minOf(validReports.size, 5)) {
      reportsToSend.put(validReports[i])
    }
    InstrumentUtility.sendReports("anr_reports", reportsToSend) {
      clearReportsOnSuccess(validReports, it)
    }
  }

  private fun clearReportsOnSuccess(validReports: List<InstrumentData>, response: GraphResponse) {
    // if success (without json error) and it has param success = true -> clear relative report
    // files
    try {
      // A missing or non-boolean success field throws JSONException, which is caught, so the files
      // are kept.
      if (response.error != null || response.jsonObject?.getBoolean("success") != true) return
      for (report in validReports) {
        report.clear()
      }
    } catch (e: JSONException) {
      // ignore json error
    }
  }

  private fun compareReports(o1: InstrumentData, o2: InstrumentData): Int {
    return o1.compareTo(o2)
  }
}
