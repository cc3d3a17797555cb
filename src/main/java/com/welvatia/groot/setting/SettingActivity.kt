/*
 * Settings screen that keeps the auto-shutdown preference in step with its toggle and shows
 * whether the app is whitelisted. It also opens the alarm and today-report settings screens and
 * asks for confirmation before logging out. setupViews wires every click handler and reads the
 * saved state into the buttons. onActivityResult rereads the whitelist state when the whitelist
 * request returns. Logout here only sets SETTING_RESULT_LOGOUT and finishes, leaving any further
 * handling to the starting activity.
 */
package com.welvatia.groot.setting

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import app.base2.ActivityNavigator
import app.base2.AppConstants
import app.base2.ConsentActivity
import app.databinding.SettingBinding
import app.dialog.PopupDialog.PopupCancelListener
import app.dialog.PopupDialog.PopupOKListener
import app.prefs.PrefsHelper
import com.welvatia.groot.R
import com.welvatia.groot.ui.GrootDialog

class SettingActivity: ConsentActivity() {
	lateinit var binding: SettingBinding

	/**
	 * The button's new selected state is the value saved, so the screen and the preference agree
	 * after every tap.
	 */
	private fun onAutoShutdownClick(view: View?) {
		binding.autoShutdownBtn.isSelected = !binding.autoShutdownBtn.isSelected
		PrefsHelper.addBooleanValuePref(
			this,
			PrefsHelper.getSharedFileName(),
			AppConstants.SHARED_KEY_AUTO_SHUTDOWN,
			binding.autoShutdownBtn.isSelected
		)
	}

	private fun onWhiteListClick(view: View?) {
		requestWhiteList()
	}

	private fun onBackClick(view: View?) {
		finish()
		ActivityNavigator.flingFromRightToLeft(this)
	}

	private fun onAlarmSettingClick(view: View?) {
		ActivityNavigator.gotoSettingAlarmActivity(this)
	}

	private fun onTodayReportSettingClick(view: View?) {
		ActivityNavigator.gotoSettingTodayReportActivity(this)
	}

	private fun onLogoutClick(view: View?) {
		val message = getString(R.string.profile_logout_msg)
		GrootDialog.showQuestionDialog(
			this,
			message,
			getString(R.string.groot_yes),
			LogoutConfirmListener(this),
			getString(R.string.groot_no),
			LogoutCancelListener()
		)
	}

	/**
	 * Holds the activity so that confirming the dialog can return SETTING_RESULT_LOGOUT to the
	 * starting activity and close this screen.
	 */
	private class LogoutConfirmListener(activity: SettingActivity):
		PopupOKListener {
		private val activity: SettingActivity

		init {
			this.activity = activity
		}

		override fun onPopupOK() {
			activity.setResult(AppConstants.SETTING_RESULT_LOGOUT)
			activity.finish()
		}

	}

	/**
	 * Cancelling leaves the screen and its result unchanged.
	 */
	private class LogoutCancelListener: PopupCancelListener {
		override fun onPopupCancel() {

		}

	}

	override fun onCreate(savedInstanceState: Bundle?) {
		// Assigned before super.onCreate, so binding is already set for anything the base onCreate
		// runs.
		binding = DataBindingUtil.setContentView(this, R.layout.activity_setting)
		super.onCreate(savedInstanceState)
	}

	override fun setupViews() {
		binding.toolbar.setTitleText(getString(R.string.navigation_bar_setting))

		// Defaults to true, so auto-shutdown shows as on until the user turns it off.
		val isAutoShutdown = PrefsHelper.getBooleanValuePref(
			this,
			PrefsHelper.getSharedFileName(),
			AppConstants.SHARED_KEY_AUTO_SHUTDOWN,
			true
		)
		binding.autoShutdownBtn.isSelected = isAutoShutdown
		binding.autoShutdownBtn.setOnClickListener { view -> onAutoShutdownClick(view) }

		val isWhiteList = checkWhitelist()
		binding.addWhiteListBtn.isSelected = isWhiteList
		binding.addWhiteListBtn.setOnClickListener { view -> onWhiteListClick(view) }

		binding.toolbar.getLeftButton().setOnClickListener { view -> onBackClick(view) }

		binding.navigationBarSettingAlarm.setOnClickListener(View.OnClickListener { view ->
			onAlarmSettingClick(view)
		})
		binding.navigationBarSettingTodayreport.setOnClickListener { view -> onTodayReportSettingClick(view) }

		binding.btnLogout.setOnClickListener(View.OnClickListener { view -> onLogoutClick(view) })
	}

	override fun onStoragePermissionGranted(requestCode: Int) {
	}

	override fun releaseResources() {
	}

	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)

		// The result code is ignored, and the whitelist state is read again directly, so the
		// button matches whatever the user chose.
		if (requestCode == 1005) {
			val isWhiteList = checkWhitelist()
			binding.addWhiteListBtn.isSelected = isWhiteList
		}
	}

}
