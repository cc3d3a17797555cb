package com.welvatia.groot.auth

import android.app.Activity
import android.content.Intent
import android.view.View
import java.util.Locale
import com.facebook.internal.CallbackManagerImpl
import com.facebook.internal.FacebookInitProvider
import app.base2.AppConstants
import app.define.ThanosDefine
import app.prefs.PrefsHelper
import com.welvatia.groot.GrootController
import com.welvatia.groot.SplashActivity
import com.welvatia.groot.push.GrootMessingService
import com.welvatia.groot.main.MainActivity
import com.welvatia.thanos.auth.ThanosAuthManager.LOGIN_TYPE
import com.welvatia.thanos.auth.data.AuthData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testsupport.Screens
import testsupport.TestUsers

@RunWith(RobolectricTestRunner::class)
class AuthActivityTest {

    @Before
    fun setUp() = TestUsers.reset()

    private fun start() = Robolectric.buildActivity(AuthActivity::class.java).setup().get()

    /** What a provider hands over on success (the providers set the manager's context first). */
    private fun providerSucceeds(activity: Activity, uid: String) {
        GrootAuthManager.instance.context = activity
        GrootAuthManager.instance.onSuccesLoginResult(AuthData(LOGIN_TYPE.KAKAO, uid, "Kim", null, "$uid@users.example"))
        TestUsers.idle()
    }

    @Test
    fun newUserIsSignedUpAndSentToOnboarding() {
        val activity = start()
        providerSucceeds(activity, "new-1")

        val doc = TestUsers.get(listOf(AppConstants.COLLECTION_AUTH, "new-1"))!!
        assertEquals("KAKAO", doc["loginType"])
        assertEquals("Kim", doc["name"])
        assertEquals("", doc["imgUrl"])
        assertEquals("new-1@users.example", doc["email"])
        assertNotNull(doc["regData"])
        assertNotNull(doc["country"])
        assertNotNull(doc["language"])
        assertEquals("new-1", PrefsHelper.getStringValuePref(activity, PrefsHelper.sharedFileName, ThanosDefine().SHARED_KEY_USER_ID))
        assertEquals(InputUserInfoActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun existingUserIsRoutedByTermsAndStatUpdate() {
        val cases = listOf(
            mapOf("termAgree" to true, "update_stat_data" to true) to MainActivity::class.java,
            mapOf("termAgree" to true) to SplashActivity::class.java,
            mapOf("termAgree" to false) to InputUserInfoActivity::class.java)
        cases.forEachIndexed { i, (fields, screen) ->
            TestUsers.reset()
            TestUsers.put(listOf(AppConstants.COLLECTION_AUTH, "old-$i"), mapOf("uid" to "old-$i", "name" to "Lee") + fields)
            val activity = start()
            providerSucceeds(activity, "old-$i")
            assertEquals(screen.name, shadowOf(activity).nextStartedActivity.component!!.className)
            assertEquals("Lee", TestUsers.get(listOf(AppConstants.COLLECTION_AUTH, "old-$i"))!!["name"])
        }
    }

    @Test
    fun failedSignInHidesTheLoadingDialogAndShowsTheMessage() {
        val activity = start()
        activity.onStartLogin()
        val loading = ShadowDialog.getLatestDialog()
        assertTrue(loading.isShowing)

        GrootAuthManager.instance.onFailLoginResult("Sign-in refused")

        assertFalse(loading.isShowing)
        assertEquals("Sign-in refused", Screens.toastText())
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    private fun deliverResult(activity: Activity, requestCode: Int, resultCode: Int) {
        val m = Activity::class.java.getDeclaredMethod("onActivityResult", Int::class.java, Int::class.java, Intent::class.java)
        m.isAccessible = true
        m.invoke(activity, requestCode, resultCode, null)
        TestUsers.idle()
    }

    @Test
    fun cancelledFacebookAndGoogleResultsWithoutDataCloseTheDialog() {
        Robolectric.setupContentProvider(FacebookInitProvider::class.java)
        val activity = start()
        activity.binding.facebookLoginLayout.performClick()
        deliverResult(activity, CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode(), Activity.RESULT_CANCELED)
        assertFalse(ShadowDialog.getLatestDialog().isShowing)

        activity.onStartLogin()
        deliverResult(activity, 9001, Activity.RESULT_CANCELED)
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun aPushTokenThatArrivesBeforeSignInIsStoredAtSignIn() {
        val service = Robolectric.buildService(GrootMessingService::class.java).create().get()
        TestUsers.put(listOf(AppConstants.COLLECTION_AUTH, "old-1"), mapOf("uid" to "old-1", "termAgree" to true, "pushToken" to "tok-0"))
        service.onNewToken("tok-1")
        TestUsers.idle()
        assertEquals("tok-0", TestUsers.get(listOf(AppConstants.COLLECTION_AUTH, "old-1"))!!["pushToken"])

        providerSucceeds(start(), "old-1")
        assertEquals("tok-1", TestUsers.get(listOf(AppConstants.COLLECTION_AUTH, "old-1"))!!["pushToken"])
        assertEquals("tok-1", GrootAuthManager.instance.authUserData.pushToken)
    }

    @Test
    fun kakaoAndNaverAreOfferedOnlyInKorea() {
        val elsewhere = start()
        assertEquals(View.GONE, elsewhere.binding.kakaoLoginBtn.visibility)
        assertEquals(View.GONE, elsewhere.binding.naverLoginBtn.visibility)
        val default = Locale.getDefault()
        Locale.setDefault(Locale.KOREA)
        try {
            val korea = start()
            assertEquals(View.VISIBLE, korea.binding.kakaoLoginBtn.visibility)
            assertEquals(View.VISIBLE, korea.binding.naverLoginBtn.visibility)
        } finally {
            Locale.setDefault(default)
        }
    }
}
