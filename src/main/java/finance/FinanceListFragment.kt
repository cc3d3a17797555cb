/*
 * Shows a user's finance records for one billing period as a list grouped by day, with income,
 * expense, cash and card totals and a month switcher. onViewCreated reads the starting month from
 * the arguments, sets up the banner ad and, once a user id exists, calls loadFinanceData. That
 * method works out the date range, queries the store and, in its callback, fills financeItems,
 * builds per-day FinanceSummary groups for FinanceMonthlyAdapter and refreshes the totals through
 * updateSummary. Prev and next clicks shift currentDate and reload, and loadSeq lets only the
 * newest request's reply touch the view. onLoaded and onDataChanged show the flat records through
 * setView instead.
 */
package finance

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import app.base2.ActivityNavigator
import app.base2.AppConstants
import app.base2.DateUtils
import app.data.StoreDataManager as FirestoreHelper
import query.FilterOperator
import query.DocumentPath as QueryCondition
import query.QueryFilter
import app.databinding.FragmentMonthlyFinanceBinding
import app.finance.FinanceRecord
import app.finance.FinanceSummary
import logging.Logger
import app.prefs.PrefsHelper
import com.google.android.gms.ads.AdView
import com.welvatia.groot.auth.GrootAuthManager
import com.welvatia.thanos.auth.ThanosAuthManager
import app.ads.BaseAdActivity as BaseActivity
import java.util.Calendar
import java.util.Comparator
import java.util.Locale

class FinanceListFragment : Fragment(), DataChangeListener {
    lateinit var binding: FragmentMonthlyFinanceBinding
    lateinit var mContext: Context
    private lateinit var bannerAd: AdView


    /**
     * Month being viewed; the prev and next handlers change this same Calendar in place before
     * reloading.
     */
    private var currentDate = Calendar.getInstance()
    /**
     * Raw records for the current period, read by updateSummary and setView and rebuilt on every
     * load.
     */
    private val financeItems: ArrayList<FinanceRecord> = ArrayList()
    private var adapter: FinanceAdapter? = null

    /**
     * Per-day groups handed to FinanceMonthlyAdapter; replaced with a fresh list at the start of
     * each load.
     */
    private var arrDay: ArrayList<FinanceSummary>? = null
    /**
     * Incremented by each load; a callback whose captured value no longer matches belongs to an
     * older request and is ignored.
     */
    private var loadSeq = 0



    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentMonthlyFinanceBinding.inflate(inflater)
        return binding.root
    }

    @SuppressLint("SetTextI18n")
    private fun loadFinanceData() {
        try {
            // Cleared before the query, so a failed load leaves updateSummary showing zero totals.
            financeItems.clear()
            val seq = ++loadSeq
            // Hiding the next button while viewing the current month keeps navigation from moving
            // into later months.
            if (DateUtils.isThisMonth(currentDate)) {
                binding.calendarNextButton.visibility = View.INVISIBLE
            } else {
                binding.calendarNextButton.visibility = View.VISIBLE
            }

            arrDay = ArrayList()

            // By default the range is the whole calendar month, in the store's integer date form.
            var startDate = DateUtils.getFirstDayOnMonth(currentDate).toInt()
            var endDate = DateUtils.getLastDayOnMonth(currentDate).toInt()

            // Falls back to 29 when no cycle end day is saved, and any value of 29 or more keeps
            // the calendar-month range.
            val lastDate = PrefsHelper.getIntValuePref(
                mContext,
                PrefsHelper.getSharedFileName(),
                AppConstants.SHARED_KEY_LAST_DATE,
                29
            )

            setDisplayDate()

            // A cycle end day below 29 makes the range run from the day after it to that day a month later
            if (lastDate < 29) {
                // Example for a March view: an end day of 10 gives March 11 to April 10, while an
                // end day of 20 gives February 21 to March 20.
                if (lastDate < 15) {
                    val fromCal = currentDate.clone() as Calendar

                    fromCal.set(Calendar.DATE, lastDate + 1)
                    val toCal = currentDate.clone() as Calendar
                    toCal.add(Calendar.MONTH, 1)
                    toCal.set(Calendar.DATE, lastDate)

                    startDate = DateUtils.convertDateToStoreData(fromCal.timeInMillis).toInt()
                    endDate = DateUtils.convertDateToStoreData(toCal.timeInMillis).toInt()

                } else {
                    val fromCal = currentDate.clone() as Calendar
                    fromCal.add(Calendar.MONTH, -1)
                    fromCal.set(Calendar.DATE, lastDate + 1)
                    val toCal = currentDate.clone() as Calendar
                    toCal.set(Calendar.DATE, lastDate)

                    startDate = DateUtils.convertDateToStoreData(fromCal.timeInMillis).toInt()
                    endDate = DateUtils.convertDateToStoreData(toCal.timeInMillis).toInt()
                }
            }

            // If no user id is set, the !! throws here, the catch below logs it and no query runs.
            val conditions: ArrayList<QueryCondition> = java.util.ArrayList()
            conditions.add(QueryCondition(AppConstants.COLLECTION_AUTH,
                GrootAuthManager.getInstance().userID!!
            ))

            // Both bounds are inclusive on the stored "date" field.
            val conditions2: ArrayList<QueryFilter> = java.util.ArrayList()
            conditions2.add(QueryFilter("date",startDate,FilterOperator.GREATER_EQUAL ))
            conditions2.add(QueryFilter("date",endDate,FilterOperator.LESS_EQUAL ))

            FirestoreHelper.getInstance().getQueryStoreData(conditions,
                AppConstants.COLLECTION_GROOT_FINANCE, conditions2, object : FirestoreHelper.CollectionListener{
                    override fun onSuccessGetData(data: ArrayList<Map<String, Any?>>) {
                        if (seq != loadSeq) return
                        // Any successful reply, even one with no rows, shows the list layout
                        // rather than the empty view.
                        binding.financeListviewLayout.visibility = View.VISIBLE
                        binding.emptyView.visibility = View.GONE
                        val len = data.size
                        for (i in 0 until len){
                            val item = data[i]
                            val record = FinanceRecord()
                            // Numeric fields are read through their string form, so a missing
                            // field gives "null" and the number parse throws.
                            record.financeType = item["financeType"].toString().toInt()
                            record.moneyType = item["moneyType"].toString().toInt()
                            record.money = item["money"].toString().toFloat()
                            record.desc = item["desc"]?.toString()
                            record.id = item["id"].toString()
                            val memo = item["memo"]
                            if(memo != null){
                                record.memo = memo as String
                            }

                            val intDate = item["date"]
                            if (intDate != null) {
                                // The stored date must come back as a Long for this cast.
                                record.date = (intDate as Long).toInt()
                            }

                            financeItems.add(record)
                        }


                        if (financeItems.size > 1) {
                            financeItems.sortWith(DateIdComparator())
                        }

                        // groupBy keeps first-appearance order, so day groups follow the
                        // date-descending sort above.
                        financeItems.groupBy { it.date }
                            .forEach {
                                val data = FinanceSummary()
                                for (i in it.value.indices) {
                                    // Every record in a group shares the same date, so repeating
                                    // this assignment leaves the group's date unchanged.
                                    data.date = DateUtils.convertStringToCalendar(
                                        it.value[i].date.toString()
                                    )
                                    if (it.value[i].financeType == AppConstants.FINANCE_INPUT_INCOME) {
                                        data.income += it.value[i].money
                                    } else {
                                        data.expense += it.value[i].money
                                    }
                                }
                                // Example: a day with 100 of income and 30 of expense gets a daily
                                // net of 70.
                                data.dailynetIncome = data.income - data.expense
                                data.arrFinanceData = java.util.ArrayList(it.value)
                                arrDay?.add(data)
                            }



                        if (arrDay != null) {
                            val monthlyFinanceAdapter = FinanceMonthlyAdapter(
                                mContext,
                                arrDay!!,
                                DetailSelectListener(this@FinanceListFragment)
                            )
                            binding.financeListview.adapter = monthlyFinanceAdapter
                        }

                        updateSummary()
                    }

                    override fun onFailGetData(e: Exception) {
                        if (seq != loadSeq) return
                        binding.financeListviewLayout.visibility = View.GONE
                        binding.emptyView.visibility = View.VISIBLE

                        updateSummary()
                    }

                })

        } catch (ie: Exception) {
            Logger.e(ie.message)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val param = arguments
        // The "currentDate" argument must be present, since the !! throws without it.
        currentDate = DateUtils.convertStringToCalendar(param?.getString("currentDate")!!)

        binding.calendarPrevButton.setOnClickListener { view: View? -> onPrevMonthClick(view) }
        binding.calendarNextButton.setOnClickListener { view: View? -> onNextMonthClick(view) }
        // The empty view shows until the first query reply arrives.
        binding.financeListviewLayout.visibility = View.GONE
        binding.emptyView.visibility = View.VISIBLE

        bannerAd = AdView(mContext)

        // When ads are on, the context must be the ad base activity, because both the ad size and
        // the ad request come from it.
        val isShowAD = DateUtils.checkShowAD(mContext)
        if (isShowAD) {
            binding.adFramelayout.addView(bannerAd)
            bannerAd.adSize = (mContext as BaseActivity).getAdSize(binding.adFramelayout)
            bannerAd.adUnitId = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"
            bannerAd.loadAd((mContext as BaseActivity).loadAdRequest())
        } else {
            binding.adFramelayout.visibility = View.GONE

            // With no ad, the container is hidden and the content's bottom margin is zeroed; this
            // cast needs the parent to be a LinearLayout.
            val params = binding.layoutFinance.layoutParams as LinearLayout.LayoutParams
            params.bottomMargin = 0
        }

        // Fills the totals with zeros before any data arrives.
        updateSummary()

        // With no user id yet, the session is set up first and data loads only on success; on
        // failure nothing loads and the empty view stays.
        if (GrootAuthManager.getInstance().userID == null){
            GrootAuthManager.getInstance().init(mContext, object : ThanosAuthManager.OnSessionUpdateResultListener{
                override fun onSuccessSessionUpdate() {
                    loadFinanceData()
                }

                override fun onFailSession(failMessage: String) {

                }
            })
        }else{
            loadFinanceData()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setView() {
        if (financeItems.size > 0) {
            binding.financeListviewLayout.visibility = View.VISIBLE
            binding.emptyView.visibility = View.GONE
            adapter = FinanceAdapter(mContext, financeItems)
            binding.financeListview.adapter = adapter
        } else {
            binding.financeListviewLayout.visibility = View.GONE
            binding.emptyView.visibility = View.VISIBLE
        }
        updateSummary()
    }

    @SuppressLint("SetTextI18n")
    fun setDisplayDate() {
        binding.calendarDateDisplay.text =
            DateUtils.getModifiedLocaleDateforMonth(Locale.getDefault(),
                currentDate.timeInMillis)
    }

    private fun onPrevMonthClick(view: View?) {
        currentDate.add(Calendar.MONTH, -1)
        loadFinanceData()
    }

    private fun onNextMonthClick(view: View?) {
        currentDate.add(Calendar.MONTH, 1)
        loadFinanceData()
    }

    /**
     * Splits every record by finance type and money type: anything not income counts as expense,
     * and anything not cash counts as card. Example: income of 50 in cash and 20 by card with
     * expenses of 10 in cash and 40 by card gives a cash balance of 40, a card balance of -20 and
     * a net of 20.
     */
    private fun updateSummary() {
        var incomeAll = 0f
        var incomeCard = 0f
        var incomeCash = 0f
        var expenseAll = 0f
        var expenseCard = 0f
        var expenseCash = 0f
        var allCash = 0f
        var allCard = 0f
        var totalIncome = 0f

        for (i in financeItems.indices) {
            if (financeItems[i].financeType == AppConstants.FINANCE_INPUT_INCOME) {
                if (financeItems[i].moneyType == AppConstants.FINANCE_MONEY_CASH) {
                    incomeCash += financeItems[i].money
                } else {
                    incomeCard += financeItems[i].money
                }
            } else  // Expense
            {
                if (financeItems[i].moneyType == AppConstants.FINANCE_MONEY_CASH) {
                    expenseCash += financeItems[i].money
                } else {
                    expenseCard += financeItems[i].money
                }
            }
        }

        incomeAll = incomeCard + incomeCash
        expenseAll = expenseCard + expenseCash
        allCash = incomeCash - expenseCash
        allCard = incomeCard - expenseCard
        totalIncome = incomeAll - expenseAll

        binding.incomeCard.text = DateUtils.getMoneyLocaleValue(incomeCard)
        binding.incomeCash.text = DateUtils.getMoneyLocaleValue(incomeCash)
        binding.expenseCard.text = DateUtils.getMoneyLocaleValue(expenseCard)
        binding.expenseCash.text = DateUtils.getMoneyLocaleValue(expenseCash)
        binding.incomeAll.text = DateUtils.getMoneyLocaleValue(incomeAll)
        binding.expenseAll.text = DateUtils.getMoneyLocaleValue(expenseAll)
        binding.allCard.text = DateUtils.getMoneyLocaleValue(allCard)
        binding.allCash.text = DateUtils.getMoneyLocaleValue(allCash)
        binding.netIncome.text = DateUtils.getMoneyLocaleValue(totalIncome)
    }

    override fun onLoaded() {
        setView()
    }

    override fun onDataChanged() {
        setView()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // bannerAd is assigned in onViewCreated, so it exists by the time the view is destroyed.
        binding.adFramelayout.removeAllViews()
        bannerAd.destroy()

        // Cleared so a re-created view starts with empty totals.
        financeItems.clear()
    }

    /**
     * Opens the finance screen for the tapped day, passing that day in the store's date form.
     */
    private class DetailSelectListener(fragment: FinanceListFragment) :
        OnSelectDetailListener {
        private val financeListFragment: FinanceListFragment = fragment
        override fun onSelectDetail(calendar: Calendar) {
            ActivityNavigator.gotoFinanceActivity(
                financeListFragment.mContext,
                DateUtils.convertDateToStoreData(calendar.timeInMillis)
            )
        }
    }

    /**
     * Public entry point for reloading the current period from outside the fragment.
     */
    fun updateData() {
        loadFinanceData()
    }

    // Sorts by date, then id, descending
    private class DateIdComparator : Comparator<Any> {
        /**
         * Passing o2 before o1 reverses the order. Ids are compared as strings, so "9" sorts ahead
         * of "10", and any item that is not a FinanceRecord throws on the cast.
         */
        @SuppressLint("NewApi")
        override fun compare(o1: Any, o2: Any): Int {
            return compareValuesBy(o2 as FinanceRecord, o1 as FinanceRecord, { it.date }, { it.id.toString() })
        }
    }
}
