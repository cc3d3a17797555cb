/*
 * Supplies one item_chart_entry row per finance record to an adapter view, using the position as
 * the item id. getView reuses a recycled row when one is passed, then writes date, description,
 * memo and amount, with the amount tinted by whether the record is income.
 */
package finance

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.base2.AppConstants
import app.base2.DateUtils
import app.finance.FinanceRecord
import com.welvatia.groot.R
import java.util.Locale

class ChartItemAdapter(private val context: Context, private val items: ArrayList<FinanceRecord>) : BaseAdapter() {

    override fun getCount(): Int = items.size

    override fun getItem(position: Int): Any = items[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // Every field below is rewritten, so nothing from the record a recycled row last showed
        // survives.
        val view = convertView ?: LayoutInflater.from(context).inflate(R.layout.item_chart_entry, parent, false)
        val item = items[position]
        // Any finance type other than the income constant takes the expense colour.
        val color = ContextCompat.getColor(
            context,
            if (item.financeType == AppConstants.FINANCE_INPUT_INCOME) R.color.groot_income else R.color.groot_expense
        )
        // A null date sets null text, which leaves the label empty. Otherwise the date's string
        // form is parsed to a Calendar and shown in the default locale without the year.
        view.findViewById<TextView>(R.id.tv_chart_entry_date).text = item.date?.let {
            DateUtils.getModifiedLocaleDateWithoutYear(
                Locale.getDefault(), DateUtils.convertStringToCalendar(it.toString()).timeInMillis
            )
        }
        view.findViewById<TextView>(R.id.tv_finance_desc).text = item.desc
        view.findViewById<TextView>(R.id.tv_finance_memo).apply {
            text = item.memo
            // Set on every bind, so a recycled row that showed a memo hides it again when this
            // record has none.
            visibility = if (item.memo.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
        view.findViewById<TextView>(R.id.tv_finance_money).apply {
            text = DateUtils.getMoneyLocaleValue(item.money)
            setTextColor(color)
        }
        return view
    }
}
