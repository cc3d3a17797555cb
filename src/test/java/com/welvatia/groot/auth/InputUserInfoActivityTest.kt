/*
 * Walks the onboarding screen through its fragments in the Korea locale, clicking the views each
 * step shows and then checking the user document. Each click finds the current fragment of a given
 * type in the activity's fragment manager and advances the main looper, so the next fragment is in
 * place before the next click. Profile edits enter the same screen with the intent the profile
 * screen starts it with. They must save only what changed, report a changed result and finish
 * without opening main. The signed-in user starts with termAgree and update_stat_data false and
 * vehicleType null.
 */
package com.welvatia.groot.auth

import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.GridView
import androidx.fragment.app.Fragment
import app.base2.AppConstants
import app.base2.DateUtils
import app.dayoff2.DayoffDayPeriodFragment
import app.dayoff2.DayoffTypeFragment
import app.dayoff2.DayoffWeekFragment
import app.dayoff2.HowToKnowFragment
import app.dayoff2.InputUserTermFragment
import app.dayoff2.LocationTypeFragment
import app.dayoff2.VehicleTypeFragment
import app.dayoff2.WorkTypeFragment
import com.welvatia.groot.R
import com.welvatia.groot.main.MainActivity
import com.welvatia.groot.profile.ProfileActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testsupport.TestUsers
import java.time.Duration
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class InputUserInfoActivityTest {
    /**
     * Captured at construction, before setUp switches to Korea, so tearDown can put the JVM-wide
     * default back.
     */
    private val defaultLocale = Locale.getDefault()

    @Before
    fun setUp() {
        Locale.setDefault(Locale.KOREA)
        TestUsers.reset()
        TestUsers.signIn(mapOf("termAgree" to false, "update_stat_data" to false, "vehicleType" to null))
    }

    @After
    fun tearDown() = Locale.setDefault(defaultLocale)

    /**
     * Runs main-looper work due in the next 500 ms, which covers posted and short delayed UI work
     * after a click.
     */
    private fun frames() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

    /**
     * With a negative index, the view is looked up by id in the fragment's root. Otherwise id
     * names a GridView, and the click goes to the input_title of its child at that index, for
     * example index 0 for the first location cell. first() throws if no fragment of type T is
     * attached.
     */
    private inline fun <reified T : Fragment> InputUserInfoActivity.click(id: Int, index: Int = -1) {
        val root = supportFragmentManager.fragments.filterIsInstance<T>().first().requireView()
        val view: View = if (index < 0) root.findViewById(id)
            else root.findViewById<GridView>(id).getChildAt(index).findViewById(R.id.input_title)
        view.performClick()
        frames()
    }

    private fun stored() = TestUsers.get(listOf(AppConstants.COLLECTION_AUTH, TestUsers.UID))!!

    @Test
    fun onboardingStoresEveryAnswerAndOpensMain() {
        val activity = Robolectric.buildActivity(InputUserInfoActivity::class.java).setup().get()
        frames()
        activity.click<VehicleTypeFragment>(R.id.input_user_vehicle_type_taxi_ic)
        activity.click<WorkTypeFragment>(R.id.input_user_work_type1)
        activity.click<LocationTypeFragment>(R.id.user_input_location_gridview, 0)
        activity.click<DayoffTypeFragment>(R.id.input_user_corp_week_btn)
        activity.click<DayoffWeekFragment>(R.id.dayoff_week_period_add_layout)
        // The add step opens a dialog, and confirming its defaults adds week rule 0 with period 1
        // and dayofWeek 2, as asserted below.
        ShadowDialog.getLatestDialog().findViewById<Button>(R.id.button_dialog_ok).performClick()
        frames()
        activity.click<DayoffWeekFragment>(R.id.input_type_next)
        activity.click<HowToKnowFragment>(R.id.btn_recommend)
        activity.click<InputUserTermFragment>(R.id.input_type_next)

        val doc = stored()
        assertEquals(true, doc["termAgree"])
        // Values from the constants are compared as Long because the store returns integers that
        // way. Location Seoul comes from grid cell 0, and nickName Driver is set without any step
        // asking for it.
        assertEquals(true, doc["update_stat_data"])
        assertEquals(AppConstants.USER_VEHICLE_TYPE_TAXI.toLong(), doc["vehicleType"])
        assertEquals(AppConstants.USER_TAXI_TYPE_PERSONAL.toLong(), doc["workType"])
        assertEquals("Seoul", doc["location"])
        assertEquals("Driver", doc["nickName"])
        val dayoff = doc["dayoff"] as Map<*, *>
        assertEquals(AppConstants.USER_DAYOFF_TYPE_WEEK_PERIOD.toLong(), dayoff["type"])
        assertEquals(mapOf("isExcept" to false, "period" to 1L, "dayofWeek" to 2L), (dayoff["week"] as Map<*, *>)["0"])
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun personalTaxiInBusanOffersOnlyOtherWhichOpensTheCustomLayout() {
        val activity = Robolectric.buildActivity(InputUserInfoActivity::class.java).setup().get()
        frames()
        activity.click<VehicleTypeFragment>(R.id.input_user_vehicle_type_taxi_ic)
        activity.click<WorkTypeFragment>(R.id.input_user_work_type1)
        activity.click<LocationTypeFragment>(R.id.user_input_location_gridview, 3)
        val root = activity.supportFragmentManager.fragments.filterIsInstance<DayoffTypeFragment>().first().requireView()
        // With the fourth location cell chosen, the dayoff grid holds a single entry. Choosing it
        // swaps the personal layout for the custom one and writes no dayoff yet.
        assertEquals(1, root.findViewById<GridView>(R.id.user_input_dayoff_gridview).count)
        activity.click<DayoffTypeFragment>(R.id.user_input_dayoff_gridview, 0)

        assertEquals(View.GONE, root.findViewById<View>(R.id.personal_layout).visibility)
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.custom_layout).visibility)
        assertEquals(null, stored()["dayoff"])
    }

    private fun openFromProfile(button: Int): InputUserInfoActivity {
        // Signs in again with a truck vehicle type, so later checks can tell whether the edit
        // overwrote it.
        TestUsers.signIn(mapOf("vehicleType" to AppConstants.USER_VEHICLE_TYPE_TRUCK.toLong()))
        val profile = Robolectric.buildActivity(ProfileActivity::class.java).setup().get()
        profile.findViewById<View>(button).performClick()
        val started = shadowOf(profile).nextStartedActivityForResult
        assertEquals(AppConstants.PROFILE_REQUEST_CODE, started.requestCode)
        // Building the screen from the intent the profile sent makes it behave as when opened from
        // the profile.
        val edit = Robolectric.buildActivity(InputUserInfoActivity::class.java, started.intent).setup().get()
        frames()
        return edit
    }

    @Test
    fun profileEditOfTheDayoffSavesAndReportsAChange() {
        val edit = openFromProfile(R.id.btn_dayoff_type)
        edit.click<DayoffTypeFragment>(R.id.input_user_corp_day_btn)
        edit.click<DayoffDayPeriodFragment>(R.id.dayoff_day_period_btn)
        ShadowDialog.getLatestDialog().findViewById<Button>(R.id.button_dialog_ok).performClick()
        frames()
        edit.click<DayoffDayPeriodFragment>(R.id.dayoff_day_period_last_btn)
        ShadowDialog.getLatestDialog().findViewById<Button>(R.id.button_dialog_ok).performClick()
        frames()
        edit.click<DayoffDayPeriodFragment>(R.id.input_type_next)

        val dayoff = stored()["dayoff"] as Map<*, *>
        assertEquals(AppConstants.USER_DAYOFF_TYPE_DAY_PERIOD.toLong(), dayoff["type"])
        // Interval 3 and today's last dayoff come from the two dialogs confirmed with their
        // defaults. Comparing store-form dates ignores the time of day.
        assertEquals(3L, dayoff["interval"])
        assertEquals(DateUtils.convertDateToStoreData(System.currentTimeMillis()),
            DateUtils.convertDateToStoreData(dayoff["lastDayoff"] as Long))
        assertEquals(AppConstants.USER_VEHICLE_TYPE_TRUCK.toLong(), stored()["vehicleType"])
        assertEquals(AppConstants.PROFILE_RESULT_CHANGED, shadowOf(edit).resultCode)
        assertTrue(edit.isFinishing)
        // generateSequence keeps popping started intents until none is left, so no intent in the
        // whole queue may name main.
        assertTrue(generateSequence { shadowOf(edit).nextStartedActivity }.none { it.component!!.className == MainActivity::class.java.name })
    }

    @Test
    fun profileVehicleChangeWritesOnlyTheVehicleType() {
        val edit = openFromProfile(R.id.btn_working_type)
        val before = stored()
        edit.click<VehicleTypeFragment>(R.id.input_user_vehicle_type_bike)

        // Equality with the earlier document plus the new vehicleType shows that no other field
        // was written.
        assertEquals(before + ("vehicleType" to AppConstants.USER_VEHICLE_TYPE_BIKE.toLong()), stored())
        assertEquals(AppConstants.PROFILE_RESULT_CHANGED, shadowOf(edit).resultCode)
        assertTrue(edit.isFinishing)
    }
}
