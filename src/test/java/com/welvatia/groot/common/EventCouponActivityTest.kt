package com.welvatia.groot.common

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.view.View
import android.widget.TextView
import app.base2.AppConstants
import app.base2.DateUtils
import app.driver.schedule.DriverProfile
import com.welvatia.groot.R
import com.welvatia.groot.auth.GrootAuthManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import records.CouponRecord
import testsupport.Screens
import testsupport.TestUsers
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class EventCouponActivityTest {

    /**
     * Store path of the signed-in user's document; the coupon collection sits one level below it.
     */
    private val user = listOf(AppConstants.COLLECTION_AUTH, TestUsers.UID)
    private val coupons = user + AppConstants.COLLECTION_GROOT_COUPON

    @Before
    fun setUp() {
        TestUsers.reset()
        TestUsers.put(listOf(AppConstants.COLLECTION_GROOT_EVENT, "ev1"), mapOf("title" to "Spring", "subTitle" to "One month free",
            "couponSerial" to "SPRING-1", "duration" to 1L, "imgUrl" to "file:///nonexistent.png"))
    }

    /** Opens the event's coupon link as the system resolves it. */
    private fun openEvent(): EventCouponActivity {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("groot://event?eventID=ev1")).addCategory(Intent.CATEGORY_BROWSABLE)
        // With MATCH_DEFAULT_ONLY the lookup returns null when no activity takes the link, and the
        // !! then fails the test.
        val target = TestUsers.context.packageManager.resolveActivity(link, PackageManager.MATCH_DEFAULT_ONLY)!!.activityInfo
        assertEquals(EventCouponActivity::class.java.name, target.name)
        val activity = Robolectric.buildActivity(EventCouponActivity::class.java, link.setClassName(target.packageName, target.name)).setup().get()
        TestUsers.idle()
        return activity
    }

    @Test
    fun savedCouponIsListedAndUsingItMakesTheUserPremium() {
        TestUsers.signIn()
        val event = openEvent()
        assertEquals("Spring", event.binding.tvTitle.text.toString())
        event.binding.saveBtn.performClick()
        TestUsers.idle()
        // Saving stores the coupon under the event id, marked as not yet used.
        assertEquals(false, TestUsers.get(coupons + "ev1")!![CouponRecord.USE_COUPON])
        // Confirming the saved-coupon dialog leads on to MyCouponActivity.
        Screens.clickDialogOk()
        val intent = shadowOf(event).nextStartedActivity
        assertEquals(MyCouponActivity::class.java.name, intent.component?.className)

        val mine = Robolectric.buildActivity(MyCouponActivity::class.java, intent).setup().get()
        TestUsers.idle()
        val list = mine.binding.recyclerView
        // A RecyclerView has no child views until it is measured and laid out, so getChildAt(0)
        // would be null without this.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        assertEquals("Spring", list.getChildAt(0).findViewById<TextView>(R.id.tv_coupon_title).text.toString())
        list.getChildAt(0).findViewById<View>(R.id.btn_use_coupon).performClick()
        Screens.clickDialogOk()

        assertEquals(true, TestUsers.get(coupons + "ev1")!![CouponRecord.USE_COUPON])
        val stored = TestUsers.get(user)!!
        val today = Calendar.getInstance()
        // Premium starts today and ends one calendar month later, matching the event's duration of
        // 1; started on January 31, Calendar clamps the end to the last day of February.
        assertEquals(DateUtils.convertDateToStoreData(today.timeInMillis), stored[DriverProfile.START_PREMIUM])
        today.add(Calendar.MONTH, 1)
        assertEquals(DateUtils.convertDateToStoreData(today.timeInMillis), stored[DriverProfile.END_PREMIUM])
        // A fresh manager loaded only from the stored map shows that the written dates alone make
        // authUserData report premium.
        GrootAuthManager.instance = GrootAuthManager()
        @Suppress("UNCHECKED_CAST")
        GrootAuthManager.instance.setUserData(stored as Map<String, Any>)
        assertTrue(GrootAuthManager.instance.authUserData.isPremium)
    }

    @Test
    fun onlyTheSameSerialCountsAsAlreadySaved() {
        TestUsers.signIn()
        // A coupon with a different serial and event must not count as the ev1 coupon already
        // being saved.
        TestUsers.put(coupons + "other", mapOf(CouponRecord.COUPON_SERIAL to "Z-9", CouponRecord.EVENT_ID to "other"))
        openEvent().binding.saveBtn.performClick()
        TestUsers.idle()
        assertEquals("SPRING-1", TestUsers.get(coupons + "ev1")!![CouponRecord.COUPON_SERIAL])

        // Clearing the recorded dialogs makes getLatestDialog return the one raised by the second
        // save.
        ShadowDialog.reset()
        openEvent().binding.saveBtn.performClick()
        TestUsers.idle()
        // Saving the same serial a second time shows the already-saved warning.
        assertEquals(TestUsers.context.getString(R.string.event_get_coupon_already_warning_msg),
            ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.message_text).text.toString())
    }
}
