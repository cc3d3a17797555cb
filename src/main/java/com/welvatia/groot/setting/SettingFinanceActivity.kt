/*
 * Hosts the finance settings screen and swaps an income and an expense settings fragment in one
 * container when either of two buttons is tapped. The income tab appears first once setupViews
 * runs. The selected button is tinted with its own color, and the other button falls back to
 * groot_color9.
 */
package com.welvatia.groot.setting

import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.base2.ConsentActivity
import com.welvatia.groot.R
import app.databinding.ActivitySettingFinanceBinding
import finance2.ExpenseSettingFragment
import finance2.IncomeSettingFragment

class SettingFinanceActivity : ConsentActivity() {
	lateinit var binding: ActivitySettingFinanceBinding

	private var incomeFragment: IncomeSettingFragment? = null
	private var expenseFragment: ExpenseSettingFragment? = null

	override fun setupViews() {
		binding.toolbar.setTitleText(getString(R.string.setting_finance_activity_title))
		binding.toolbar.leftButton.setOnClickListener { onBackPressed() }
		binding.settingIncomeBtn.setOnClickListener { showIncomeTab() }
		binding.settingExpenseBtn.setOnClickListener { showExpenseTab() }

		showIncomeTab()
	}

	override fun releaseResources() {
	}

	/**
	 * Each switch builds a new fragment and replaces the container's content, so the previous
	 * tab's fragment instance is not reused. The income fragment's onBackPress is called first, if
	 * one exists.
	 */
	private fun showExpenseTab(){
		incomeFragment?.onBackPress()
		expenseFragment = ExpenseSettingFragment()
		supportFragmentManager.beginTransaction().replace(R.id.container, expenseFragment!!).commit()

		binding.settingIncomeBtn.setBackgroundColor(ContextCompat.getColor(this, R.color.groot_color9))
		binding.settingExpenseBtn.setBackgroundColor(ContextCompat.getColor(this, R.color.groot_expense))
	}

	private fun showIncomeTab(){
		expenseFragment?.onBackPress()
		incomeFragment = IncomeSettingFragment()
		supportFragmentManager.beginTransaction().replace(R.id.container, incomeFragment!!).commit()

		binding.settingIncomeBtn.setBackgroundColor(ContextCompat.getColor(this, R.color.groot_income))
		binding.settingExpenseBtn.setBackgroundColor(ContextCompat.getColor(this, R.color.groot_color9))
	}

	override fun onStoragePermissionGranted(requestCode: Int) {
		// nothing to do
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		// The binding is assigned before super.onCreate, so the lateinit field is already set for
		// any base-class code reached from there.
		binding = DataBindingUtil.setContentView(this, R.layout.activity_setting_finance)
		super.onCreate(savedInstanceState)
	}
}
