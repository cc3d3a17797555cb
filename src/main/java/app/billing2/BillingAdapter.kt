/*
 * Binds billing records into list rows for a BaseListAdapter-based list. createItemViewHolder
 * inflates every row from LAYOUT and hands it to BillingViewHolder. The holder shows the purchase
 * date and, when a target date exists, a month-based title. Tapping a row's download button passes
 * that record to the BillingDownloadListener given at construction, so the adapter does no
 * downloading itself.
 */
package app.billing2

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import app.ads.BaseListAdapter
import app.ads.BaseViewHolder
import app.base2.DateUtils
import com.welvatia.groot.R
import app.billing.model.BillingData
import java.util.Locale

class BillingAdapter(context: Context, val listener: BillingDownloadListener) : BaseListAdapter(context) {
    /**
     * This is read on each holder creation, so a new value only affects rows created afterward.
     */
    var LAYOUT = R.layout.item_billing_layout
    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<Any> {
        return BillingViewHolder(inflateLayout(parent, LAYOUT))
    }



    fun setTitleBackgroundColor(color: Int) {

    }

    override fun getItemViewType(position: Int): Int {
        return super.getItemViewType(position)

    }

    inner class BillingViewHolder(view: View) : BaseViewHolder<Any>(view) {


        private val dateView: TextView = view.findViewById(R.id.billing_date)
        private val titleView: TextView = view.findViewById(R.id.billing_title)
        private val downloadButton : FrameLayout = view.findViewById(R.id.btn_download)

        override fun onBind(data: Any, position: Int, payloads: List<Any>) {
            // The cast throws if an item is not a BillingData, and purchaseDate must also be
            // non-null.
            data as BillingData
            dateView.text = DateUtils.displayLocaleDate(Locale.getDefault(), data.purchaseDate!!)

            data.targetDate?.let {
                titleView.text = context.getString(R.string.pdf_down_list_title,
                    DateUtils.getModifiedLocaleDateforMonth(Locale.getDefault(), it.timeInMillis))
            }

            downloadButton.setOnClickListener {
                listener.onDownload(data)
            }

        }
    }
}
