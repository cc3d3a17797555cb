/*
 * Each test starts from reset state with fine location and notification permissions granted. It
 * follows the splash screen to the activity it starts and asserts which one that is for three
 * cases: no stored user, a user who agreed, and a user with termAgree false. The last test instead
 * denies fine location and drives the permission flow by hand.
 */
package com.welvatia.groot

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.welvatia.groot.auth.AuthActivity
import com.welvatia.groot.auth.InputUserInfoActivity
import com.welvatia.groot.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testsupport.TestUsers

/** The app's start from its launcher; each run prints the screen reached and the texts it shows. */
@RunWith(RobolectricTestRunner::class)
class LaunchTest {

    @Before
    fun setUp() {
        TestUsers.reset()
        shadowOf(TestUsers.context as android.app.Application).grantPermissions(
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.POST_NOTIFICATIONS)
    }

    /** Starts SplashActivity, then the screen it opens; prints and returns that screen. */
    private fun launch(): Activity {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        TestUsers.idle()
        // This is null when the splash started nothing, and the component access below then
        // throws.
        val next = shadowOf(splash).nextStartedActivity
        // The screen is built from the captured intent, so any extras the splash set reach it.
        @Suppress("UNCHECKED_CAST")
        val screen = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next).setup().get()
        TestUsers.idle()
        println("Screen reached: ${screen.javaClass.name}")
        texts(screen.window.decorView).forEach { println("  $it") }
        return screen
    }

    /**
     * Depth-first in child order. A view that is not shown drops its whole subtree, and only
     * non-blank TextView texts are kept; buttons and edit fields count too, since they extend
     * TextView.
     */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
        else -> emptyList()
    }

    @Test
    fun noStoredUserEndsOnSignIn() {
        assertEquals(AuthActivity::class.java, launch().javaClass)
    }

    @Test
    fun userWhoAgreedEndsOnMain() {
        TestUsers.signIn()
        assertEquals(MainActivity::class.java, launch().javaClass)
    }

    @Test
    fun userWithoutTermsEndsOnOnboarding() {
        TestUsers.signIn(mapOf("termAgree" to false))
        assertEquals(InputUserInfoActivity::class.java, launch().javaClass)
    }

    @Test
    fun grantingOnlyApproximateLocationStillGoesOnToSignIn() {
        shadowOf(TestUsers.context as android.app.Application).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Presses OK on the most recent dialog. If that dialog lacks the button, findViewById
        // returns null and the click throws.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.button_dialog_ok).performClick()
        shadowOf(TestUsers.context as android.app.Application).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
        // Results pair by index with the permissions the splash last requested: the first is
        // reported denied and the second granted.
        splash.onRequestPermissionsResult(splash.REQUEST_CODE_LOCATION, shadowOf(splash).lastRequestedPermission.requestedPermissions,
            intArrayOf(PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED))
        TestUsers.idle()
        // The safe calls turn a missing start into a failed comparison with null rather than an
        // exception.
        assertEquals(AuthActivity::class.java.name, shadowOf(splash).nextStartedActivity?.component?.className)
    }
}
