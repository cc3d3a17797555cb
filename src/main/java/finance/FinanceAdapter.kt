/*
 * Builds item_finance_list rows for a possibly null list of finance records. It picks one of four
 * icons from two flags, income or not and card or not, and tints the description and amount by the
 * first. With compact true the memo is hidden on every row; otherwise it shows only when
 * non-empty.
 */
package finance

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.base2.AppConstants
import app.base2.DateUtils
import app.finance.FinanceRecord
import com.welvatia.groot.R

class FinanceAdapter(
    private val context: Context,
    private val items: ArrayList<FinanceRecord>?,
    private val compact: Boolean = false
) : BaseAdapter() {

    /**
     * A null list counts as empty. getItem and getView assert non-null, and adapter views call
     * them only for positions below this count.
     */
    override fun getCount(): Int = items?.size ?: 0

    override fun getItem(position: Int): Any = items!![position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = convertView ?: LayoutInflater.from(context).inflate(R.layout.item_finance_list, parent, false)
        val item = items!![position]
        val income = item.financeType == AppConstants.FINANCE_INPUT_INCOME
        val card = item.moneyType == AppConstants.FINANCE_MONEY_CARD
        // Income by card gives ic_card_in_l, and other income gives ic_cash_in_l. Expenses map the
        // same way to the out icons.
        view.findViewById<ImageView>(R.id.img_finance_type).setImageResource(
            if (income) (if (card) R.drawable.ic_card_in_l else R.drawable.ic_cash_in_l)
            else (if (card) R.drawable.ic_card_out_l else R.drawable.ic_cash_out_l)
        )
        val color = ContextCompat.getColor(context, if (income) R.color.groot_income else R.color.groot_expense)
        view.findViewById<TextView>(R.id.tv_finance_desc).apply { text = item.desc; setTextColor(color) }
        view.findViewById<TextView>(R.id.tv_finance_memo).apply {
            text = item.memo
            visibility = if (compact || item.memo.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
        view.findViewById<TextView>(R.id.tv_finance_money).apply {
            text = DateUtils.getMoneyLocaleValue(item.money)
            setTextColor(color)
        }
        return view
    }
}
