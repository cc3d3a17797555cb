package app.pdf.model

import app.billing.model.BillingData
import finance.FinanceRecord

/** What one PDF report holds: the month's day rows, its purchase, and the options chosen. */
class PdfItem {
    var arrStatDatas: ArrayList<FinanceRecord>? = null
    var billingData: BillingData? = null
    var isVisibleDrivingData: Boolean = true
    var isVisibleFinance: Boolean = true
    var carNumber: String? = null
    var driver: String? = null
}
