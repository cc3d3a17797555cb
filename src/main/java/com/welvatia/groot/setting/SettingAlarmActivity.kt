/*
 * Alarm settings screen with a master "today alarm" toggle, two sub-toggles for the start-day and
 * day-off alarms, and a time for each sub-alarm. Toggles are stored as booleans and times as
 * "AM/hour/minute" strings in the shared preferences file. setupViews sets defaults, and
 * loadAlarmSettings then reads the saved values back into the views. Every change is saved first
 * and then followed by AlarmScheduler.setAlarm(this, true). onClick dispatches by view id, and the
 * two time rows open a TimePickerDialogFragment whose listener calls onStartTimeSet or
 * onDayoffTimeSet.
 */
package com.welvatia.groot.setting

import android.os.Bundle
import android.view.View
import android.widget.DatePicker
import androidx.databinding.DataBindingUtil
import app.base2.ActivityNavigator
import app.base2.AppConstants
import app.base2.ConsentActivity
import app.databinding.SettingAlarmActivityBinding
import app.prefs.PrefsHelper
import app.push.AlarmScheduler
import com.welvatia.groot.R
import com.welvatia.groot.ui.TimePickerDialogFragment

class SettingAlarmActivity: ConsentActivity(), View.OnClickListener {
	lateinit var binding: SettingAlarmActivityBinding

	/**
	 * am indexes amStrs, so 0 gives AM and 1 gives PM. For am 1, hour 7 and minute 5, the field
	 * shows "PM 07:05" and "PM/7/5" is saved without padding, which is the form that
	 * loadAlarmSettings and the picker read back.
	 */
	private fun onDayoffTimeSet(view: DatePicker?, am: Int, hour: Int, minute: Int) {
		val amStrs = arrayOf("AM", "PM")
		binding.settingAlarmTimeDayoffEditText.setText(
			amStrs[am] + " " + String.format(
				"%02d:%02d",
				hour,
				minute
			)
		)

		var daytime =
			amStrs[am] + "/" + hour + "/" + minute
		PrefsHelper.addStringValuePref(
			this,
			PrefsHelper.getSharedFileName(),
			AppConstants.SHARED_KEY_ALARM_DAYOFF_DAY_TIME,
			daytime
		)

		// setAlarm runs only after the new time has been written to the preferences.
		AlarmScheduler.getInstance().setAlarm(this@SettingAlarmActivity, true)
	}

	/**
	 * Uses the same format as onDayoffTimeSet, but saves under the start-day key instead.
	 */
	private fun onStartTimeSet(view: DatePicker?, am: Int, hour: Int, minute: Int) {
		val amStrs = arrayOf("AM", "PM")
		binding.settingAlarmStartTimeText.setText(
			amStrs[am] + " " + String.format(
				"%02d:%02d",
				hour,
				minute
			)
		)

		val daytime =
			amStrs[am] + "/" + hour + "/" + minute
		PrefsHelper.addStringValuePref(
			this,
			PrefsHelper.getSharedFileName(),
			AppConstants.SHARED_KEY_ALARM_START_DAY_TIME,
			daytime
		)

		AlarmScheduler.getInstance().setAlarm(this@SettingAlarmActivity, true)
	}

	private fun onBackClick(view: View?) {
		finish()
		ActivityNavigator.flingFromRightToLeft(this)
	}

	/**
	 * Sub-toggle flags are read only while the master flag is on. With the master off, all three
	 * buttons show as unselected whatever the sub flags hold. When nothing is saved, the defaults
	 * are master on, start-day on and day-off off.
	 */
	private fun loadAlarmSettings() {
		var isAlarm = PrefsHelper.getBooleanValuePref(
			this,
			PrefsHelper.getSharedFileName(),
			AppConstants.SHARED_KEY_ALARM_TODAY,
			true
		)
		if (isAlarm) {
			binding.todayAlarmAllBtn.isSelected = true

			isAlarm = PrefsHelper.getBooleanValuePref(
				this,
				PrefsHelper.getSharedFileName(),
				AppConstants.SHARED_KEY_ALARM_START_DAY,
				true
			)
			if (isAlarm) {
				binding.todayAlarmStartBtn.isSelected = true

			} else {
				binding.todayAlarmStartBtn.isSelected = false
			}

			isAlarm = PrefsHelper.getBooleanValuePref(
				this,
				PrefsHelper.getSharedFileName(),
				AppConstants.SHARED_KEY_ALARM_DAYOFF_DAY,
				false
			)
			if (isAlarm) {
				binding.settingAlarmDayoffBtn.isSelected = true

			} else {
				binding.settingAlarmDayoffBtn.isSelected = false
			}

		} else {
			binding.todayAlarmAllBtn.isSelected = false
			binding.todayAlarmStartBtn.isSelected = false
			binding.settingAlarmDayoffBtn.isSelected = false
		}

		var time = PrefsHelper.getStringValuePref(
			this,
			PrefsHelper.getSharedFileName(),
			AppConstants.SHARED_KEY_ALARM_START_DAY_TIME
		)
		// A saved "PM/7/5" splits into PM, 7 and 5 and shows as "PM 07:05", while a missing or
		// empty value shows the default below instead. A string with fewer than three parts, or a
		// non-number in the hour or minute part, throws here.
		if (time != null && time.length > 0) {
			val times = time.split("/").toTypedArray()
			binding.settingAlarmStartTimeText.setText(
				times[0] + " " + String.format(
					"%02d:%02d",
					times[1].toInt(),
					times[2].toInt()
				)
			)

		} else {
			// Matches the "AM/10/0" the picker starts from when no start time is saved.
			binding.settingAlarmStartTimeText.setText("AM 10:00")
		}

		time = PrefsHelper.getStringValuePref(
			this,
			PrefsHelper.getSharedFileName(),
			AppConstants.SHARED_KEY_ALARM_DAYOFF_DAY_TIME
		)
		if (time != null && time.length > 0) {
			val times = time.split("/").toTypedArray()
			binding.settingAlarmTimeDayoffEditText.setText(
				times[0] + " " + String.format(
					"%02d:%02d",
					times[1].toInt(),
					times[2].toInt()
				)
			)

		} else {
			binding.settingAlarmTimeDayoffEditText.setText("AM 10:00")
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		// Assigned before super.onCreate, so binding is already set for anything the base onCreate
		// runs.
		binding = DataBindingUtil.setContentView(this, R.layout.activity_setting_alarm)
		super.onCreate(savedInstanceState)
	}

	override fun setupViews() {
		binding.toolbar.setTitleText(getString(R.string.setting_alarm_title))
		binding.toolbar.getLeftButton().setOnClickListener { view -> onBackClick(view) }

		// These selections are defaults only, and loadAlarmSettings below overwrites all three
		// from the preferences.
		binding.todayAlarmAllBtn.setOnClickListener(this)
		binding.todayAlarmAllBtn.isSelected = true

		binding.todayAlarmStartBtn.setOnClickListener(this)
		binding.todayAlarmStartBtn.isSelected = true

		binding.settingAlarmDayoffBtn.setOnClickListener(this)
		binding.settingAlarmDayoffBtn.isSelected = false

		binding.settingAlarmStartTimeEdit.setOnClickListener(this)
		binding.settingAlarmTimeDayoffEdit.setOnClickListener(this)

		loadAlarmSettings()
	}

	override fun onStoragePermissionGranted(requestCode: Int) {
	}

	override fun releaseResources() {
	}

	override fun onClick(view: View) {
		if (view.id == R.id.today_alarm_all_btn) {
			// Turning the master off clears both sub-buttons on screen, and the sub-option keys
			// are saved to match the buttons. Turning the master on leaves the sub-buttons unselected.
			if (binding.todayAlarmAllBtn.isSelected) {
				binding.todayAlarmAllBtn.isSelected = false
				binding.todayAlarmStartBtn.isSelected = false
				binding.settingAlarmDayoffBtn.isSelected = false

			} else {
				binding.todayAlarmAllBtn.isSelected = true
			}

			// All three flags are saved in this branch so the stored values match the buttons.
			PrefsHelper.addBooleanValuePref(
				this,
				PrefsHelper.getSharedFileName(),
				AppConstants.SHARED_KEY_ALARM_START_DAY,
				binding.todayAlarmStartBtn.isSelected
			)

			PrefsHelper.addBooleanValuePref(
				this,
				PrefsHelper.getSharedFileName(),
				AppConstants.SHARED_KEY_ALARM_DAYOFF_DAY,
				binding.settingAlarmDayoffBtn.isSelected
			)

			PrefsHelper.addBooleanValuePref(
				this,
				PrefsHelper.getSharedFileName(),
				AppConstants.SHARED_KEY_ALARM_TODAY,
				binding.todayAlarmAllBtn.isSelected
			)

			// send alarm
			AlarmScheduler.getInstance().setAlarm(this@SettingAlarmActivity, true)

		} else if (view.id == R.id.today_alarm_start_btn) {
			// Turning a sub-toggle on also turns the master on. Turning it off leaves the master
			// on, even when both sub-toggles end up off.
			if (binding.todayAlarmStartBtn.isSelected) {
				binding.todayAlarmStartBtn.isSelected = false

			} else {
				binding.todayAlarmAllBtn.isSelected = true
				binding.todayAlarmStartBtn.isSelected = true
			}

			// The master flag is saved too, because turning this option on may have switched the
			// master on.
			PrefsHelper.addBooleanValuePref(
				this,
				PrefsHelper.getSharedFileName(),
				AppConstants.SHARED_KEY_ALARM_TODAY,
				binding.todayAlarmAllBtn.isSelected
			)

			PrefsHelper.addBooleanValuePref(
				this,
				PrefsHelper.getSharedFileName(),
				AppConstants.SHARED_KEY_ALARM_START_DAY,
				binding.todayAlarmStartBtn.isSelected
			)

			// send alarm
			AlarmScheduler.getInstance().setAlarm(this@SettingAlarmActivity, true)

		} else if (view.id == R.id.setting_alarm_dayoff_btn) {
			if (binding.settingAlarmDayoffBtn.isSelected) {
				binding.settingAlarmDayoffBtn.isSelected = false

			} else {
				// Same rule as the start-day toggle: selecting the day-off alarm forces the master
				// on.
				binding.todayAlarmAllBtn.isSelected = true
				binding.settingAlarmDayoffBtn.isSelected = true
			}

			PrefsHelper.addBooleanValuePref(
				this,
				PrefsHelper.getSharedFileName(),
				AppConstants.SHARED_KEY_ALARM_TODAY,
				binding.todayAlarmAllBtn.isSelected
			)

			PrefsHelper.addBooleanValuePref(
				this,
				PrefsHelper.getSharedFileName(),
				AppConstants.SHARED_KEY_ALARM_DAYOFF_DAY,
				binding.settingAlarmDayoffBtn.isSelected
			)

			// send alarm
			AlarmScheduler.getInstance().setAlarm(this@SettingAlarmActivity, true)

		} else if (view.id == R.id.setting_alarm_time_dayoff_edit) {
			val time = PrefsHelper.getStringValuePref(
				this,
				PrefsHelper.getSharedFileName(),
				AppConstants.SHARED_KEY_ALARM_DAYOFF_DAY_TIME
			)
			val timePicker = TimePickerDialogFragment()
			// The picker starts from the saved string, or from "AM/10/0", which matches the "AM
			// 10:00" shown when nothing is saved.
			if (time != null && time.length > 0) {
				timePicker.setTime(time)

			} else {
				timePicker.setTime("AM/10/0")
			}
			timePicker.setListener { view, am, hour, minute ->
				onDayoffTimeSet(view, am, hour, minute)
			}
			// Both pickers share this tag, and the chosen time is handled only by the listener set
			// just above.
			timePicker.show(supportFragmentManager, "TimePickerDialog")

		} else if (view.id == R.id.setting_alarm_start_time_edit) {
			val time = PrefsHelper.getStringValuePref(
				this,
				PrefsHelper.getSharedFileName(),
				AppConstants.SHARED_KEY_ALARM_START_DAY_TIME
			)
			val timePicker = TimePickerDialogFragment()
			if (time != null && time.length > 0) {
				timePicker.setTime(time)

			} else {
				timePicker.setTime("AM/10/0")
			}
			timePicker.setListener { view, am, hour, minute ->
				onStartTimeSet(view, am, hour, minute)
			}
			timePicker.show(supportFragmentManager, "TimePickerDialog")

		}

	}

}
