package com.welvatia.groot.calendar

import android.app.Dialog
import android.view.View
import android.widget.NumberPicker
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.base2.DateUtils
import app.picker.WeekPickerDialog
import com.welvatia.groot.R
import com.welvatia.groot.ui.DayPickerDialogFragment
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
        pick(dialog, R.id.picker_month, 2)
        dialog.findViewById<View>(R.id.button_dialog_ok).performClick()
        TestUsers.idle()
        val feb = Calendar.getInstance().apply { set(2023, Calendar.FEBRUARY, 1) }
        assertEquals(DateUtils.getModifiedLocaleDateforMonth(Locale.getDefault(), feb.timeInMillis),
            activity.binding.calendarView.findViewById<TextView>(R.id.calendar_date_display).text.toString())
    }

    @Test
    fun cycleEndAndWeekRulePickersReturnThePickedValues() {
        var cycleEnd = 0
        val dayPicker = DayPickerDialogFragment(29)
        dayPicker.setListener { _, _, _, day -> cycleEnd = day }
        dayPicker.show(activity.supportFragmentManager, "day")
        val dayDialog = dialogOf(dayPicker)
        val days = dayDialog.findViewById<NumberPicker>(R.id.picker_day)
        assertEquals(29, days.value)
        assertEquals(activity.getString(R.string.setting_end_date_last), days.displayedValues[28])
        pick(dayDialog, R.id.picker_day, 25)
        dayDialog.findViewById<View>(R.id.button_dialog_ok).performClick()
        assertEquals(25, cycleEnd)

        var rule = listOf<Int>()
        val weekPicker = WeekPickerDialog()
        weekPicker.setListener { week, dayOfWeek, dayOff -> rule = listOf(week, dayOfWeek, dayOff) }
        weekPicker.show(activity.supportFragmentManager, "week")
        val weekDialog = dialogOf(weekPicker)
        pick(weekDialog, R.id.picker_week, 2)
        pick(weekDialog, R.id.picker_dayofweek, Calendar.SUNDAY)
        weekDialog.findViewById<View>(R.id.button_dialog_ok).performClick()
        assertEquals(listOf(2, Calendar.SUNDAY, 2), rule)
    }
}
