/*
 * Shows the app information screen: a toolbar with a close button, links to three terms pages and
 * the open-source licence screen, and a version line comparing the installed build with the latest
 * one stored remotely. setupViews wires each click listener to a private handler and then starts
 * loadVersionInfo. That call fetches the app info document, reveals the update button when the
 * stored version code is higher than the installed one, and writes both versions into the version
 * text.
 */
package com.welvatia.groot.common

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import app.base2.ActivityNavigator
import app.base2.AppConstants
import app.base2.ConsentActivity
import app.base2.DateUtils
import app.data.StoreDataManager
import app.databinding.ActivityAppInfoBinding
import com.welvatia.groot.R
import query.DocumentPath

class AppInfoActivity : ConsentActivity() {

    /**
     * Assigned in onCreate and read by setupViews and every handler; it must be set before any of
     * them run.
     */
    lateinit var binding: ActivityAppInfoBinding

    /**
     * The binding is assigned before super.onCreate because setupViews reads it, and reading a
     * lateinit property before it is set throws UninitializedPropertyAccessException.
     */
    override fun onCreate(bundle: Bundle?) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_app_info)
        super.onCreate(bundle)
    }

    /**
     * Each terms handler uses the tapped row's own label as the web page title and loads the
     * matching URL from string resources, so changing a label also changes the web view title.
     */
    private fun onTermLocationClick(activity: AppInfoActivity, view: View?) {
        val termTitle = activity.binding.appInfoTermLocation.text.toString()
        val termUrl = activity.getString(R.string.html_location_url)
        ActivityNavigator.gotoWebViewActivity(activity,termTitle,termUrl)
    }

    private fun onTermAccessClick(activity: AppInfoActivity, view: View?) {
        val termTitle = activity.binding.appInfoTermAccess.text.toString()
        val termUrl = activity.getString(R.string.html_term_access_url)
        ActivityNavigator.gotoWebViewActivity(activity,termTitle,termUrl)
    }

    private fun onTermPersonalClick(activity: AppInfoActivity, view: View?) {
        val termTitle = activity.binding.appInfoTermPersonal.text.toString()
        val termUrl = activity.getString(R.string.html_personal_url)
        ActivityNavigator.gotoWebViewActivity(activity,termTitle,termUrl)
    }

    private fun onOpenSourceClick(activity: AppInfoActivity, view: View?) {
        ActivityNavigator.gotoOpenSourceLicenseActivityActivity(activity)
    }

    /**
     * finish is called first, and the right-to-left transition is then applied to that closing
     * activity.
     */
    private fun onCloseClick(activity: AppInfoActivity, view: View?) {
        activity.finish()
        ActivityNavigator.flingFromRightToLeft(activity)
    }

    private fun onUpdateClick(activity: AppInfoActivity, view: View?) {
        ActivityNavigator.gotoMarketPage(activity)
    }


    /**
     * The loading indicator is hidden on both success and failure; on failure the update button
     * keeps its layout visibility and the version text is left unchanged.
     */
    private fun loadVersionInfo() {
        val loadingKey = showLoading()
        val referencePathList = ArrayList<DocumentPath>().apply {
            add(DocumentPath(AppConstants.COLLECTION_GROOT_APP, AppConstants.COLLECTION_GROOT_INFO))
        }
        StoreDataManager.instance.getDocumentStoreData(referencePathList,
            object : StoreDataManager.DocumentListener {
                override fun onFailGetData(e: Exception?) {
                    hideLoading(loadingKey)
                }
                override fun onSuccessGetData(data: Map<String, Any>) {
                    hideLoading(loadingKey)
                    // versionCode goes through toString before toInt, so a missing field becomes
                    // "null" and toInt throws NumberFormatException. For example, a stored code of
                    // 12 with an installed code of 11 shows the update button, while 11 against 11
                    // leaves it hidden.
                    val lastVersionCode = data["versionCode"].toString().toInt()
                    val lastVersionName = data["versionName"].toString()
                    if(lastVersionCode > DateUtils.getVersionCode(this@AppInfoActivity)){
                        binding.updateBtn.visibility = View.VISIBLE
                    }
                    val currentVersionInfo = DateUtils.getVersionInfo(this@AppInfoActivity)
                    // The text reads installed-version info, a slash, then the stored versionName.
                    binding.appInfoVersionValue.text = "$currentVersionInfo / $lastVersionName"
                }
            })
    }

    override fun setupViews() {
        val titleText = getString(R.string.navigation_bar_app_info)
        binding.toolbar.setTitleText(titleText)
        val activity = this
        binding.updateBtn.setOnClickListener { v -> onUpdateClick(this, v) }
        binding.toolbar.getLeftButton()
            .setOnClickListener { v -> onCloseClick(activity, v) }
        binding.appInfoTermAccess.setOnClickListener { v -> onTermAccessClick(activity,v) }
        binding.appInfoTermPersonal.setOnClickListener { v -> onTermPersonalClick(activity,v) }
        binding.appInfoTermLocation.setOnClickListener { v -> onTermLocationClick(activity,v) }
        binding.appInfoOpenSource.setOnClickListener { v -> onOpenSourceClick(activity,v) }

        // The version is fetched each time setupViews runs, after all listeners are attached.
        loadVersionInfo()
    }

    override fun onStoragePermissionGranted(requestCode: Int) {
        // nothing
    }

    override fun releaseResources() {
        // nothing
    }
}
