/*
 * Shows statistic records as list rows, one per day, week or month, depending on the period given
 * when the adapter is built. For each row the adapter makes a StatisticViewHolder, which looks up
 * its views once. onBind then casts the item to a statistic record and fills the row: it formats
 * the date for the period, shows working time and distance in miles or kilometers by locale, and
 * totals the record's finance entries into card and cash cells. Daily rows open the finance screen
 * for their date when the info area is tapped. The row that contains today gets its own colors.
 * saveStatData writes a record's earning and expense to a per-user store path and redraws the list
 * only after the write succeeds.
 */
package app.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TableLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.ads.BaseListAdapter
import app.ads.BaseViewHolder
import app.base2.AppConstants
import app.base2.ActivityNavigator
import app.base2.DateUtils
import app.data.StoreDataManager
import app.finance.FinanceRecord
import finance.FinanceRecord as StatisticRecord
import query.DocumentPath
import com.welvatia.groot.R
import com.welvatia.groot.auth.GrootAuthManager
import com.welvatia.groot.statistic.StatisticPeriod
import java.util.Calendar
import java.util.HashMap
import java.util.Locale

class StatisticAdapter(context: Context, type: StatisticPeriod) :
    BaseListAdapter(context) {
    /**
     * Because this is a var, changing it before rows are created changes which layout
     * createItemViewHolder inflates.
     */
    var LAYOUT: Int = R.layout.item_statistic_layout
    /**
     * Fixed for the adapter's lifetime, so every row takes the same branch in onBind and in the
     * click listener.
     */
    val mStatType: StatisticPeriod = type

    override fun createItemViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<Any> {
        // The view type is ignored here, so every row uses the same holder and layout.
        return StatisticViewHolder(inflateLayout(parent, LAYOUT))
    }

    override fun getItemViewType(position: Int): Int {
        return super.getItemViewType(position)
    }

    /**
     * Holds view references found once, so that each onBind only sets text, visibility, colors and
     * a listener.
     */
    inner class StatisticViewHolder(view: View) : BaseViewHolder<Any>(view) {
        private val dateText: TextView
        private val workingTimeText: TextView
        private val distanceText: TextView
        private val detailButton: ImageButton
        private val netIncomeText: TextView

        private val detailView: TableLayout
        private val detailButtonLayout: FrameLayout
        private val detailDriveButtonLayout: FrameLayout

        private val incomeCashText: TextView
        private val incomeCardText: TextView
        private val expenseCashText: TextView
        private val expenseCardText: TextView
        private val allCardText: TextView
        private val allCashText: TextView
        private val allIncomeText: TextView
        private val allExpenseText: TextView
        private val emptyFinanceText: TextView

        private val infoLayout: LinearLayout
        private val listLayout: LinearLayout

        /**
         * Each view stored in a non-null property must exist in the inflated layout, because a
         * missing ID fails when the holder is built rather than at bind time.
         */
        init {
            listLayout = view.findViewById(R.id.list_layout)
            val contentLayout: LinearLayout =
                view.findViewById(R.id.layout_content)
            dateText = view.findViewById(R.id.stat_date)
            workingTimeText =
                view.findViewById(R.id.stat_workingtime)
            val netIncomeView: TextView =
                view.findViewById(R.id.stat_net_income)
            distanceText = view.findViewById(R.id.stat_distance)
            detailButton = view.findViewById(R.id.btn_detail)
            val driveDetailButton: ImageButton =
                view.findViewById(R.id.btn_detail_drive)
            netIncomeText =
                view.findViewById(R.id.stat_net_income)
            detailView =
                view.findViewById(R.id.detail_view)
            detailButtonLayout =
                view.findViewById<FrameLayout>(R.id.layout_btn_detail)
            detailDriveButtonLayout =
                view.findViewById<FrameLayout>(R.id.layout_btn_detail_drive)

            incomeCashText = view.findViewById(R.id.income_cash)
            incomeCardText = view.findViewById(R.id.income_card)
            expenseCashText = view.findViewById(R.id.expense_cash)
            expenseCardText = view.findViewById(R.id.expense_card)

            allCardText = view.findViewById(R.id.all_card)
            allCashText = view.findViewById(R.id.all_cash)
            allIncomeText = view.findViewById(R.id.all_income)
            allExpenseText = view.findViewById(R.id.all_expense)

            val netIncomeTitleText: TextView =
                view.findViewById(R.id.tv_netincome_title)
            val workingTimeTitle: TextView =
                view.findViewById(R.id.tv_workingtime_title)
            val distanceTitle: TextView =
                view.findViewById(R.id.tv_distance_title)
            emptyFinanceText = view.findViewById(R.id.tv_empty_finance)
            infoLayout = view.findViewById(R.id.layout_info)
        }

        private fun onDetailClick(adapter: StatisticAdapter, item: StatisticRecord, view: View) {
            // The record's date is passed on in its string form, the same form saveStatData uses
            // as the document ID.
            ActivityNavigator.gotoFinanceActivity(adapter.context, item.date.toString())
        }

        /**
         * Builds a map of date, expense and earning and writes it under a two-level path: the auth
         * collection keyed by user ID, then the stat collection keyed by the record's date. The
         * item's fields are changed only in the success callback, so a failed write leaves the row
         * showing its old values.
         */
        private fun saveStatData(item: StatisticRecord, earning: Float, expense: Float) {
            val data: MutableMap<String, Any> = HashMap()
            data[StatisticRecord.DATE] = item.date
            data[StatisticRecord.EXPENSE] = expense
            data[StatisticRecord.EARNING] = earning
            val documentPaths = ArrayList<DocumentPath>()
            var documentPath: DocumentPath =
                DocumentPath(AppConstants.COLLECTION_AUTH, GrootAuthManager.getInstance().userID!!)
            documentPaths.add(documentPath)
            documentPath = DocumentPath(AppConstants.COLLECTION_GROOT_STAT, item.date.toString())
            documentPaths.add(documentPath)
            StoreDataManager.getInstance()
                .putStoreData(documentPaths, data, object : StoreDataManager.PutListener {
                    override fun onSuccessPutData() {
                        item.expense = expense
                        item.earning = earning
                        // Redraws the whole list, not only this row, after the item is updated.
                        notifyDataSetChanged()
                    }

                    override fun onFailPutData(e: Exception) {
                    }
                })
        }

        /**
         * Splits entries by two tests. Any entry that is not income counts as an expense, and any
         * that is not cash counts as card. Example: cash income 100, card income 50 and cash
         * expense 30 give a card balance of 50, a cash balance of 70, total income 150, total
         * expense 30 and net 120. A null list leaves every figure at zero, and those zeros are
         * still written.
         */
        private fun updateFinanceSummary(arrFinances: java.util.ArrayList<FinanceRecord>?) {
            var allIncome = 0f
            var allExpense = 0f
            var cardIncome = 0f
            var cardExpense = 0f
            var cashIncome = 0f
            var cashExpense = 0f

            arrFinances?.let {
                for (i in 0 until arrFinances.size) {
                    if (arrFinances[i].financeType == AppConstants.FINANCE_INPUT_INCOME) {
                        if (arrFinances[i].moneyType == AppConstants.FINANCE_MONEY_CASH) {
                            cashIncome += arrFinances[i].money
                        } else {
                            cardIncome += arrFinances[i].money
                        }
                    } else {
                        if (arrFinances[i].moneyType == AppConstants.FINANCE_MONEY_CASH) {
                            cashExpense += arrFinances[i].money
                        } else {
                            cardExpense += arrFinances[i].money
                        }
                    }
                }

                // Both totals are set only inside the null check; for a null list they keep their
                // starting zero.
                allIncome = cardIncome + cashIncome
                allExpense = cardExpense + cashExpense
            }
            incomeCardText.setText(DateUtils.getMoneyLocaleValue(cardIncome))
            incomeCashText.setText(DateUtils.getMoneyLocaleValue(cashIncome))
            expenseCardText.setText(DateUtils.getMoneyLocaleValue(cardExpense))
            expenseCashText.setText(DateUtils.getMoneyLocaleValue(cashExpense))
            // Per-method balance, income minus expense, which can be negative.
            allCardText.setText(DateUtils.getMoneyLocaleValue(cardIncome - cardExpense))
            allCashText.setText(DateUtils.getMoneyLocaleValue(cashIncome - cashExpense))
            allIncomeText.setText(DateUtils.getMoneyLocaleValue(allIncome))
            allExpenseText.setText(
                DateUtils.getMoneyLocaleValue(
                    allExpense
                )
            )
            // The net figure goes into the header's net income view, so the header always matches
            // the detail table.
            val netIncome = allIncome - allExpense
            netIncomeText.setText(DateUtils.getMoneyLocaleValue(netIncome))
        }

        override fun onBind(data: Any, position: Int, payloads: List<Any>) {
            // Throws ClassCastException if the list holds anything other than statistic records.
            val item = data as StatisticRecord
            if (mStatType == StatisticPeriod.DAILY) {
                // Daily rows combine the day number and a short weekday name, both taken from the
                // record's date string.
                dateText.setText(
                    context.getString(
                        R.string.stat_daily_date, DateUtils.getDay(
                            Locale.getDefault(),
                            DateUtils.convertStringToCalendar(item.date.toString())
                        ),
                        DateUtils.getSimpleDayofWeek(
                            context,
                            DateUtils.convertStringToCalendar(item.date.toString())
                        )
                    )
                )
            } else if (mStatType == StatisticPeriod.WEEKLY) {
                dateText.setText(item.duration)
                // Weekly and monthly rows hide the detail button. Daily rows never set it, which
                // is consistent because the period never changes within one adapter.
                detailButton.setVisibility(View.GONE)
            } else if (mStatType == StatisticPeriod.MONTHLY) {
                val c = Calendar.getInstance()
                // Calendar.MONTH is zero-based while item.date holds the month from 1, so 3
                // becomes 2 (March). Only the month is formatted.
                c.set(Calendar.DAY_OF_MONTH, 1)
                c.set(Calendar.MONTH, item.date - 1)
                dateText.setText(DateUtils.getMonth(Locale.getDefault(), c))
                detailButton.setVisibility(View.GONE)
            }

            workingTimeText.setText(
                DateUtils.minuteToHour(
                    Locale.getDefault(),
                    item.workingTime
                )
            )
            // US locales get miles to one decimal. All others get meters divided by 1000 to two
            // decimals plus the map unit, so 1500 m shows as 1.50 followed by that unit.
            if (Locale.getDefault().country == "US") {
                val distance: Double = DateUtils.metersToMiles(item.distance)
                distanceText.setText(String.format("%.1f", distance) + "ml")
            } else distanceText.setText(
                String.format(
                    "%.2f",
                    item.distance / 1000
                ) + context.getString(R.string.map_unit)
            )

            // A null list and an empty list are treated the same. Visibility is set in every
            // branch because a recycled row keeps whatever the previous record left.
            if (item.arrFinanceDatas != null) {
                if (item.arrFinanceDatas!!.size != 0) {
                    emptyFinanceText.visibility = View.GONE
                    detailView.visibility = View.VISIBLE
                } else {
                    emptyFinanceText.visibility = View.VISIBLE
                    detailView.visibility = View.GONE
                }
            } else {
                emptyFinanceText.visibility = View.VISIBLE
                detailView.visibility = View.GONE
            }

            // Runs even when there are no entries, so a recycled row's cells are reset to zero.
            updateFinanceSummary(item.arrFinanceDatas)
            // The listener is set again on every bind so that it captures this row's item and not
            // one from an earlier binding. Only daily rows hold a date to open.
            infoLayout.setOnClickListener { view ->
                if (mStatType == StatisticPeriod.DAILY) onDetailClick(this@StatisticAdapter, item, view)
            }

            // Both branches set the background and the date color, so a recycled row never keeps
            // today's highlight.
            if (item.isContainToday) {
                listLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.groot_color6))
                dateText.setTextColor(ContextCompat.getColor(context, R.color.groot_color3))
            } else {
                listLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.groot_color14))
                dateText.setTextColor(ContextCompat.getColor(context, R.color.groot_color2))
            }
        }
    }
}
