/*
 * Admin push screen that sends a message either to every user of one language or to a single user
 * found by name. Tapping All or Individual sets which of the two buttons is selected and which
 * input block is visible, and that selected state later decides which AdminViewModel call Send
 * makes. In individual mode the search result fills the name, language and token fields, and the
 * token text shown on screen is where the message goes.
 */
package com.welvatia.groot.admin.view

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.admin.AdminViewModel
import admin.AdminViewModelFactory
import app.base2.PermissionActivity
import app.databinding.ActivityAdminPushBinding
import com.welvatia.groot.R
import com.welvatia.groot.ui.LoadingDialog

class AdminPushActivity: PermissionActivity() {
    var mLoadingDialog: LoadingDialog? = null
    lateinit var mBinding: ActivityAdminPushBinding;
    lateinit var type: String
    lateinit var vm: AdminViewModel

    override fun setupViews() {

        var factory: AdminViewModelFactory = AdminViewModelFactory(this);
        vm = ViewModelProvider(this, factory).get(AdminViewModel::class.java);

        // The layout is inflated here rather than in onCreate, so this line must stay ahead of
        // every mBinding access below it.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_admin_push);

        mBinding.btnBack.setOnClickListener {
            finish()
        }

        vm.isLoading.observe(this) {
            if(it) mLoadingDialog = showLoading();
            else hideLoading(mLoadingDialog);
        }

        mBinding.btnAll.setOnClickListener {
            mBinding.btnAll.isSelected = true
            mBinding.btnIndividual.isSelected = false
            mBinding.layoutLanguageInfo.visibility = View.VISIBLE
            mBinding.layoutIndivisual.visibility = View.GONE
        }

        mBinding.btnIndividual.setOnClickListener {
            mBinding.btnAll.isSelected = false
            mBinding.btnIndividual.isSelected = true
            mBinding.layoutLanguageInfo.visibility = View.GONE
            mBinding.layoutIndivisual.visibility = View.VISIBLE
        }

        // English is preselected, so the language chosen on send falls back to en until another
        // language button is tapped.
        mBinding.btnEn.isSelected = true
        mBinding.btnEn.setOnClickListener {
            // Clearing all four buttons before selecting the tapped one keeps at most one language
            // selected at a time.
            resetLanguageSelection()
            it.isSelected = true
        }

        mBinding.btnJa.setOnClickListener {
            resetLanguageSelection()
            it.isSelected = true
        }


        mBinding.btnKo.setOnClickListener {
            resetLanguageSelection()
            it.isSelected = true
        }


        mBinding.btnEs.setOnClickListener {
            resetLanguageSelection()
            it.isSelected = true
        }

        mBinding.btnSearch.setOnClickListener {
            // An empty name is ignored, so no lookup runs.
            if(mBinding.editName.text.toString().length > 0){
                vm.getUserData(mBinding.editName.text.toString());
            }
        }

        vm.userLiveData.observe(this){
            mBinding.tvUsername.text = it.nickName
            mBinding.tvLanguage.text = it.language
            mBinding.tvToken.text = it.pushToken
        }

        mBinding.btnSendMessage.setOnClickListener {
            if(mBinding.editMessage.text.toString().length > 0){
                if(mBinding.btnAll.isSelected){
                    var lang = "en"
                    // Ko, Ja and Es are checked in that order only when English is not selected.
                    // For example, after tapping Ja the string sent is ja.
                    if(mBinding.btnEn.isSelected == false){
                        if(mBinding.btnKo.isSelected){
                            lang = "ko"
                        }
                        else if(mBinding.btnJa.isSelected){
                            lang = "ja"
                        }
                        else if(mBinding.btnEs.isSelected){
                            lang = "es"
                        }
                    }


                    vm.getAllUserData(lang, mBinding.editMessage.text.toString());
                }
                else{
                    // Individual mode uses whatever token text the last search put on screen.
                    vm.sendPushToUser(mBinding.tvToken.text.toString(), mBinding.editMessage.text.toString());
                }
            }
        }


        mBinding.btnUpdateSendMessage.setOnClickListener {
            vm.sendUpdateAllUserData()
        }

    }

    private fun resetLanguageSelection() {
        mBinding.btnEn.isSelected = false
        mBinding.btnKo.isSelected = false
        mBinding.btnJa.isSelected = false
        mBinding.btnEs.isSelected = false
    }

    override fun releaseResources() {
    }

    override fun onStoragePermissionGranted(requestCode: Int) {
    }
}
