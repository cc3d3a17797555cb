/*
 * Callback that BillingAdapter invokes with a row's BillingData when its download button is
 * tapped.
 */
package app.billing2

import app.billing.model.BillingData

interface BillingDownloadListener {
    fun onDownload(data: BillingData)

}
