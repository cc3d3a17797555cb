/*
 * Shows a month's finance records as a pie chart and a ranked list, split into an income tab and
 * an expense tab, and only for premium users. loadFinanceData works out a date range from
 * currentDate and a saved day preference, then queries the user's finance collection. Its callback
 * fills financeItems and dailyGroups and then calls setChartView. setChartView sums the records of
 * the selected tab by description into percentage slices for the chart, the list adapter and the
 * click listener. Month navigation, tab clicks, onDataChanged and updateData all go back through
 * loadFinanceData, and loadGeneration makes sure only the newest query's response is applied.
 */
package finance

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.base2.ActivityNavigator
import app.base2.AnalyticsConstants
import app.base2.AppConstants
import app.base2.ConsentActivity
import app.base2.DateUtils
import app.data.StoreDataManager as FirestoreHelper
import query.DocumentPath
import query.FilterOperator
import query.QueryFilter
import app.databinding.FragmentGraphFinanceBinding
import app.finance.FinanceRecord
import app.finance.FinanceSummary
import app.prefs.PrefsHelper
import logging.Logger
import com.github.mikephil.charting.utils.ColorTemplate
import com.welvatia.groot.R
import com.welvatia.groot.auth.GrootAuthManager
import java.util.Calendar
import java.util.LinkedHashMap
import java.util.Locale

@SuppressLint("NonConstantResourceId")
class FinanceChartFragment : Fragment(), DataChangeListener {

    lateinit var binding: FragmentGraphFinanceBinding
    /**
     * Per-day totals built from the latest query, one FinanceSummary per distinct date in
     * ascending date order; it is replaced with a new list on every load.
     */
    private var dailyGroups: ArrayList<FinanceSummary>? = null
    lateinit var mContext: Context
    private var currentDate = Calendar.getInstance()
    /**
     * Raw records of the current range for both income and expense. setChartView and
     * ChartItemClickListener read it, and it is cleared at the start of each load and when the
     * view is destroyed.
     */
    val financeItems = ArrayList<FinanceRecord>()
    /**
     * Counter raised by each load; a callback whose captured value no longer matches it drops its
     * result, so a slow older query cannot overwrite a newer one.
     */
    private var loadGeneration = 0
    /**
     * Palette for the list's colour swatches, joined from several ColorTemplate sets in a fixed
     * order; rows cycle through it by position.
     */
    private val chartColors: ArrayList<Int> = ArrayList()

    init {
        chartColors.addAll(ColorTemplate.VORDIPLOM_COLORS.toList())
        chartColors.addAll(ColorTemplate.JOYFUL_COLORS.toList())
        chartColors.addAll(ColorTemplate.COLORFUL_COLORS.toList())
        chartColors.addAll(ColorTemplate.LIBERTY_COLORS.toList())
        chartColors.addAll(ColorTemplate.PASTEL_COLORS.toList())
        chartColors.add(ColorTemplate.getHoloBlue())
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onLoaded() {

    }

    /**
     * Any data change reloads the whole current range from the store instead of patching
     * financeItems.
     */
    override fun onDataChanged() {
        loadFinanceData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        financeItems.clear()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentGraphFinanceBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The "currentDate" argument is required: the !! throws if the fragment is created without
        // it.
        val strDate: String = arguments?.getString("currentDate")!!
        currentDate = DateUtils.convertStringToCalendar(strDate)

        binding.calendarPrevButton.setOnClickListener {
            onPrevMonthClick(it)
        }
        binding.calendarNextButton.setOnClickListener {
            onNextMonthClick(it)
        }

        // Non-premium users get only the upsell layout, and no query is ever started for them.
        val isPremium = GrootAuthManager.getInstance().authUserData.isPremium
        if (isPremium) {
            binding.layoutPremium.visibility = View.GONE
            binding.layoutFinance.visibility = View.VISIBLE
            loadFinanceData()
        } else {
            binding.layoutFinance.visibility = View.GONE
            binding.layoutPremium.visibility = View.VISIBLE
        }


        binding.btnIncome.setOnClickListener {
            onIncomeTabClick(it)
        }
        binding.btnExpense.setOnClickListener {
            onExpenseTabClick(it)
        }
        binding.btnSubscribe.setOnClickListener {
            onSubscribeClick(it)
        }

        // Income is the default tab; setChartView reads this selection when it runs, not when the
        // load begins.
        binding.btnIncome.isSelected = true
    }

    @SuppressLint("SetTextI18n")
    private fun onPrevMonthClick(v: View?) {
        // Calendar.add rolls the year over, so stepping back from January lands in December of the
        // previous year.
        currentDate.add(Calendar.MONTH, -1)
        loadFinanceData()
    }

    @SuppressLint("SetTextI18n")
    private fun onNextMonthClick(v: View?) {
        currentDate.add(Calendar.MONTH, 1)
        loadFinanceData()
    }

    private fun onIncomeTabClick(view: View?) {
        binding.btnIncome.isSelected = true
        binding.btnExpense.isSelected = false
        loadFinanceData()
    }

    private fun onExpenseTabClick(view: View?) {
        binding.btnIncome.isSelected = false
        binding.btnExpense.isSelected = true
        loadFinanceData()
    }

    @SuppressLint("SetTextI18n")
    private fun onSubscribeClick(v: View?) {
        // Assumes the host activity is a ConsentActivity; any other host makes this cast throw
        // ClassCastException.
        val activity: ConsentActivity = mContext as ConsentActivity
        activity.sendAnalyticsEvent(
            AnalyticsConstants.EVENT_PREMIUM,
            AnalyticsConstants.EVENT_PREMIUM,
            AnalyticsConstants.PARAMETER_EVENT_PREMIUM_FINANCE
        )
        ActivityNavigator.gotoPremiumActivity(mContext, AppConstants.PROFILE_REQUEST_CODE)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Returning from the premium screen closes the host activity only if the user has become
        // premium; otherwise nothing changes.
        if (requestCode == AppConstants.PROFILE_REQUEST_CODE) {
            if(GrootAuthManager.getInstance().authUserData.isPremium) {
                val activity = activity
                activity?.finish()
            }
        }
    }

    private fun loadFinanceData() {

        try {
            financeItems.clear()
            // Captured in the callback closure below so that its response can be checked against
            // the newest generation.
            val generation = ++loadGeneration

            // The next-month button is hidden for the current month, so navigation cannot move
            // past it; the button only returns once the user moves back a month.
            val isThisMonth = DateUtils.isThisMonth(currentDate)
            if (isThisMonth) {
                binding.calendarNextButton.visibility = View.INVISIBLE
            } else {
                binding.calendarNextButton.visibility = View.VISIBLE
            }

            dailyGroups = ArrayList()
            var startDateNumber: Int
            var endDateNumber: Int

            // Whole-month bounds in the store's numeric date format; they stay in use only when
            // the saved day is 29 or more.
            startDateNumber = DateUtils.getFirstDayOnMonth(currentDate).toInt()
            endDateNumber = DateUtils.getLastDayOnMonth(currentDate).toInt()

            // Falls back to 29 when nothing is saved, which keeps the whole-month bounds.
            val nSelectedDay = PrefsHelper.getIntValuePref(
                mContext,
                PrefsHelper.sharedFileName,
                AppConstants.SHARED_KEY_LAST_DATE,
                29
            )
            setDisplayDate()

            // A custom last day shifts the range to run from the day after it up to that day
            if (nSelectedDay < 29) {
                // Worked example with currentDate in March: a saved day of 10 gives 11 March to 10
                // April, while a saved day of 20 takes the other branch and gives 21 February to
                // 20 March.
                if (nSelectedDay < 15) {
                    val startFirstDay = currentDate.clone() as Calendar
                    startFirstDay[Calendar.DAY_OF_MONTH] = nSelectedDay + 1

                    val endLastDay = currentDate.clone() as Calendar
                    endLastDay.add(Calendar.MONTH, 1)
                    endLastDay[Calendar.DAY_OF_MONTH] = nSelectedDay

                    startDateNumber =
                        DateUtils.convertDateToStoreData(startFirstDay.timeInMillis).toInt()
                    endDateNumber =
                        DateUtils.convertDateToStoreData(endLastDay.timeInMillis).toInt()

                } else {
                    val startFirstDay = currentDate.clone() as Calendar
                    startFirstDay.add(Calendar.MONTH, -1)
                    startFirstDay[Calendar.DAY_OF_MONTH] = nSelectedDay + 1

                    val endLastDay = currentDate.clone() as Calendar
                    endLastDay[Calendar.DAY_OF_MONTH] = nSelectedDay

                    startDateNumber =
                        DateUtils.convertDateToStoreData(startFirstDay.timeInMillis).toInt()
                    endDateNumber =
                        DateUtils.convertDateToStoreData(endLastDay.timeInMillis).toInt()
                }
            }

            // The query is scoped under the signed-in user's document; a null userID throws at the
            // !! and is caught and logged below.
            val documentPaths: MutableList<DocumentPath> = ArrayList()
            val uid = GrootAuthManager.getInstance().userID
            val document = DocumentPath(AppConstants.COLLECTION_AUTH, uid!!)
            documentPaths.add(document)

            // Both bounds are inclusive, so records on the start day and on the end day are both
            // returned.
            val filters: MutableList<QueryFilter> = ArrayList()
            val greaterThanFilter =
                QueryFilter("date", startDateNumber, FilterOperator.GREATER_EQUAL)
            filters.add(greaterThanFilter)
            val lessThanFilter = QueryFilter("date", endDateNumber, FilterOperator.LESS_EQUAL)
            filters.add(lessThanFilter)

            FirestoreHelper.getInstance().getQueryStoreData(
                documentPaths,
                AppConstants.COLLECTION_GROOT_FINANCE,
                filters,
                object : FirestoreHelper.CollectionListener {
                    override fun onSuccessGetData(data: ArrayList<Map<String, Any?>>) {
                        // Drops responses from superseded loads, so financeItems holds only the
                        // newest range.
                        if (generation != loadGeneration) return

                        for (map in data) {
                            val record = FinanceRecord()
                            // Every field goes through toString before parsing, so stored numbers
                            // and numeric strings both parse the same way.
                            record.financeType = map["financeType"].toString().toInt()
                            record.moneyType = map["moneyType"].toString().toInt()
                            record.money = map["money"].toString().toFloat()
                            record.desc = map["desc"]?.toString()
                            record.id = map["id"].toString()
                            // The date is cast to Long and narrowed to Int; a record with no date
                            // keeps FinanceRecord's default.
                            map["date"]?.let { date ->
                                record.date = (date as Long).toInt()
                            }
                            financeItems.add(record)
                        }

                        if (financeItems.size > 1) {
                            financeItems.sortWith(DateComparator())
                        }
                        // A LinkedHashMap keeps insertion order, so after the date sort the
                        // groups, and with them dailyGroups, come out in ascending date order.
                        val financeGroups: MutableMap<Int?, ArrayList<FinanceRecord>> =
                            LinkedHashMap()
                        for (record in financeItems) {
                            financeGroups.getOrPut(record.date) { ArrayList() }
                                .add(record)
                        }
                        for (list in financeGroups.values) {
                            val financeSummary = FinanceSummary()
                            for (item in list) {
                                financeSummary.date =
                                    DateUtils.convertStringToCalendar(item.date.toString())
                                // Any type other than FINANCE_INPUT_INCOME counts as an expense
                                // for the daily totals.
                                if (item.financeType == AppConstants.FINANCE_INPUT_INCOME) financeSummary.income += item.money else financeSummary.expense += item.money
                            }
                            // Example: income 120 and expense 45 on one day give a daily net of
                            // 75.
                            financeSummary.dailynetIncome =
                                financeSummary.income - financeSummary.expense
                            financeSummary.arrFinanceData = ArrayList(list)
                            dailyGroups?.add(financeSummary)
                        }

                        setChartView()
                    }

                    override fun onFailGetData(exception: Exception) {
                        if (generation != loadGeneration) return
                        setChartView()
                    }

                })

        } catch (ex: Exception) {
            Logger.e(ex.message)
        }
    }

    fun setChartView() {
        val chartArray = ArrayList<FinanceRecord>()
        var financeType: Int
        val isIncome = binding.btnIncome.isSelected
        financeType = if (isIncome) {
            AppConstants.FINANCE_INPUT_INCOME
        } else {
            AppConstants.FINANCE_INPUT_EXPENSE
        }

        // Slices are keyed by description; records whose desc is null form their own group.
        val filteredItems = financeItems.filter { it.financeType == financeType }
        val groupedItems = filteredItems.groupBy { it.desc }
        var totalAmount = filteredItems.map { it.money }.sum()

        groupedItems.forEach { (descriptionItem, items) ->
            val summAmounts: Float = items.map { it.money }.sum()
            val financeRecord = FinanceRecord()
            financeRecord.desc = descriptionItem
            financeRecord.money = summAmounts
            // Example: amounts 30 and 70 in one tab give 30 / 100 * 100 = 30 and 70; the rounding
            // is done by DateUtils.roundString and stored as a string.
            financeRecord.percent =
                DateUtils.roundString(financeRecord.money / totalAmount * 100)
            financeRecord.financeType = financeType
            chartArray.add(financeRecord)
        }

        // The comparator sorts by ascending percent, and the reverse then puts the largest slice
        // first for both the chart and the list.
        if (chartArray.size > 1) {
            chartArray.sortWith(PercentComparator())
        }
        chartArray.reverse()

        binding.chartPie.setData(chartArray)
        val displayWidth = DateUtils.getDisplayWidth(mContext)
        // Sets the chart's height to the display width reported by DateUtils.getDisplayWidth.
        binding.chartPie.layoutParams.height = displayWidth

        // The adapter and the click listener get the same chartArray, so a list position always
        // maps to the slice shown in that row.
        binding.listChart.adapter = ChartListAdapter(mContext, chartArray)

        binding.listChart.onItemClickListener =
            ChartItemClickListener(chartArray, this@FinanceChartFragment)
    }

    /**
     * Called from outside the fragment; reloads only for premium users, so non-premium users keep
     * the upsell layout with no query.
     */
    fun updateData() {
        if (GrootAuthManager.getInstance().authUserData.isPremium) {
            loadFinanceData()
        }
    }

    fun setDisplayDate() {
        binding.calendarDateDisplay.text =
            DateUtils.getModifiedLocaleDateforMonth(Locale.getDefault(), currentDate.timeInMillis)
    }

    /**
     * Inner class so that getView can reach the fragment's chartColors.
     */
    inner class ChartListAdapter(var ctx: Context, var items: ArrayList<FinanceRecord>) :
        BaseAdapter() {

        private inner class ViewHolder(itemView: View) {
            internal var imgColor: ImageView
            internal var tvPercent: TextView
            internal var tvFinanceItem: TextView
            internal var tvMoney: TextView

            init {
                imgColor = itemView.findViewById(R.id.img_color)
                tvPercent = itemView.findViewById(R.id.tv_percent)
                tvFinanceItem = itemView.findViewById(R.id.tv_finance_item)
                tvMoney = itemView.findViewById(R.id.tv_money)
            }
        }

        override fun getCount(): Int {
            return items.size
        }

        override fun getItem(position: Int): Any {
            return items[position]
        }

        override fun getItemId(position: Int): Long {
            return 0
        }

        @SuppressLint("ViewHolder", "UseCompatLoadingForDrawables")
        override fun getView(position: Int, _convertView: View?, parent: ViewGroup): View {
            val viewHolder: ViewHolder
            val convertView: View
            // Reuses recycled rows: a new row is inflated once and its holder is stored in the
            // tag, and later calls take the holder back from the tag instead of repeating
            // findViewById.
            if (_convertView == null) {
                val inflater = ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                convertView = inflater.inflate(R.layout.item_chart_list_layout, parent, false)
                viewHolder = ViewHolder(convertView)
                convertView.tag = viewHolder
            } else {
                convertView = _convertView
                viewHolder = convertView.tag as ViewHolder
            }

            val item = items[position]
            // The modulo wraps the colour index, so lists longer than the palette repeat its
            // colours.
            viewHolder.imgColor.imageTintList = ColorStateList.valueOf(chartColors[position % chartColors.size])
            viewHolder.tvPercent.text = item.percent + "%"
            viewHolder.tvMoney.text = DateUtils.getMoneyLocaleValue(item.money)
            viewHolder.tvFinanceItem.text = item.desc

            return convertView
        }

    }

    /**
     * Orders records by ascending date; compareValues places records with a null date first.
     */
    class DateComparator : Comparator<FinanceRecord> {
        override fun compare(o1: FinanceRecord, o2: FinanceRecord): Int {

            return +compareValues(o1.date, o2.date)
        }
    }

    /**
     * Compares percent strings as floats in ascending order; a null percent sorts first.
     */
    class PercentComparator : Comparator<FinanceRecord> {
        override fun compare(o1: FinanceRecord, o2: FinanceRecord): Int {

            return +compareValues(o1.percent?.toFloat(), o2.percent?.toFloat())
        }
    }

    class ChartItemClickListener(
        private val items: ArrayList<FinanceRecord>,
        private val fragment: FinanceChartFragment
    ) : AdapterView.OnItemClickListener {
        override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            val item = items[position]
            // Uses the same desc and type keys as setChartView's grouping, so the dialog gets
            // exactly the raw records behind the tapped slice.
            val selectedItems = fragment.financeItems.filter {
                it.desc == item.desc &&
                        it.financeType == item.financeType
            }

            val chartDialog = FinanceChartDialog(ArrayList(selectedItems))
            val fragmentManager = fragment.childFragmentManager
            chartDialog.show(fragmentManager, "")
        }
    }

}
