/*
 * Shows a month calendar of the user's working days and opens an editor for a tapped day.
 * setupViews and refreshData push the user's dayoff settings into CalendarView and register this
 * activity as its listener, so taps come back through onDateClick and onMonthClick. onDateClick
 * collects the day's stored record and finance entry from the view, decides on or off from the
 * dayoff rule, and passes them to CalendarDailyDialog. The dialog's add and remove callbacks write
 * back into the view.
 */
package com.welvatia.groot.calendar

import android.os.Bundle
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import app.base2.ActivityNavigator
import app.base2.AppConstants
import app.base2.ConsentActivity
import app.base2.DateUtils
import com.welvatia.groot.R
import com.welvatia.groot.auth.GrootAuthManager
import com.welvatia.groot.ui.LoadingDialog
import com.welvatia.groot.ui.YearMonthPickerDialogFragment
import app.databinding.ActivityCalendarBinding
import app.calendar.dialog.CalendarDailyDialog
import app.calendar.dialog.WorkingDataListener
import finance.FinanceRecord
import model.WorkingData
import org.threeten.bp.LocalDate
import app.prefs.PrefsHelper
import org.threeten.bp.temporal.WeekFields
import ui.dialog.TutorialDialogFragment
import java.util.Calendar

class CalendarActivity : ConsentActivity(), CalendarView.CalendarControlListener {

    // View binding instance for Calendar UI
    lateinit var binding: ActivityCalendarBinding

    // Loading overlay shown by showLoadingDialog
    private var loadingDialog: LoadingDialog? = null

    /**
     * The binding is assigned before super.onCreate because it is lateinit, and any earlier read
     * of it would throw.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_calendar)
        super.onCreate(savedInstanceState)
    }

    override fun setupViews() {
        binding.toolbar.setTitleText(getString(R.string.app_calendar_title))
        binding.toolbar.leftButton.setOnClickListener {
            finish()
            ActivityNavigator.flingFromRightToLeft(this)
        }

        val userData = GrootAuthManager.getInstance().getAuthUserData()

        binding.calendarView.setOnCalendarControlListener(this)
        val decoff = userData.dayoff
        if(decoff !=null) {
            // Pushes the user's dayoff config into CalendarView
            binding.calendarView.setDayoffDatas(decoff)
        } else {
            binding.calendarView.dayoffType = AppConstants.USER_DAYOFF_TYPE_FREE_PERIOD
        }

        showTutorialDialog()
    }

    override fun showLoadingDialog() {
        loadingDialog = showLoading()
    }

    override fun hideLoadingDialog() {
        hideLoading(loadingDialog)
    }

    override fun releaseResources() {
    }

    public override fun onResume() {
        super.onResume()
    }

    /**
     * Reads the dayoff settings again the same way setupViews does, then redraws the grid with
     * updateCalendar.
     */
    fun refreshData() {
        val userData = GrootAuthManager.getInstance().getAuthUserData()
        binding.calendarView.setOnCalendarControlListener(this)
        val decoff = userData.dayoff
        if(decoff !=null) {
            binding.calendarView.setDayoffDatas(decoff)
        } else {
            binding.calendarView.dayoffType = AppConstants.USER_DAYOFF_TYPE_FREE_PERIOD
        }
        binding.calendarView.updateCalendar()
    }

    fun setMainHeaderHeight(y: Int) {
        binding.calendarView.setMainHeaderHeight(y)
    }

    /**
     * Every tap sets this result, even when the dialog is closed without edits.
     */
    override fun onDateClick(date: Calendar) {
        setResult(AppConstants.CALENDAR_RESULT_CHANGED)

        // Starts from a blank record keyed by the tapped date, which is replaced below if the view
        // already holds one for that date.
        var workingData = WorkingData()
        workingData.date = DateUtils.convertDateToStoreData(date.timeInMillis)
        var storeStatData: FinanceRecord? = null
        val storeStatDatas = binding.calendarView.getStatData()
        if (storeStatDatas != null) {
            // Finance entries are matched on the same key converted to Int. The loop never stops
            // early, so with duplicates the last match wins, and with no match storeStatData stays
            // null.
            for (i in storeStatDatas.indices){
                if(storeStatDatas[i].date == DateUtils.convertDateToStoreData(date.timeInMillis).toInt()){
                    storeStatData = storeStatDatas[i]
                }
            }
        }

        val storeDatas = binding.calendarView.getWorkingData()
        if (storeDatas != null) {
            for (i in storeDatas.indices){
                if(storeDatas[i].date == DateUtils.convertDateToStoreData(date.timeInMillis)){
                    workingData = storeDatas[i]
                }
            }
        }
        // Calendar.MONTH counts from 0 and LocalDate from 1, so a MONTH of 0 becomes January.
        // Despite its name, today holds the tapped date.
        val today = LocalDate.of(date.get(Calendar.YEAR), date.get(Calendar.MONTH) + 1, date.get(Calendar.DAY_OF_MONTH))
        val decoff = GrootAuthManager.getInstance().getAuthUserData().dayoff
        if (decoff != null) {
            // Evaluates WEEK-type dayoff to mark working/off days
            if (decoff.dayoffType == AppConstants.USER_DAYOFF_TYPE_WEEK_PERIOD)  {
                val weekDayoffItems = decoff.weekDayoffItems
                if (weekDayoffItems != null) {
                    // The day is off when any item marks it off, as the grid shows it.
                    workingData.workType = AppConstants.WORKING_ON
                    // Weeks follow ISO week of month: they start on Monday, and week 1 is the
                    // first week with at least four days in the month. A month starting on a
                    // Friday puts its first three days in week 0. The dayofWeek values are
                    // compared with Calendar.DAY_OF_WEEK, which runs from Sunday 1 to Saturday 7.
                    for (i in weekDayoffItems.indices) {
                        if(weekDayoffItems[i].working == AppConstants.USER_DAYOFF_TYPE_WEEK_DAYOFF) {
                            if((weekDayoffItems[i].period == today.get(WeekFields.ISO.weekOfMonth()) || weekDayoffItems[i].period == AppConstants.USER_CORPORATE_DAYOFF_WEEK_EVERY) &&
                                weekDayoffItems[i].dayofWeek == date.get(Calendar.DAY_OF_WEEK)){
                                workingData.workType = AppConstants.WORKING_OFF
                            }
                        } else {
                            // An item not marked as a dayoff works the other way round. Its
                            // weekday is off in every week except the one its period names. For
                            // example, period 2 with Tuesday makes Tuesdays in weeks 1, 3 and 4
                            // off, and a period of EVERY never turns a day off.
                            if((weekDayoffItems[i].period != today.get(WeekFields.ISO.weekOfMonth()) && weekDayoffItems[i].period != AppConstants.USER_CORPORATE_DAYOFF_WEEK_EVERY) &&
                                weekDayoffItems[i].dayofWeek == date.get(Calendar.DAY_OF_WEEK)) {
                                workingData.workType = AppConstants.WORKING_OFF
                            }
                        }
                    }
                }
            } else if (decoff.dayoffType == AppConstants.USER_DAYOFF_TYPE_DAY_PERIOD) {
                // This guard keeps the modulo from dividing by zero. Without a positive interval,
                // the stored work type is left as it is.
                if(decoff.interval > 0) {
                    // Every interval-th day counted from the last dayoff is off
                    if (DateUtils.getCountOfDays(DateUtils.convertLongToCalendar(decoff.lastDayoff), date) % decoff.interval == 0) {
                        workingData.workType = AppConstants.WORKING_OFF
                    } else {
                        workingData.workType = AppConstants.WORKING_ON
                    }
                }
            } else if (decoff.dayoffType == AppConstants.USER_DAYOFF_TYPE_FREE_PERIOD) {
                // A work type of -1 becomes WORKING_NONE, and any other stored value is kept.
                if (workingData.workType == -1) {
                    workingData.workType = AppConstants.WORKING_NONE
                }
            }
        } else {
            if (workingData.workType == -1) {
                workingData.workType = AppConstants.WORKING_NONE
            }
        }

        // The dialog gets the view's dayoff type, which is FREE_PERIOD when the user has no dayoff
        // config. Edits reach the grid only through this listener.
        val dailyDialog = CalendarDailyDialog(this,
                binding.calendarView.getDayoffType(),
                workingData,
                storeStatData,
                object : WorkingDataListener {
                    override fun onAddWorkingData(workingData: WorkingData) {
                        binding.calendarView.addWorkingData(workingData)
                    }

                    override fun onRemoveWorkingData(workingData: WorkingData) {
                        binding.calendarView.removeWorkingData(workingData)
                    }

                })
        dailyDialog.show()

        // After show(), the window is stretched to full screen width. The !! throws if the dialog
        // has no window.
        var window = dailyDialog.window!!
        val attributes = window.attributes
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT
        dailyDialog.window!!.attributes = attributes
    }

    override fun onMonthClick() {
        val yearAndMonthPicker = YearMonthPickerDialogFragment()
        // Only the year and month are passed on, and the picker's other arguments are ignored.
        yearAndMonthPicker.setListener { datePicker, year, month, dayOfMonth ->
            binding.calendarView.setMonthCalendar(year, month)
        }
        yearAndMonthPicker.show(supportFragmentManager, "YearMonthPickerDialog")
    }

    override fun onStoragePermissionGranted(requestCode: Int) {
    }

    /**
     * The flag is written only on dismiss, so both pages show again on each setup until the
     * tutorial has been dismissed once.
     */
    fun showTutorialDialog() {
        if(!PrefsHelper.getBooleanValuePref(this, PrefsHelper.getSharedFileName(), AppConstants.SHARED_KEY_TUTORIAL_CALENDAR, false)) {
            val drawIds: ArrayList<Int> = arrayListOf(
                R.drawable.tutorial_cal01,
                R.drawable.tutorial_cal02
            )
            val tutorialDialog = TutorialDialogFragment(this, drawIds,
                object : TutorialDialogFragment.DismissListener {
                    override fun onDismiss() {
                        PrefsHelper.addBooleanValuePref(
                            this@CalendarActivity, PrefsHelper.getSharedFileName(),
                            AppConstants.SHARED_KEY_TUTORIAL_CALENDAR, true
                        )
                    }
                }
            )
            tutorialDialog.show(supportFragmentManager, "")
        }
    }
}
