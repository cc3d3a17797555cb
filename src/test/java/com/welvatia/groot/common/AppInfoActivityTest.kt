/*
 * Drives the app information screen under Robolectric against a stored app-info document, and
 * checks the version line, the update button and the pages its links start. Each test resets the
 * store, signs a user in and writes the stored version before building the activity. It then runs
 * pending main-looper work with TestUsers.idle before asserting, because the stored version is
 * read asynchronously.
 */
package com.welvatia.groot.common

import android.content.Intent
import android.view.View
import android.widget.TextView
import app.base2.AppConstants
import com.welvatia.groot.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.TestUsers

@RunWith(RobolectricTestRunner::class)
class AppInfoActivityTest {

    @Before
    fun setUp() = TestUsers.reset()

    @Test
    fun versionsFromTheStoreMarketLinkTermsPageAndLicences() {
        TestUsers.signIn()
        TestUsers.put(listOf(AppConstants.COLLECTION_GROOT_APP, AppConstants.COLLECTION_GROOT_INFO),
            mapOf("versionCode" to 9999L, "versionName" to "9.9.9"))
        val activity = Robolectric.buildActivity(AppInfoActivity::class.java).setup().get()
        TestUsers.idle()
        // The text joins the installed version with the stored versionName; a stored versionCode
        // of 9999 counts as newer than the installed build, so the update button is shown.
        assertEquals("1.0 / 9.9.9", activity.binding.appInfoVersionValue.text.toString())
        assertEquals(View.VISIBLE, activity.binding.updateBtn.visibility)
        activity.binding.updateBtn.performClick()
        // The update button opens the market details page for this package, read from the next
        // intent the shadow recorded.
        assertEquals("market://details?id=" + activity.packageName, shadowOf(activity).nextStartedActivity.dataString)

        activity.binding.appInfoTermAccess.performClick()
        val terms = shadowOf(activity).nextStartedActivity
        assertEquals(activity.getString(R.string.html_term_access_url), terms.getStringExtra("Url"))
        // The terms intent is replayed into a real WebViewActivity to check that its "Url" extra
        // is the page the web view loads.
        val web = Robolectric.buildActivity(WebViewActivity::class.java, terms).setup().get()
        assertEquals(activity.getString(R.string.html_term_access_url), shadowOf(web.binding.webview).lastLoadedUrl)

        activity.binding.appInfoOpenSource.performClick()
        val licences: Intent = shadowOf(activity).nextStartedActivity
        val page = Robolectric.buildActivity(OpenSourceLicenseActivity::class.java, licences).setup().get()
        // The licence page fills its text after setup, so queued work runs before the text is
        // read.
        TestUsers.idle()
        assertTrue(page.findViewById<TextView>(R.id.text_license).text.contains("Apache License 2.0"))
    }

    @Test
    fun updateStaysHiddenWhenTheStoredVersionIsNotNewer() {
        TestUsers.signIn()
        TestUsers.put(listOf(AppConstants.COLLECTION_GROOT_APP, AppConstants.COLLECTION_GROOT_INFO),
            mapOf("versionCode" to 1L, "versionName" to "1.0"))
        val activity = Robolectric.buildActivity(AppInfoActivity::class.java).setup().get()
        TestUsers.idle()
        assertEquals("1.0 / 1.0", activity.binding.appInfoVersionValue.text.toString())
        // A stored versionCode of 1 is not newer, so the button stays GONE while the version line
        // still shows both names.
        assertEquals(View.GONE, activity.binding.updateBtn.visibility)
    }
}
