package app.billing2

import billing.BillingData

interface BillingDownloadListener {
    /**
     * Receives the bound row's BillingData when its download button is tapped.
     */
    fun onDownload(data: BillingData)

}
