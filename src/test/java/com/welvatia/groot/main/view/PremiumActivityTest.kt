/*
 * Follows the profile's premium button into PremiumActivity and checks that subscribing changes
 * nothing when no billing store is available. The first subscribe click, before the policy box is
 * ticked, only shows a toast. After ticking the box, the click starts no activity, keeps the
 * subscribe layout shown with the cancel button hidden, and leaves the premium flag unset in both
 * the stored user document and GrootAuthManager.
 */
package com.welvatia.groot.main.view

import android.view.View
import app.base2.AppConstants
import app.driver.schedule.DriverProfile
import com.welvatia.groot.R
import com.welvatia.groot.auth.GrootAuthManager
import com.welvatia.groot.profile.ProfileActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.Screens
import testsupport.TestUsers

@RunWith(RobolectricTestRunner::class)
class PremiumActivityTest {

    @Before
    fun setUp() = TestUsers.reset()

    @Test
    fun premiumFromProfileStaysUnpaidWithoutAStore() {
        TestUsers.signIn()
        val profile = Robolectric.buildActivity(ProfileActivity::class.java).setup().get()
        profile.binding.btnPremium.performClick()
        val intent = shadowOf(profile).nextStartedActivity
        assertEquals(PremiumActivity::class.java.name, intent.component?.className)

        // The premium screen is built from the intent the profile actually started, so it gets the
        // same extras as a real launch.
        val premium = Robolectric.buildActivity(PremiumActivity::class.java, intent).setup().get()
        TestUsers.idle()
        premium.binding.btnSubscribe.performClick()
        assertEquals(premium.getString(R.string.premium_agree_policy_toast), Screens.toastText())

        premium.binding.checkPolicy.performClick()
        premium.binding.btnSubscribe.performClick()
        TestUsers.idle()
        assertNull(shadowOf(premium).nextStartedActivity)
        assertEquals(View.VISIBLE, premium.binding.layoutSubscribeBtn.visibility)
        assertEquals(View.GONE, premium.binding.btnSubscribeCancel.visibility)
        // The field is absent rather than false: the user document never gets a premium value.
        assertNull(TestUsers.get(listOf(AppConstants.COLLECTION_AUTH, TestUsers.UID))!![DriverProfile.IS_PREMIUM])
        assertFalse(GrootAuthManager.instance.authUserData.isPremium)
    }
}
