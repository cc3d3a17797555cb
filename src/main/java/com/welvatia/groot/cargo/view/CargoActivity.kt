/*
 * Hosts cargo reports in two tabs, monthly first and yearly second, using a ViewPager linked to a
 * TabLayout. initPager builds the adapter and reuses fragments the FragmentManager already holds,
 * and moveToMonthTab relies on that tab order. When a screen started with CARGE_REQUEST_CODE
 * returns CARGE_RESULT_CODE, both tabs reload. A logged-out user is sent back to the main screen
 * on resume.
 */
package com.welvatia.groot.cargo.view

import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.base2.ActivityNavigator
import app.base2.AppConstants
import app.base2.ConsentActivity
import app.base2.DateUtils
import com.welvatia.groot.R
import com.welvatia.groot.auth.GrootAuthManager
import app.databinding.StatisticBinding
import app.pager.TabPagerAdapter
import app.prefs.PrefsHelper
import app.report.dialog.MonthlyCargoFragment
import app.report.dialog.YearlyCargoFragment
import ui.dialog.TutorialDialogFragment
import java.util.Calendar

class CargoActivity : ConsentActivity() {
    // View binding instance for Cargo UI
    lateinit var binding: StatisticBinding

    // Adapter for the monthly and yearly tabs
    private var pagerAdapter: TabPagerAdapter? = null

    // Tab pages for cargo month/year reports
    var mMonthlyCargoFragment: MonthlyCargoFragment? = null
    var mYearlyCargoFragment: YearlyCargoFragment? = null

    /**
     * The lateinit binding is set before super.onCreate so it exists before anything reads it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_statistic)
        super.onCreate(savedInstanceState)
    }

    override fun setupViews() {
        binding.toolbar.setTitleText(getString(R.string.main_ic_dump))
        binding.toolbar.leftButton.setOnClickListener {
            finish()
            ActivityNavigator.flingFromRightToLeft(this)
        }

        // Parses the optional "date" extra; the result is not used
        val dateExtra = intent?.getStringExtra("date")
        if (dateExtra != null) {
            DateUtils.convertStringToCalendar(dateExtra)
        }

        initPager()

        showTutorialDialog()
    }

    override fun releaseResources() {
    }

    override fun onResume() {
        super.onResume()

        // Checked on every resume, not only when the screen is first created.
        if(!GrootAuthManager.getInstance().isLogin()) {
            // Returns to the main screen when the user is logged out
            ActivityNavigator.gotoMainActivity(this)
            finish()
        }
    }

    fun initPager() {
        // ViewPager treats values below 1 as 1, so one neighbouring page is still kept alive.
        binding.viewpager.offscreenPageLimit = 0

        pagerAdapter = TabPagerAdapter(supportFragmentManager)

        binding.tabs.setupWithViewPager(binding.viewpager)
        binding.viewpager.adapter = pagerAdapter

        // After recreation, the FragmentManager may already hold these fragments, and reusing the
        // first one found avoids a second copy of each tab.
        mMonthlyCargoFragment = supportFragmentManager.fragments.filterIsInstance<MonthlyCargoFragment>().firstOrNull() ?: MonthlyCargoFragment()
        mYearlyCargoFragment = supportFragmentManager.fragments.filterIsInstance<YearlyCargoFragment>().firstOrNull() ?: YearlyCargoFragment()

        // The order of addFragment sets the tab positions: monthly at 0 and yearly at 1.
        pagerAdapter?.addFragment(mMonthlyCargoFragment!!, getString(R.string.stat_tab_title_monthly))
        pagerAdapter?.addFragment(mYearlyCargoFragment!!, getString(R.string.stat_tab_title_yearly))
        pagerAdapter?.notifyDataSetChanged()
    }

    /**
     * Call this only after initPager. The cast assumes page 0 is the monthly fragment and throws
     * if the adapter is missing or the order changes.
     */
    fun moveToMonthTab(currentData: Calendar) {
        binding.viewpager.setCurrentItem(0, true)
        val fragment = pagerAdapter?.getItem(0)
        (fragment as MonthlyCargoFragment).moveToMonth(currentData)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)

        // Both codes must match, and any other result leaves the tabs unchanged. The safe calls
        // skip fragments that have not been created.
        if(requestCode == AppConstants.CARGE_REQUEST_CODE && resultCode == AppConstants.CARGE_RESULT_CODE) {
            // Refresh both tabs when cargo data changed
            mYearlyCargoFragment?.dataChanged()
            mMonthlyCargoFragment?.dataChanged()
        }
    }

    fun showTutorialDialog() {
        // The flag is set only when the dialog is dismissed, so the single cargo page reappears on
        // each setup until the tutorial has been dismissed once.
        if(!PrefsHelper.getBooleanValuePref(this, PrefsHelper.getSharedFileName(), AppConstants.SHARED_KEY_TUTORIAL_CARGO, false)) {
            val drawIds: ArrayList<Int> = arrayListOf(R.drawable.tutorial_cargo)
            val tutorialDialog = TutorialDialogFragment(this, drawIds,
                object : TutorialDialogFragment.DismissListener {
                    override fun onDismiss() {
                        PrefsHelper.addBooleanValuePref(
                            this@CargoActivity, PrefsHelper.getSharedFileName(),
                            AppConstants.SHARED_KEY_TUTORIAL_CARGO, true
                        )
                    }
                }
            )
            tutorialDialog.show(supportFragmentManager, "")
        }
    }

    override fun onStoragePermissionGranted(requestCode: Int) {
    }
}
