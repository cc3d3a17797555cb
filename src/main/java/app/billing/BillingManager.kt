/*
 * Wraps a Play Billing BillingClient and reports results through the BillingListener passed to the
 * constructor. createBillingClient must run first, since every other method reaches the client
 * through a safe call and does nothing while it is null. startConnection then connects and, on an
 * OK setup, requests product details for the in-app and subscription ID lists, delivering them
 * through onConnect. Purchase flows launched here report back asynchronously through
 * purchasesListener, and acknowledge or consume calls report through onCompleteConsume.
 */
package app.billing

import android.app.Activity
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ConsumeResponseListener
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetailsResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams

class BillingManager(listener: BillingListener) {

    private var billingClient: BillingClient? = null
    private var listener: BillingListener? = listener

    /**
     * Registered on the client in createBillingClient, so the client calls it after each launched
     * billing flow.
     */
    private val purchasesListener =
        PurchasesUpdatedListener { billingResult, purchases ->
            handlePurchasesUpdated(billingResult, purchases)
        }

    private fun handlePurchasesUpdated(
        billingResult: BillingResult,
        purchases: MutableList<Purchase>?
    ) {

        val responseCode = billingResult.responseCode
        // A null purchase list produces no callback at all, whatever the response code.
        if (purchases != null)
            listener?.onCompleteBuy(
                responseCode,
                purchases
            )
    }

    /**
     * Acknowledges by purchase token; a null purchase or a missing client does nothing. The
     * listener hears back only on an OK response, through onCompleteConsume with purchaseToken
     * left at its default null.
     */
    fun acknowledgePurchaseSubs(purchase: Purchase?) {

        purchase?.let { it ->
            val acknowledgePurchaseParams =
                AcknowledgePurchaseParams.newBuilder()
                    .setPurchaseToken(it.purchaseToken)
                    .build()

            billingClient?.acknowledgePurchase(acknowledgePurchaseParams,
                object : AcknowledgePurchaseResponseListener {
                    override fun onAcknowledgePurchaseResponse(billingResult: BillingResult) {
                        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK)
                            listener?.onCompleteConsume(it)
                    }
                })
        }
    }

    /**
     * Consumes by purchase token. This callback fires for any response code and passes the
     * purchase and the returned token, but not the BillingResult.
     */
    fun consumeInApp(purchase: Purchase?) {
        purchase?.let { it ->
            val consumeParams =
                ConsumeParams.newBuilder()
                    .setPurchaseToken(it.purchaseToken)
                    .build()

            billingClient?.consumeAsync(consumeParams,
                object : ConsumeResponseListener {
                    override fun onConsumeResponse(
                        billingResult: BillingResult,
                        purchaseToken: String
                    ) {
                        listener?.onCompleteConsume(it, purchaseToken)
                    }
                })
        }
    }

    /**
     * Must run before any other method; calling it again replaces the stored client.
     */
    fun createBillingClient(activity: Activity) {
        billingClient = BillingClient.newBuilder(activity)
            .setListener(purchasesListener)
            .enablePendingPurchases()
            .build()
    }

    /**
     * The purchase outcome does not come from this call; it arrives later through
     * purchasesListener and handlePurchasesUpdated.
     */
    fun purchaseInApp(activity: Activity, skuDetails: SkuDetails) {
        val billingFlowParams =
            BillingFlowParams.newBuilder()
                .setSkuDetails(skuDetails)
                .build()
        billingClient?.launchBillingFlow(activity, billingFlowParams)?.responseCode
    }

    /**
     * Builds and launches the same flow as purchaseInApp; the two differ only in name.
     */
    fun purchaseSubscribe(activity: Activity, skuDetails: SkuDetails) {
        val billingFlowParams =
            BillingFlowParams.newBuilder()
                .setSkuDetails(skuDetails)
                .build()
        billingClient?.launchBillingFlow(activity, billingFlowParams)?.responseCode
    }

    /**
     * The type is a BillingClient.SkuType value such as INAPP or SUBS. The list is forwarded with
     * its response code even when that code is not OK.
     */
    fun queryPurchases(type: String) {
        billingClient?.queryPurchasesAsync(
            type,
            object : PurchasesResponseListener {
                override fun onQueryPurchasesResponse(
                    billingResult: BillingResult,
                    purchase: MutableList<Purchase>
                ) {
                    listener?.onPurchaseList(billingResult.responseCode, purchase)

                }
            })
    }

    /**
     * Either list may be null to skip that product type. With both present, two independent
     * requests run.
     */
    fun querySkuDetails(inAppSkus: ArrayList<String>?, subsSkus: ArrayList<String>?) {
        val skuDetailsParams =
            SkuDetailsParams.newBuilder()

        inAppSkus?.let {
            skuDetailsParams.setSkusList(it).setType(BillingClient.SkuType.INAPP)
            billingClient?.querySkuDetailsAsync(skuDetailsParams.build(),
                object : SkuDetailsResponseListener {
                    override fun onSkuDetailsResponse(
                        billingResult: BillingResult,
                        skuDetailsList: MutableList<SkuDetails>?
                    ) {
                        // Process the result.
                        skuDetailsList?.let {
                            // This fires once per request, so with both lists given the listener
                            // gets onConnect twice, in whichever order the results arrive.
                            listener?.onConnect(it, billingResult)
                        } ?: run {
                            // A null details list is reported as onFailConnect even though the
                            // connection itself succeeded.
                            listener?.onFailConnect()
                        }
                    }
                })
        }

        subsSkus?.let {
            // Reusing the builder is fine because the in-app request already built its own params.
            // Setting the list and type here overwrites only what the next build uses.
            skuDetailsParams.setSkusList(it).setType(BillingClient.SkuType.SUBS)

            billingClient?.querySkuDetailsAsync(skuDetailsParams.build(),
                object : SkuDetailsResponseListener {
                    override fun onSkuDetailsResponse(
                        billingResult: BillingResult,
                        skuDetailsList: MutableList<SkuDetails>?
                    ) {
                        // Process the result.
                        skuDetailsList?.let {
                            listener?.onConnect(it, billingResult)
                        } ?: run {
                            listener?.onFailConnect()
                        }
                    }
                })
        }
    }

    /**
     * The product lists are forwarded to querySkuDetails only after setup returns OK. Any other
     * setup code triggers onFailConnect instead.
     */
    fun startConnection(skuList: ArrayList<String>?, skuSubList: ArrayList<String>?) {
        billingClient?.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                val responseCode = billingResult.responseCode
                if (responseCode == BillingClient.BillingResponseCode.OK) {
                    querySkuDetails(skuList, skuSubList)
                } else {
                    listener?.onFailConnect()
                }
            }

            override fun onBillingServiceDisconnected() {

            }
        })
    }

    /**
     * onCompleteConsume serves both paths: acknowledge passes no token, and consume passes the
     * token returned by the service.
     */
    interface BillingListener {
        fun onConnect(skuDetails: MutableList<SkuDetails>, billingResult: BillingResult)
        fun onFailConnect()
        fun onCompleteBuy(responseCode: Int, purchases: List<Purchase>)
        fun onCompleteConsume(purchase: Purchase, purchaseToken: String? = null)
        fun onPurchaseList(responseCode: Int, purchases: MutableList<Purchase>)
        fun onDisConnect()
    }
}
