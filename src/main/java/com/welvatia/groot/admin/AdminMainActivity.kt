/*
 * Admin menu screen that sends each button to an admin tool through ActivityNavigator. The
 * question and partnership buttons open the same question screen and differ only in the type
 * constant they pass along.
 */
package com.welvatia.groot.admin

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.base2.ActivityNavigator
import app.base2.AppConstants
import app.base2.ConsentActivity
import app.databinding.SettingsMenuBindingBase
import com.welvatia.groot.R

class AdminMainActivity: ConsentActivity() {
    lateinit var binding : SettingsMenuBindingBase

    override fun onCreate(savedInstanceState: Bundle?) {
        // The binding is assigned before super.onCreate, so it is already set for anything the
        // base onCreate triggers. Reading a lateinit property before it is assigned throws.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_admin);

        super.onCreate(savedInstanceState)
    }

    override fun setupViews() {
        binding.btnQuestion.setOnClickListener { 
            ActivityNavigator.gotoAdminQuestionActivity(this@AdminMainActivity, AppConstants.TYPE_QUESTION)
        }

        binding.btnLoginInfo.setOnClickListener {
            ActivityNavigator.gotoAdminLoginInfoActivity(this@AdminMainActivity)
        }

        binding.btnCopy.setOnClickListener {
            ActivityNavigator.gotoAdminUserCopyActivity(this@AdminMainActivity)
        }

        binding.btnPartnership.setOnClickListener {
            ActivityNavigator.gotoAdminQuestionActivity(this@AdminMainActivity, AppConstants.TYPE_COLLABORATION)
        }

        binding.btnPush.setOnClickListener {
            ActivityNavigator.gotoAdminPushActivity(this@AdminMainActivity)
        }
    }

    override fun releaseResources() {
    }

    override fun onStoragePermissionGranted(requestCode: Int) {
    }
}
