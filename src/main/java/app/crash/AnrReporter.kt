package app.crash

import com.facebook.internal.instrument.InstrumentData as CrashReport
import com.facebook.internal.instrument.InstrumentUtility as SdkCrashUtils
import com.facebook.internal.instrument.anrreport.ANRDetector as AnrDetector
import com.facebook.internal.Utility as DataProcessingPolicy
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
    if (isEnabled.getAndSet(true)) {
      return
    }
    if (FacebookSdk.getAutoLogAppEventsEnabled()) {
      sendANRReports()
    }
    AnrDetector.start()
  }

  @JvmStatic
  fun sendANRReports() {
    if (DataProcessingPolicy.isDataProcessingRestricted) {
      return
    }
    val reports = SdkCrashUtils.listAnrReportFiles().map { CrashReport.Builder.load(it) }
    val validReports = reports.filter { it.isValid }.sortedWith(::compareReports)
    val reportsToSend = JSONArray()
    for (i in 0 until minOf(validReports.size, 5)) {
      reportsToSend.put(validReports[i])
    }
    SdkCrashUtils.sendReports("anr_reports", reportsToSend) {
      clearReportsOnSuccess(validReports, it)
    }
  }

  private fun clearReportsOnSuccess(validReports: List<CrashReport>, response: GraphResponse) {
    // if success (without json error) and it has param success = true -> clear relative report
    // files
    try {
      if (response.error != null || response.jsonObject?.getBoolean("success") != true) return
      for (report in validReports) {
        report.clear()
      }
    } catch (e: JSONException) {
      // ignore json error
    }
  }

  private fun compareReports(o1: CrashReport, o2: CrashReport): Int {
    return o1.compareTo(o2)
  }
}
