/*
 * Admin statistics screen that shows sign-up and login user counts from AdminViewModel, each
 * written as the number followed by 명. The loading is chained: setupViews requests the sign-up
 * counts, and the arrival of yesterday's sign-up count triggers the login-count request that fills
 * the two login fields.
 */
package com.welvatia.groot.admin.view

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.admin.AdminViewModel
import admin.AdminViewModelFactory
import app.base2.PermissionActivity
import app.databinding.AdminLoginBinding
import com.welvatia.groot.R
import com.welvatia.groot.ui.LoadingDialog

class AdminLoginInfoActivity: PermissionActivity() {
    var mLoadingDialog: LoadingDialog? = null
    lateinit var mBinding: AdminLoginBinding;
    lateinit var vm: AdminViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_admin_login);

        super.onCreate(savedInstanceState)
    }

    override fun setupViews() {
        mBinding.btnBack.setOnClickListener {
            finish()
        }

        var factory: AdminViewModelFactory = AdminViewModelFactory(this);
        vm = ViewModelProvider(this, factory).get(AdminViewModel::class.java);

        vm.isLoading.observe(this) {
            // The dialog returned by showLoading is kept so that the matching hideLoading call
            // closes that same instance.
            if(it) mLoadingDialog = showLoading();
            else hideLoading(mLoadingDialog);
        }

        vm.signUpTodayUserCount.observe(this) {
            mBinding.tvTodaySign.text = "${it}명"

        }

        vm.signUpYesterdayUserCount.observe(this) {
            mBinding.tvYesterdaySign.text = "${it}명"
            // Login counts are fetched only after this value arrives, so the two requests run one
            // after the other rather than in parallel. Each later emission of this value fetches
            // them again.
            vm.getLoginUserCount()
        }

        vm.signUpWeekUserCount.observe(this) {
            mBinding.tvWeekSign.text = "${it}명"
        }

        vm.loginTodayUserCount.observe(this) {
            mBinding.tvTodayLogin.text = "${it}명"
        }

        vm.loginWeekUserCount.observe(this) {
            mBinding.tvWeekLogin.text = "${it}명"
        }

        vm.getSignupUserCount()
    }

    override fun releaseResources() {
    }

    override fun onStoragePermissionGranted(requestCode: Int) {
    }
}
