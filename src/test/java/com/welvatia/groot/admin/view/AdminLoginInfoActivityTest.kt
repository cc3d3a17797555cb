/*
 * Seeds four auth users with sign-up (regData) and login dates placed around now and today's
 * midnight. It then opens the admin login-info screen and checks its five counts.
 */
package com.welvatia.groot.admin.view

import android.widget.TextView
import app.base2.AppConstants
import com.welvatia.groot.R
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testsupport.TestUsers
import java.util.Calendar
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class AdminLoginInfoActivityTest {

    @Before
    fun setUp() {
        TestUsers.reset()
        TestUsers.signIn(mapOf("isAdmin" to true))
    }

    @Test
    fun showsSignUpAndLoginCounts() {
        val now = System.currentTimeMillis()
        // Milliseconds are left as they are, so this can be up to 999 ms past midnight; every
        // offset below is far larger.
        val midnight = Calendar.getInstance().apply { set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0) }.timeInMillis
        val hour = 3_600_000L
        // Expected sign-ups are today 1 (midnight plus a second) and yesterday 1 (an hour before
        // midnight). The week count is 3: those two plus three days ago, with the 30-day user left
        // out. Expected logins are today 1 (an hour ago) and week 2, adding the one from three
        // days ago; earlier has no loginDate.
        val users = mapOf(
            "today" to mapOf("regData" to Date(midnight + 1000), "loginDate" to Date(now - hour)),
            "yesterday" to mapOf("regData" to Date(midnight - hour), "loginDate" to Date(now - 3 * 24 * hour)),
            "earlier" to mapOf("regData" to Date(now - 3 * 24 * hour)),
            "old" to mapOf("regData" to Date(now - 30 * 24 * hour), "loginDate" to Date(now - 30 * 24 * hour)))
        users.forEach { (uid, fields) -> TestUsers.put(listOf(AppConstants.COLLECTION_AUTH, uid), fields + ("uid" to uid)) }

        val activity = Robolectric.buildActivity(AdminLoginInfoActivity::class.java).setup().get()
        repeat(3) { TestUsers.idle() }

        fun shown(id: Int) = activity.findViewById<TextView>(id).text.toString()
        assertEquals("1명", shown(R.id.tv_today_sign))
        assertEquals("1명", shown(R.id.tv_yesterday_sign))
        assertEquals("3명", shown(R.id.tv_week_sign))
        assertEquals("1명", shown(R.id.tv_today_login))
        assertEquals("2명", shown(R.id.tv_week_login))
    }
}
