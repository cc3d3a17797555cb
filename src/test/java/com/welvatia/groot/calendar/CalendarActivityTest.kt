/*
 * Tests the month calendar: the grid cell for the 10th of the current month, the day dialog opened
 * from it, and how stored work days, memos, driving stats and dayoff rules show there. Cells are
 * built straight from the grid adapter at a computed position, so they reflect the store after
 * each idle. Workday and memo documents live under the signed-in user, keyed by the 10th in store
 * date form.
 */
package com.welvatia.groot.calendar

import android.view.View
import android.widget.EditText
import android.widget.GridView
import android.widget.TextView
import app.base2.AppConstants
import app.base2.DateUtils
import app.calendar.dialog.CalendarDailyDialog
import app.driver.schedule.DriverProfile
import app.prefs.PrefsHelper
import com.welvatia.groot.R
import com.welvatia.groot.report.DailyReportActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.threeten.bp.LocalDate
import org.threeten.bp.temporal.WeekFields
import testsupport.TestUsers
import ui.dialog.TutorialDialogFragment
import java.util.Calendar
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class CalendarActivityTest {
    /**
     * The 10th of the current month, so every date the tests build stays inside the month the
     * calendar opens on.
     */
    private val tenth: Calendar = Calendar.getInstance().apply { set(Calendar.DAY_OF_MONTH, 10) }
    private val day = DateUtils.convertDateToStoreData(tenth.timeInMillis)
    private val workday = listOf(AppConstants.COLLECTION_AUTH, TestUsers.UID, AppConstants.COLLECTION_GROOT_WORKDAY, day)
    /**
     * The first memo saved for the day is expected under id 1 in the day's memo collection.
     */
    private val memo1 = workday + listOf(AppConstants.COLLECTION_GROOT_MEMO, "1")

    @Before
    fun setUp() = TestUsers.reset()

    private fun open(dayoff: Map<String, Any?>? = null): CalendarActivity {
        // When given, the dayoff map goes into the profile under DriverProfile.DAYOFF; otherwise
        // the profile has no dayoff.
        TestUsers.signIn(if (dayoff != null) mapOf(DriverProfile.DAYOFF to dayoff) else emptyMap())
        val activity = Robolectric.buildActivity(CalendarActivity::class.java).setup().get()
        TestUsers.idle()
        return activity
    }

    private fun grid(activity: CalendarActivity) = activity.binding.calendarView.findViewById<GridView>(R.id.calendar_grid)

    private fun position(date: Calendar): Int {
        val first = (date.clone() as Calendar).apply { set(Calendar.DAY_OF_MONTH, 1) }
        // Grid position is the leading blanks from the weekday of the 1st plus the day minus one.
        // Sunday is 1, so a month starting on a Wednesday gives 3 blanks, and its 10th is cell 3 +
        // 9 = 12.
        return first.get(Calendar.DAY_OF_WEEK) - 1 + date.get(Calendar.DAY_OF_MONTH) - 1
    }

    /**
     * A null convertView makes the adapter build a fresh cell, so later calls see data written
     * since the previous one.
     */
    private fun cell(activity: CalendarActivity): View = grid(activity).let { it.adapter.getView(position(tenth), null, it) }

    private fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()

    private fun openDay(activity: CalendarActivity): CalendarDailyDialog {
        grid(activity).performItemClick(cell(activity), position(tenth), 0)
        TestUsers.idle()
        // The last shown CalendarDailyDialog is the one just opened, even when the test has opened
        // one before.
        return ShadowDialog.getShownDialogs().filterIsInstance<CalendarDailyDialog>().last()
    }

    /**
     * The working flag is stored under isExcept, and period and dayofWeek are stored as Long,
     * matching what the store hands back.
     */
    private fun weekRule(working: Boolean, period: Int, dayOfWeek: Int) =
        mapOf("isExcept" to working, "period" to period.toLong(), "dayofWeek" to dayOfWeek.toLong())

    @Test
    fun monthGridShowsWorkMemosAndDrivingAndMovesBetweenMonths() {
        TestUsers.put(listOf(AppConstants.COLLECTION_AUTH, TestUsers.UID, AppConstants.COLLECTION_GROOT_STAT, day),
            mapOf("date" to day.toInt(), "distance" to 3000, "workingTime" to 40))
        TestUsers.put(workday, mapOf("date" to day.toInt(), "workType" to AppConstants.WORKING_AM, "memo1" to "Oil", "memo2" to "Tax", "memo3" to ""))
        val activity = open()
        val cell = cell(activity)
        assertEquals(activity.getString(R.string.calendar_working_am), text(cell, R.id.calendar_day_ic))
        assertEquals("Oil", text(cell, R.id.memo1))
        assertEquals("Tax", text(cell, R.id.memo2))
        assertEquals(View.VISIBLE, cell.findViewById<View>(R.id.img_working).visibility)

        val label = activity.binding.calendarView.findViewById<TextView>(R.id.calendar_date_display)
        // The next button moves the month label one month ahead, formatted the same way the
        // calendar formats its months.
        activity.binding.calendarView.findViewById<View>(R.id.calendar_next_button).performClick()
        val next = (tenth.clone() as Calendar).apply { add(Calendar.MONTH, 1) }
        assertEquals(DateUtils.getModifiedLocaleDateforMonth(Locale.getDefault(), next.timeInMillis), label.text.toString())

        // Dismissing the tutorial stores its seen flag, so a second activity built afterwards
        // shows none.
        activity.supportFragmentManager.fragments.filterIsInstance<TutorialDialogFragment>().single().dismiss()
        TestUsers.idle()
        assertTrue(PrefsHelper.getBooleanValuePref(activity, PrefsHelper.sharedFileName, AppConstants.SHARED_KEY_TUTORIAL_CALENDAR, false))
        val again = Robolectric.buildActivity(CalendarActivity::class.java).setup().get()
        TestUsers.idle()
        assertTrue(again.supportFragmentManager.fragments.none { it is TutorialDialogFragment })
    }

    @Test
    fun dayDialogSavesTheWorkTypeAndMemosAndOpensTheReport() {
        val activity = open()
        val dialog = openDay(activity)
        // Opening a day already sets the changed result, before anything is saved.
        assertEquals(AppConstants.CALENDAR_RESULT_CHANGED, shadowOf(activity).resultCode)

        dialog.binding.workingDayAm.performClick()
        TestUsers.idle()
        assertEquals(AppConstants.WORKING_AM.toLong(), TestUsers.get(workday)!!["workType"])
        // The day is saved as a number, so the store-form string is compared as a Long.
        assertEquals(day.toLong(), TestUsers.get(workday)!!["date"])

        dialog.binding.buttonAddMemo.performClick()
        val edit = ShadowDialog.getLatestDialog()
        edit.findViewById<EditText>(R.id.edittext_memo_title).setText("Oil change")
        edit.findViewById<EditText>(R.id.edittext_memo_content).setText("at 8")
        // Saving writes the memo document and copies its title into the workday's memo1, which the
        // rebuilt cell then shows.
        edit.findViewById<View>(R.id.save_btn).performClick()
        TestUsers.idle()
        assertEquals("Oil change", TestUsers.get(memo1)!!["title"])
        assertEquals("Oil change", TestUsers.get(workday)!!["memo1"])
        assertEquals("Oil change", text(cell(activity), R.id.memo1))

        val list = dialog.binding.listviewCalendarMemo
        list.adapter.getView(0, null, list).performClick()
        // Tapping the memo row opens its editor. Delete removes the document and clears memo1 to
        // an empty string.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.delete_btn).performClick()
        TestUsers.idle()
        assertNull(TestUsers.get(memo1))
        assertEquals("", TestUsers.get(workday)!!["memo1"])

        dialog.binding.buttonGotoReport.performClick()
        val report = shadowOf(activity).nextStartedActivity
        assertEquals(DailyReportActivity::class.java.name, report.component!!.className)
        // The report opens for the same day, passed as the store-form string.
        assertEquals(day, report.getStringExtra("date"))
    }

    @Test
    fun anyMatchingWeekRuleMakesTheDayOffOnTheGridAndInTheDialog() {
        // ISO weeks start on Monday, and a month's first week holds at least four of its days.
        // When the 1st is a Wednesday, days 1 to 5 form week 1, and the 10th, a Friday, falls in
        // week 2.
        val week = LocalDate.of(tenth.get(Calendar.YEAR), tenth.get(Calendar.MONTH) + 1, 10).get(WeekFields.ISO.weekOfMonth())
        val weekday = tenth.get(Calendar.DAY_OF_WEEK)
        // This is the next weekday in Calendar numbering, wrapping Saturday 7 round to Sunday 1.
        // The second rule therefore never matches the 10th, which shows that one matching rule is
        // enough.
        val otherDay = weekday % 7 + 1
        val activity = open(mapOf("type" to AppConstants.USER_DAYOFF_TYPE_WEEK_PERIOD.toLong(),
            "week" to mapOf("0" to weekRule(false, week, weekday), "1" to weekRule(false, week, otherDay))))
        assertEquals(activity.getString(R.string.groot_dayoff), text(cell(activity), R.id.calendar_day_ic))
        assertEquals(activity.getString(R.string.main_today_working_dayoff), openDay(activity).binding.tvWorking.text.toString())
    }

    @Test
    fun aDayPeriodWithoutIntervalMarksNoDayOff() {
        // Interval 0 marks no dayoff, even though lastDayoff is the 10th itself.
        val activity = open(mapOf("type" to AppConstants.USER_DAYOFF_TYPE_DAY_PERIOD.toLong(), "interval" to 0L, "lastDayoff" to tenth.timeInMillis))
        assertEquals("", text(cell(activity), R.id.calendar_day_ic))
    }

    @Test
    fun memoTitlesStayWhenTheDaysMemosCannotBeLoaded() {
        // Only the workday holds the memo1 title, and no memo documents exist under it. Saving
        // another work type must still leave memo1 as it was.
        TestUsers.put(workday, mapOf("date" to day.toInt(), "workType" to AppConstants.WORKING_NONE, "memo1" to "Oil", "memo2" to "", "memo3" to ""))
        val dialog = openDay(open())
        dialog.binding.workingDayPm.performClick()
        TestUsers.idle()
        assertEquals(AppConstants.WORKING_PM.toLong(), TestUsers.get(workday)!!["workType"])
        assertEquals("Oil", TestUsers.get(workday)!!["memo1"])
    }
}
