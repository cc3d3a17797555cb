/*
 * Shows the open-source license screen. The toolbar's back button closes it with a slide
 * transition, and the content area holds a LicenseFragment.
 */
package com.welvatia.groot.common

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import app.ads.BaseAdActivity
import app.base2.ActivityNavigator
import app.databinding.ActivityOpensourceLicenseBinding
import app.question.LicenseFragment
import com.welvatia.groot.R

class OpenSourceLicenseActivity: BaseAdActivity() {

    lateinit var binding: ActivityOpensourceLicenseBinding

    // ============================================================
    // Activity overriding
    // ============================================================
    override fun onCreate(savedInstanceState: Bundle?) {
        // The binding is created before super.onCreate so it already exists if base-class setup
        // reaches setupViews.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_opensource_license)
        super.onCreate(savedInstanceState)
    }

    override fun releaseResources() {
    }

    override fun onStoragePermissionGranted(requestCode: Int) {
    }

    override fun setupViews() {
        binding.toolbar.setTitleText(getString(R.string.app_info_open_source))
        binding.toolbar.leftButton.setOnClickListener { view -> closeWithTransition(this, view) }

        val transaction = supportFragmentManager.beginTransaction()
        // Using replace rather than add means the container holds a single license fragment even
        // if setup runs again.
        transaction.replace(R.id.container, LicenseFragment()).commit()
    }

    private fun closeWithTransition(activity: OpenSourceLicenseActivity, view: View?) {
        activity.finish()
        ActivityNavigator.flingFromRightToLeft(activity)
    }
}
