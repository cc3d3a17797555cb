/*
 * Drives the sign-in screen end to end. A provider result reaches the shared auth manager, which
 * writes or updates the user document in the test store, saves the uid to preferences and starts
 * the next screen. Some tests call the manager directly with a ready AuthData. Others feed
 * Facebook and Google replies back to the activity through its result callback, as the SDKs would.
 * Because the manager is a shared instance and the store is global, each test starts from a reset
 * store and hands the manager its activity before a result arrives.
 */
package com.welvatia.groot.auth

import android.app.Activity
import android.content.Intent
import android.view.View
import java.util.Base64
import java.util.Locale
import com.facebook.AccessToken
import com.facebook.FacebookActivity
import com.facebook.login.LoginClient
import com.facebook.login.LoginFragment
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.Scope
import app.base2.AppConstants
import app.define.ThanosDefine
import app.prefs.PrefsHelper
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
        // Idles so the store writes and the routing that follow the result have run before the
        // caller asserts.
        TestUsers.idle()
    }

    @Test
    fun newUserIsSignedUpAndSentToOnboarding() {
        val activity = start()
        providerSucceeds(activity, "new-1")

        val doc = TestUsers.get(listOf(AppConstants.COLLECTION_AUTH, "new-1"))!!
        assertEquals("KAKAO", doc["loginType"])
        assertEquals("Kim", doc["name"])
        // The provider gave a null image, which is stored as an empty string. appVersion comes out
        // as 1, and loginDate is set on sign-up.
        assertEquals("", doc["imgUrl"])
        assertEquals("new-1@users.example", doc["email"])
        assertNotNull(doc["regData"])
        assertNotNull(doc["country"])
        assertNotNull(doc["language"])
        assertEquals(listOf(1L, true), listOf(doc["appVersion"], doc["loginDate"] != null))
        assertEquals("new-1", PrefsHelper.getStringValuePref(activity, PrefsHelper.sharedFileName, ThanosDefine().SHARED_KEY_USER_ID))
        // nextStartedActivity pops the first intent the activity started, here the onboarding
        // screen, and the activity finishes itself after starting it.
        assertEquals(InputUserInfoActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun existingUserIsRoutedByTermsAndStatUpdate() {
        // Routing table for a user who already has a document. Both termAgree and update_stat_data
        // lead to main, termAgree alone leads to the splash screen, and termAgree false leads back
        // to onboarding. Each case resets the store and uses its own uid, old-0 to old-2, so no
        // case sees another's document.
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
            val doc = TestUsers.get(listOf(AppConstants.COLLECTION_AUTH, "old-$i"))!!
            // The stored name is kept rather than replaced by the provider's, while appVersion and
            // loginDate are written on every sign-in.
            assertEquals(listOf("Lee", 1L, true), listOf(doc["name"], doc["appVersion"], doc["loginDate"] != null))
        }
    }

    @Test
    fun failedSignInHidesTheLoadingDialogAndShowsTheMessage() {
        val activity = start()
        // onStartLogin shows the loading dialog that a failed result must close again.
        activity.onStartLogin()
        val loading = ShadowDialog.getLatestDialog()
        assertTrue(loading.isShowing)

        GrootAuthManager.instance.onFailLoginResult("Sign-in refused")

        assertFalse(loading.isShowing)
        assertEquals("Sign-in refused", Screens.toastText())
        // A failure starts no screen, so the queue of started activities stays empty.
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    private fun deliverResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent? = null) {
        // onActivityResult is protected, so the test reaches it by reflection on Activity; invoke
        // still dispatches to the AuthActivity override. Idling afterwards lets the store work
        // started by the result complete.
        val m = Activity::class.java.getDeclaredMethod("onActivityResult", Int::class.java, Int::class.java, Intent::class.java)
        m.isAccessible = true
        m.invoke(activity, requestCode, resultCode, data)
        TestUsers.idle()
    }

    /** Taps the Facebook button; Facebook's login screen opens. */
    private fun tapFacebook(activity: AuthActivity): Intent {
        activity.binding.facebookLoginLayout.performClick()
        // The button opens Facebook's login activity for a result, and its intent carries the
        // login request that the reply has to match.
        val login = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(FacebookActivity::class.java.name, login.component!!.className)
        return login
    }

    @Test
    fun aFacebookTokenSignsANewUserUpAndSendsThemToOnboarding() {
        val activity = start()
        val login = tapFacebook(activity)
        // The request unpacked from the intent supplies the application id and permissions for the
        // token, so the result built from it answers that very request.
        val request = login.getBundleExtra(LoginFragment.REQUEST_KEY)!!.getParcelable<LoginClient.Request>(LoginFragment.EXTRA_REQUEST)!!
        val token = AccessToken("fb-token-1", request.applicationId, "fb-user-1", request.permissions, null, null, null, null, null, null)
        shadowOf(activity).receiveResult(login, Activity.RESULT_OK,
            Intent().putExtra(LoginFragment.RESULT_KEY, LoginClient.Result.createTokenResult(request, token)))
        TestUsers.idle()

        // The test does not fix this uid, so it is read back from the preferences the sign-in
        // wrote.
        val uid = PrefsHelper.getStringValuePref(activity, PrefsHelper.sharedFileName, ThanosDefine().SHARED_KEY_USER_ID)!!
        assertEquals("FACEBOOK", TestUsers.get(listOf(AppConstants.COLLECTION_AUTH, uid))!!["loginType"])
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertEquals(InputUserInfoActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun googleSignUpStoresTheNameAndEmailTheAccountsTokenClaims() {
        val activity = start()
        activity.binding.googleLoginBtn.performClick()
        // No Play services here to show Google's sign-in screen; its answer comes back as on a device.
        val claims = """{"sub":"g-1","name":"Mina Park","email":"mina.park@example.org"}"""
        // Builds an ID token in JWT form: header, claims and signature, each base64url-encoded
        // without padding and joined by dots, so the claims can be decoded from the middle part.
        val idToken = listOf("""{"alg":"RS256"}""", claims, "sig").joinToString(".") { Base64.getUrlEncoder().withoutPadding().encodeToString(it.toByteArray()) }
        val account = GoogleSignInAccount.zaa("g-1", idToken, null, null, null, null, null, Long.MAX_VALUE, "g-1", emptySet<Scope>())
        // The account travels in the result intent under the googleSignInAccount extra and is
        // delivered straight to the activity's result callback.
        deliverResult(activity, 9001, Activity.RESULT_OK, Intent().putExtra("googleSignInAccount", account))

        // The stored name and email must match the token's claims, read back under the uid the
        // sign-in saved.
        val uid = PrefsHelper.getStringValuePref(activity, PrefsHelper.sharedFileName, ThanosDefine().SHARED_KEY_USER_ID)!!
        val doc = TestUsers.get(listOf(AppConstants.COLLECTION_AUTH, uid))!!
        assertEquals("GOOGLE", doc["loginType"])
        assertEquals("Mina Park", doc["name"])
        assertEquals("mina.park@example.org", doc["email"])
    }

    @Test
    fun cancelledFacebookAndGoogleResultsWithoutDataCloseTheDialog() {
        val activity = start()
        // A cancelled Facebook reply with no data intent must still close the loading dialog.
        shadowOf(activity).receiveResult(tapFacebook(activity), Activity.RESULT_CANCELED, null)
        TestUsers.idle()
        assertFalse(ShadowDialog.getLatestDialog().isShowing)

        // Reopens the loading dialog so the cancelled Google result has one to close; the activity
        // must stay open afterwards.
        activity.onStartLogin()
        deliverResult(activity, 9001, Activity.RESULT_CANCELED)
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun aPushTokenThatArrivesBeforeSignInIsStoredAtSignIn() {
        val service = Robolectric.buildService(GrootMessingService::class.java).create().get()
        TestUsers.put(listOf(AppConstants.COLLECTION_AUTH, "old-1"), mapOf("uid" to "old-1", "termAgree" to true, "pushToken" to "tok-0"))
        // The token arrives before any sign-in in this test, so the stored token stays tok-0. Only
        // the sign-in below writes tok-1, to both the document and the manager's user data.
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
        // Under the run's default locale both buttons are hidden, and under Korea they are shown.
        // The finally block restores the default because it is JVM-wide and would otherwise carry
        // into later tests.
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
