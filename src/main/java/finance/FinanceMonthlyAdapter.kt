/*
 * Feeds a ListView with one row per FinanceSummary. Each row shows the date with its day of week,
 * the net income, the income and the expense, plus a nested ListView of that entry's records
 * filled by FinanceAdapter. Row views are recycled: each inflated view carries a ViewHolder in its
 * tag, so its child views are looked up only once. A tap on a row's detail button passes that
 * row's date to the OnSelectDetailListener given to the constructor.
 */
package finance

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageButton
import android.widget.ListView
import android.widget.TextView
import app.base2.DateUtils
import app.finance.FinanceSummary
import com.welvatia.groot.R

class FinanceMonthlyAdapter(ctx: Context, items: List<FinanceSummary>, listener: OnSelectDetailListener) : BaseAdapter() {
    private var items: List<FinanceSummary> = items
    private var context: Context = ctx
    private var detailListener: OnSelectDetailListener? = listener

    override fun getCount(): Int {
        return items.size
    }

    override fun getItem(position: Int): Any {
        return items[position]
    }

    override fun getItemId(position: Int): Long {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val holder: ViewHolder

        val view: View
        // A view is inflated only when the list offers none to reuse.
        if (convertView == null) {
            view = (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(R.layout.item_finance_monthly, parent, false)
            holder = ViewHolder(view)
            view.tag = holder
        } else {
            view = convertView
            holder = view.tag as ViewHolder
        }

        val item = items[position]

        if (item.date != null)
            holder.mDateview.text = DateUtils.displayLocaleDateWithDayofWeek(context,item.date!!)
        holder.mNetIncomeView.text = DateUtils.getMoneyLocaleValue(item.dailynetIncome)
        holder.mIncomeView.text =  DateUtils.getMoneyLocaleValue(item.income)
        holder.mExpenseView.text =  DateUtils.getMoneyLocaleValue(item.expense)

        // A new FinanceAdapter is built on every bind. The height is set after the adapter is
        // attached, because it depends on the rows that adapter supplies.
        if (item.arrFinanceData != null) {
            val financeAdapter = FinanceAdapter(context, item.arrFinanceData, true)
            holder.mListView.adapter = financeAdapter

            DateUtils.setListViewHeightBasedOnChildren(holder.mListView)
        }

        // The listener is replaced on each bind, so a recycled button reports the item it
        // currently shows rather than an earlier one.
        holder.mBtnDetail.setOnClickListener { view ->
            onDetailClicked(item, this, view)
        }


        return view
    }

    /**
     * Does nothing when the date is null or no listener was given.
     */
    private fun onDetailClicked(item: FinanceSummary,adapter: FinanceMonthlyAdapter, view:View?) {
         if (item.date != null) {
             val date = item.date
             adapter.detailListener?.onSelectDetail(date!!)
         }
    }

    /**
     * Holds a row's child views, found once when the view is inflated and kept for reuse.
     */
    private inner class ViewHolder(view: View) {
        var mDateview: TextView
        var mNetIncomeView: TextView
        var mIncomeView: TextView
        var mExpenseView: TextView
        var mBtnDetail : ImageButton
        var mListView: ListView

        init {
            this.mDateview = view.findViewById(R.id.tv_date)
            this.mNetIncomeView = view.findViewById(R.id.tv_netincome)
            this.mIncomeView = view.findViewById(R.id.tv_income)
            this.mExpenseView = view.findViewById(R.id.tv_expense)

            this.mBtnDetail  = view.findViewById(R.id.btn_detail)
            this.mListView = view.findViewById(R.id.listview_monthly) as ListView
        }
    }

}
