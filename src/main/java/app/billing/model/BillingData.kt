package app.billing.model

import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import java.util.Calendar

/** One purchase: a premium subscription or a one-month report, with its store record keys. */
class BillingData {
    var skuDetails: SkuDetails? = null
    var price: String? = null
    var type: BillingType? = null
    var purchase: Purchase? = null
    var targetDate: Calendar? = null
    var purchaseDate: Long = 0

    companion object {
        const val ID = "id"
        const val REPORT_MONTH = "reportMonth"
        const val DATE = "date"
        const val PRICE = "price"
        const val BILL_TYPE = "billType"
    }
}
