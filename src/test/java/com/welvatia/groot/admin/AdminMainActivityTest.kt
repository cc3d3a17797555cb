/*
 * Signs in an admin and checks two things. Each of five menu buttons must start the expected
 * screen with the expected TYPE extra, and the main screen's left toolbar button must open the
 * admin menu.
 */
package com.welvatia.groot.admin

import android.view.View
import com.welvatia.groot.main.MainActivity
import app.base2.AppConstants
import com.welvatia.groot.R
import com.welvatia.groot.admin.view.AdminLoginInfoActivity
import com.welvatia.groot.admin.view.AdminPushActivity
import com.welvatia.groot.admin.view.AdminQuestionActivity
import com.welvatia.groot.admin.view.AdminUserCopyActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.TestUsers

@RunWith(RobolectricTestRunner::class)
class AdminMainActivityTest {

    @Before
    fun setUp() {
        TestUsers.reset()
        TestUsers.signIn(mapOf("isAdmin" to true))
    }

    @Test
    fun menuOpensEveryAdminScreen() {
        val activity = Robolectric.buildActivity(AdminMainActivity::class.java).setup().get()
        // Each triple is button id, expected activity and expected TYPE. A null TYPE expects no
        // extra, as getStringExtra then returns null.
        val expected = listOf(
            Triple(R.id.btn_question, AdminQuestionActivity::class.java, AppConstants.TYPE_QUESTION),
            Triple(R.id.btn_partnership, AdminQuestionActivity::class.java, AppConstants.TYPE_COLLABORATION),
            Triple(R.id.btn_login_info, AdminLoginInfoActivity::class.java, null),
            Triple(R.id.btn_copy, AdminUserCopyActivity::class.java, null),
            Triple(R.id.btn_push, AdminPushActivity::class.java, null))
        for ((button, screen, type) in expected) {
            activity.findViewById<View>(button).performClick()
            // Reading the next started activity removes it from the shadow's queue, so each pass
            // sees only the intent its own click started.
            val started = shadowOf(activity).nextStartedActivity
            assertEquals(screen.name, started.component!!.className)
            assertEquals(type, started.getStringExtra("TYPE"))
        }
    }

    @Test
    fun theMenuIsReachedFromTheMainScreenForAnAdmin() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        TestUsers.idle()
        // Drops intents started during set-up so the read below gets the one from the toolbar
        // click.
        shadowOf(main).clearNextStartedActivities()
        main.findViewById<View>(R.id.toolbar_left_btn).performClick()
        assertEquals(AdminMainActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }
}
