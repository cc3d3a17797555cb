/*
 * Checks that the calendar's year-month picker, opened from the month label, moves the calendar to
 * the chosen month; setUp signs in and builds the calendar first.
 */
package com.welvatia.groot.calendar

import android.app.Dialog
import android.view.View
import android.widget.NumberPicker
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.base2.DateUtils
import com.welvatia.groot.R
import com.welvatia.groot.ui.YearMonthPickerDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testsupport.TestUsers
import java.util.Calendar
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class PickerDialogsTest {
    private lateinit var activity: CalendarActivity

    @Before
    fun setUp() {
        TestUsers.reset()
        TestUsers.signIn()
        activity = Robolectric.buildActivity(CalendarActivity::class.java).setup().get()
        TestUsers.idle()
    }

    private fun dialogOf(fragment: DialogFragment): Dialog {
        // Idles first so the shown fragment has created its dialog; dialog!! throws if it has not.
        TestUsers.idle()
        return fragment.dialog!!
    }

    private fun pick(dialog: Dialog, id: Int, value: Int) {
        dialog.findViewById<NumberPicker>(id).value = value
    }

    @Test
    fun yearMonthPickerMovesTheCalendarToThePickedMonth() {
        activity.binding.calendarView.findViewById<View>(R.id.calendar_date_display).performClick()
        TestUsers.idle()
        val picker = activity.supportFragmentManager.findFragmentByTag("YearMonthPickerDialog") as YearMonthPickerDialogFragment
        val dialog = dialogOf(picker)
        pick(dialog, R.id.picker_year, 2023)
        // The month picker counts from 1, so 2 means February, which Calendar numbers as 1. The
        // label must match the month built from that.
        pick(dialog, R.id.picker_month, 2)
        dialog.findViewById<View>(R.id.button_dialog_ok).performClick()
        TestUsers.idle()
        val feb = Calendar.getInstance().apply { set(2023, Calendar.FEBRUARY, 1) }
        assertEquals(DateUtils.getModifiedLocaleDateforMonth(Locale.getDefault(), feb.timeInMillis),
            activity.binding.calendarView.findViewById<TextView>(R.id.calendar_date_display).text.toString())
    }
}
