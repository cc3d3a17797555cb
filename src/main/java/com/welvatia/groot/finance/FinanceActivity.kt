/*
 * Shows finance statistics as three pager tabs (daily, monthly, chart) for one date, which comes
 * from the launching intent's "date" extra or defaults to now and reaches each fragment as a
 * "currentDate" argument. setupViews sets up the toolbar, reads the date, builds the pager and
 * then offers a one-time tutorial. On every resume a logged-out user is sent to the main activity
 * and this screen closes. updateData and activity results are forwarded to the monthly and chart
 * fragments, which callers reach through the public fragment fields.
 */
package com.welvatia.groot.finance

import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.base2.ActivityNavigator
import app.base2.AppConstants
import app.base2.ConsentActivity
import app.base2.DateUtils
import app.databinding.StatisticBinding
import app.pager.TabPagerAdapter
import app.prefs.PrefsHelper
import com.welvatia.groot.R
import com.welvatia.groot.auth.GrootAuthManager
import finance.FinanceChartFragment
import finance.FinanceListFragment
import java.util.Calendar
import ui.dialog.TutorialDialogFragment

class FinanceActivity : ConsentActivity() {

    lateinit var binding: StatisticBinding

    lateinit var mDailyFinanceFragment: FinanceFragment
    lateinit var mGraphFinanceFragment: FinanceChartFragment
    lateinit var mMonthlyFinanceFragment: FinanceListFragment

    /**
     * Defaults to the current moment; replaced only when the intent carries a "date" string.
     */
    private var selectedDate = Calendar.getInstance()

    override fun onCreate(savedInstanceState: Bundle?) {
        // The binding is inflated before super.onCreate, so it is already assigned for any setup
        // the base class runs there.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_statistic)
        super.onCreate(savedInstanceState)
    }

    override fun setupViews() {

        binding.toolbar.setTitleText(getString(R.string.app_finance_title))
        binding.toolbar.leftButton.setOnClickListener { closeOnBack() }

        val intent = intent
        if (intent != null) {
            val strSelDate = intent.getStringExtra("date")
            if (strSelDate != null) {
                // If no "date" extra is present, selectedDate keeps today's value.
                selectedDate = DateUtils.convertStringToCalendar(strSelDate)
            }
        }

        initPager()

        showTutorialDialog()
    }

    /**
     * Fragments already held by supportFragmentManager, such as those restored after recreation,
     * are reused rather than duplicated. Arguments are set only on fragments that have none, so a
     * restored fragment keeps the date it was first given. One bundle is shared by all three.
     */
    fun initPager() {
        binding.viewpager.offscreenPageLimit = 0
        val pagerAdapter = TabPagerAdapter(supportFragmentManager)
        binding.tabs.setupWithViewPager(binding.viewpager)
        binding.viewpager.adapter = pagerAdapter

        val bundle = Bundle()
        // The date is converted with DateUtils.convertDateToStoreData before it goes into the
        // bundle.
        bundle.putString("currentDate", DateUtils.convertDateToStoreData(selectedDate.timeInMillis))

        mDailyFinanceFragment = supportFragmentManager.fragments.filterIsInstance<FinanceFragment>().firstOrNull() ?: FinanceFragment()
        if (mDailyFinanceFragment.arguments == null) mDailyFinanceFragment.arguments = bundle

        mMonthlyFinanceFragment = supportFragmentManager.fragments.filterIsInstance<FinanceListFragment>().firstOrNull() ?: FinanceListFragment()
        if (mMonthlyFinanceFragment.arguments == null) mMonthlyFinanceFragment.arguments = bundle

        mGraphFinanceFragment = supportFragmentManager.fragments.filterIsInstance<FinanceChartFragment>().firstOrNull() ?: FinanceChartFragment()
        if (mGraphFinanceFragment.arguments == null) mGraphFinanceFragment.arguments = bundle

        // Tab order follows the order of the addFragment calls: daily, then monthly, then graph.
        pagerAdapter.addFragment(mDailyFinanceFragment, getString(R.string.stat_tab_title_daily))
        pagerAdapter.addFragment(
            mMonthlyFinanceFragment,
            getString(R.string.stat_tab_title_monthly)
        )
        pagerAdapter.addFragment(mGraphFinanceFragment, getString(R.string.stat_tab_title_graph))
        pagerAdapter.notifyDataSetChanged()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (mGraphFinanceFragment != null) {
            // Only the chart fragment receives activity results.
            mGraphFinanceFragment.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onStoragePermissionGranted(requestCode: Int) {}

    override fun releaseResources() {}

    override fun onResume() {
        super.onResume()
        // Checked on every resume, so logging out elsewhere closes this screen when the user
        // returns to it.
        if (!GrootAuthManager.instance.isLogin) {
            ActivityNavigator.gotoMainActivity(this)
            finish()
        }

    }

    private fun closeOnBack() {
        finish()
        // The transition is applied after finish so that it animates this screen's exit.
        ActivityNavigator.flingFromRightToLeft(this)
    }

    /**
     * The flag reads false when unset, so the tutorial shows on first use. It is saved as true
     * only in onDismiss, so the tutorial shows again until the user dismisses it.
     */
    fun showTutorialDialog() {
        if (!PrefsHelper.getBooleanValuePref(
                this,
                PrefsHelper.sharedFileName,
                AppConstants.SHARED_KEY_TUTORIAL_FINANACE,
                false
            )
        ) {
            val tutorialImages = arrayListOf<Int>(
                R.drawable.tutorial_income
            )
            val tutorialDialogFragment = TutorialDialogFragment(
                this,
                tutorialImages,
                object : TutorialDialogFragment.DismissListener {
                    override fun onDismiss() {
                        PrefsHelper.addBooleanValuePref(
                            this@FinanceActivity,
                            PrefsHelper.sharedFileName,
                            AppConstants.SHARED_KEY_TUTORIAL_FINANACE,
                            true
                        )
                    }
                })
            tutorialDialogFragment.show(supportFragmentManager, "")
        }
    }

    fun updateData(){
        // The daily fragment is not refreshed here; only monthly and chart data are reloaded.
        mMonthlyFinanceFragment?.updateData()
        mGraphFinanceFragment?.updateData()
    }

}
