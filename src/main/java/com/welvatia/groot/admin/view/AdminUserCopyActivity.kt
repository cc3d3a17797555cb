/*
 * Runs an admin screen that copies one user's data to another user by passing the two entered ids
 * to AdminViewModel.copyUserData. setupViews wires the back and confirm buttons and creates the
 * view model. It then observes isLoading, which opens and closes a loading dialog, and
 * isCompleteCopy, which shows a completion toast. mLoadingDialog carries the dialog from a true
 * loading value to the next false one.
 */
package com.welvatia.groot.admin.view

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.admin.AdminViewModel
import admin.AdminViewModelFactory
import app.base2.PermissionActivity
import app.databinding.ActivityUserCopyBinding
import com.welvatia.groot.R
import com.welvatia.groot.ui.GrootToast
import com.welvatia.groot.ui.LoadingDialog
import java.util.ArrayList

class AdminUserCopyActivity : PermissionActivity() {

    lateinit var mBinding: ActivityUserCopyBinding
    lateinit var vm: AdminViewModel
    lateinit var type: String
    /**
     * Holds the dialog opened on the latest true loading value, and hideLoading receives it on
     * false. A second true before a false replaces the reference.
     */
    var mLoadingDialog: LoadingDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // The binding is assigned before super.onCreate so that mBinding already exists if the
        // base class runs setupViews from there.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_user_copy)

        super.onCreate(savedInstanceState)
    }

    override fun setupViews() {
        mBinding.btnBack.setOnClickListener {
            finish()
        }
        // The bound list starts empty rather than unset.
        mBinding.boardList = ArrayList()

        val factory = AdminViewModelFactory(this)
        vm = ViewModelProvider(this, factory).get(AdminViewModel::class.java)

        vm.isLoading.observe(this, Observer {
            if( it ){
                mLoadingDialog = showLoading()
            } else {
                hideLoading(mLoadingDialog)
            }
        })

        // The toast appears only for a true value that was emitted after this screen started observing.
        var skipStoredCopyValue = vm.isCompleteCopy.value != null
        // LiveData hands its current value to a new observer at once, so a stored value reaches
        // this callback first and is dropped. For example, after a rotation the retained view
        // model still holds true from the earlier copy, and without this check the toast would
        // show again.
        vm.isCompleteCopy.observe(this, Observer {
            if (skipStoredCopyValue) {
                skipStoredCopyValue = false
                return@Observer
            }
            if (it == true) {
                GrootToast.showToastMessage(this, "복사가 완료되었습니다.")
            }
        })

        mBinding.btnConfirm.setOnClickListener {
            // The copy starts only when both fields have text. If either is empty, the tap does
            // nothing and shows no message.
            if (mBinding.editFromUserId.text.isNotEmpty() && mBinding.editToUserId.text.isNotEmpty()) {
                vm.copyUserData(mBinding.editFromUserId.text.toString(), mBinding.editToUserId.text.toString())
            }
        }
    }

    override fun releaseResources() {
    }

    override fun onStoragePermissionGranted(requestCode: Int) {
    }
}
