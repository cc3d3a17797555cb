/*
 * Admin list screen for submitted entries that serves either the question collection or the
 * cooperation collection, depending on the TYPE extra. AdminViewModel loads the chosen collection.
 * Each emission of arrQuestion is written to the binding's boardList and, as a copy, to the
 * adapter, which also receives the collection name in mode.
 */
package com.welvatia.groot.admin.view

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.admin.AdminViewModel
import admin.AdminViewModelFactory
import app.base2.AppConstants
import app.base2.PermissionActivity
import app.databinding.AdminQuestionBinding
import admin.question.AdminQuestionAdapter
import com.welvatia.groot.R
import com.welvatia.groot.ui.LoadingDialog

class AdminQuestionActivity: PermissionActivity() {
    var mLoadingDialog: LoadingDialog? = null
    lateinit var mBinding: AdminQuestionBinding;
    lateinit var type: String
    lateinit var vm: AdminViewModel
    val arrCountry: ArrayList<String> = arrayListOf(("KR"), ("JP"), ("US"))
    var mode: String = AppConstants.COLLECTION_GROOT_QUESTION;

    override fun onCreate(savedInstanceState: Bundle?) {
        // A missing extra becomes the text null, which matches no constant, so mode stays on the
        // question collection.
        type = intent.getStringExtra("TYPE").toString();
        if(type == AppConstants.TYPE_COLLABORATION){
            mode = AppConstants.COLLECTION_GROOT_COOPERRATE
        }
        
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_admin_question);
        super.onCreate(savedInstanceState)
    }

    override fun setupViews() {
        mBinding.btnBack.setOnClickListener {
            finish()
        }

        // The list starts empty so the binding has data before the first load returns.
        mBinding.boardList = ArrayList();

        var factory: AdminViewModelFactory = AdminViewModelFactory(this);
        vm = ViewModelProvider(this, factory).get(AdminViewModel::class.java);
        var adapter: AdminQuestionAdapter = AdminQuestionAdapter(this, vm, mode)
        mBinding.recyclerView.adapter = adapter
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this)

        vm.isLoading.observe(this) {
            if(it) mLoadingDialog = showLoading();
            else {
                hideLoading(mLoadingDialog);
                // Ending a load also stops the swipe-refresh spinner if a pull-to-refresh started
                // it.
                if(mBinding.layoutSwipeRefresh.isRefreshing){
                    mBinding.layoutSwipeRefresh.isRefreshing = false
                }
            }
        }

        vm.arrQuestion.observe(this){
            mBinding.boardList = it
            adapter.setData(ArrayList(it))
        }

        // Only TYPE_QUESTION loads the question collection. Any other type, including a missing
        // one, loads the cooperation collection.
        if(type == AppConstants.TYPE_QUESTION) {
            vm.getQuestionData(AppConstants.COLLECTION_GROOT_QUESTION)
        }else{
            vm.getQuestionData(AppConstants.COLLECTION_GROOT_COOPERRATE)
        }
    }

    override fun releaseResources() {
    }

    override fun onStoragePermissionGranted(requestCode: Int) {
    }

}
