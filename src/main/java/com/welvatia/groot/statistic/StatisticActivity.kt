/*
 * Shows the statistics screen: a toolbar with back and PDF download buttons above a tabbed pager
 * of four statistic pages. setupViews wires the toolbar and then builds the pager. The fourth tab
 * depends on the signed-in user's premium flag, which is read only once, when the pager is built.
 * A profile result that reports a change closes the screen.
 */
package com.welvatia.groot.statistic

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import app.base2.ActivityNavigator
import app.base2.AnalyticsConstants
import app.base2.AppConstants
import app.base2.ConsentActivity
import com.welvatia.groot.R
import com.welvatia.groot.auth.GrootAuthManager
import app.databinding.StatisticBinding
import app.pager.TabPagerAdapter
import app.statistic.CalendarStatFragment
import app.statistic.CalendarStatFragment2
import app.statistic.PremiumPromoFragment
import app.statistic.StatisticFragment
import app.statistic.StatisticFragment2

class StatisticActivity : ConsentActivity() {
	lateinit var binding: StatisticBinding


	override fun setupViews() {
		binding.toolbar.setTitleText(getString(R.string.navigation_bar_stat))
		binding.toolbar.leftButton.setOnClickListener {
			finish()
			ActivityNavigator.flingFromRightToLeft(this)
		}
		binding.toolbar.setRightBtnImageResource(R.drawable.ic_download)
		binding.toolbar.setVisibilityRightBtn(View.VISIBLE)
		// Logs the download event before it opens the download screen.
		binding.toolbar.rightButton.setOnClickListener {
			sendAnalyticsEvent(AnalyticsConstants.EVENT_DOWNLOAD_PDF, AnalyticsConstants.EVENT_PREMIUM, AnalyticsConstants.PARAMETER_DOWNLOAD_PDF_TOP)

			ActivityNavigator.gotoDownloadActivity(this)
		}

		initPager()
	}

	override fun releaseResources() {
	}

	fun initPager(){
		binding.viewpager.offscreenPageLimit = 0

		val adapter = TabPagerAdapter(supportFragmentManager)
		// The tabs are linked to the pager before the adapter is set and filled, so they follow
		// later adapter changes. The notifyDataSetChanged call below makes them pick up the four
		// titles that were added after attachment.
		binding.tabs.setupWithViewPager(binding.viewpager)

		binding.viewpager.adapter = adapter

		// The tab order is daily, weekly, monthly, then graph, because tab positions follow the
		// order of the addFragment calls.
		adapter.addFragment(CalendarStatFragment(), getString(R.string.stat_tab_title_daily))
		adapter.addFragment(CalendarStatFragment2(), getString(R.string.stat_tab_title_weekly))
		adapter.addFragment(StatisticFragment(), getString(R.string.stat_tab_title_monthly))

		// The graph tab shows the chart for premium users and a promotion otherwise
		if (GrootAuthManager.getInstance().authUserData.isPremium){
			adapter.addFragment(StatisticFragment2(), getString(R.string.stat_tab_title_graph))
		}else{
			adapter.addFragment(PremiumPromoFragment(), getString(R.string.stat_tab_title_graph))
		}

		adapter.notifyDataSetChanged()
	}

	override fun onStoragePermissionGranted(requestCode: Int) {
	}

	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)
		// Only the profile request that returns PROFILE_RESULT_CHANGED finishes the activity, and
		// every other result leaves it open.
		if (requestCode == AppConstants.PROFILE_REQUEST_CODE && resultCode == AppConstants.PROFILE_RESULT_CHANGED){
			finish()
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		binding = DataBindingUtil.setContentView(this, R.layout.activity_statistic)
		super.onCreate(savedInstanceState)
	}
}
