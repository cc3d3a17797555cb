/*
 * Sells one premium subscription through a BillingManager. setupViews creates the billing client
 * and connects it, asking for the premium subscription SKU; onConnect then queries existing
 * subscriptions, keeps the first SKU and its price in mBillingData and shows the price. Any
 * subscription already in PURCHASED state switches the buttons to the cancel view. A subscribe tap
 * starts a purchase only once the policy view is selected and SKU details are loaded. A completed
 * purchase updates the UI, acknowledges the purchase and sets the premium flag on the user's data.
 * After that, a session refresh runs, and on success SessionUpdateCallback marks the local user as
 * premium, sets a result code and saves an admin purchase record that triggers an admin push.
 */
package com.welvatia.groot.main.view

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.util.Linkify
import android.view.View
import androidx.databinding.DataBindingUtil
import app.base2.ActivityNavigator
import app.base2.AnalyticsConstants
import app.base2.AppConstants
import app.base2.ConsentActivity
import app.billing.model.BillingData
import app.billing.BillingManager
import records.ContactRecord
import query.DocumentPath
import app.data.StoreDataManager as FirestoreHelper
import app.databinding.ActivityPremiumBinding
import app.driver.schedule.DriverProfile
import logging.Logger
import app.push.AdminPushSender
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.welvatia.groot.R
import com.welvatia.groot.auth.GrootAuthManager
import com.welvatia.groot.ui.GrootToast
import com.welvatia.groot.ui.LoadingDialog
import com.welvatia.thanos.auth.ThanosAuthManager
import java.util.Calendar
import java.util.regex.Pattern

class PremiumActivity : ConsentActivity() {

    lateinit var binding: ActivityPremiumBinding

    /**
     * onConnect fills in skuDetails and price here. onSubscribeClick can buy only after skuDetails
     * is set.
     */
    var mBillingData: BillingData? = null
    private var billingHelper: BillingManager? = null
    /**
     * Each end of the premium-update chain passes this to hideLoading, whether it succeeded or
     * failed.
     */
    var loadingDialog: LoadingDialog? = null
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_premium)
        super.onCreate(savedInstanceState)
    }

    override fun setupViews() {
        // View changes inside these callbacks are wrapped in runOnUiThread, so they run on the
        // main thread whichever thread the billing callback arrives on.
        billingHelper = BillingManager(object : BillingManager.BillingListener {
            override fun onConnect(skuList: MutableList<SkuDetails>, billingResult: BillingResult) {

                if (billingHelper != null) {
                    billingHelper?.queryPurchases(BillingClient.SkuType.SUBS)
                }

                // Only skuList[0] is used, and the connection asks for a single subscription ID.
                // With an empty list, neither the price nor the SKU is stored.
                if (skuList.size > 0) {
                    if (mBillingData != null) {
                        mBillingData?.skuDetails = skuList[0]
                    }
                    if (mBillingData != null) {
                        mBillingData?.price = skuList[0].price
                    }


                    runOnUiThread {
                        showPrice(this@PremiumActivity, skuList)
                    }
                }
            }

            override fun onFailConnect() {}

            override fun onPurchaseList(resultCode: Int, purchase: MutableList<Purchase>) {
                if (resultCode == BillingClient.BillingResponseCode.OK && purchase.size > 0) {

                    val activity = this@PremiumActivity

                    for (purchaseItem in purchase) {
                        // Only purchases in the PURCHASED state change the UI; pending or other
                        // states leave the subscribe button showing.
                        if (purchaseItem.purchaseState == Purchase.PurchaseState.PURCHASED) {
                            runOnUiThread {
                                markSubscribedOnLoad(activity)
                            }
                        }
                    }
                }
            }

            override fun onCompleteBuy(resultCode: Int, purchase: List<Purchase>) {
                if (resultCode == BillingClient.BillingResponseCode.OK) {
                    var purchaseInfo: Purchase? = null
                    // Picks the first purchase that contains the premium product ID and is in the
                    // PURCHASED state; any other purchases in the list are ignored.
                    purchaseInfo = purchase.firstOrNull { it.skus.contains(AppConstants.BILLING_SUB_PREMIUN_PRODUCT_ID) && it.purchaseState == Purchase.PurchaseState.PURCHASED }
                    if (purchaseInfo != null) {
                        runOnUiThread {
                            markSubscribed(this@PremiumActivity)
                        }
                        if (billingHelper != null) {
                            billingHelper?.acknowledgePurchaseSubs(purchaseInfo)
                        }

                        // This runs on the callback's thread right after acknowledgement is
                        // requested, while the UI change is only posted.
                        updatePremiumStatus(purchaseInfo)
                    }
                }
            }

            override fun onDisConnect() {}

            override fun onCompleteConsume(purchase: Purchase, token: String?) {}

            private fun showPrice(activity: PremiumActivity, skuList: MutableList<SkuDetails>) {
                val tvPrice = binding.tvPremiumPrice
                // The price string from the SKU is inserted into the down_premium_price resource
                // format.
                val priceText =
                    getString(R.string.down_premium_price, skuList[0].price)
                tvPrice.text = priceText
            }

            private fun markSubscribed(activity: PremiumActivity) {
                // Hides the subscribe controls and the price and shows the cancel button;
                // markSubscribedOnLoad makes the same three changes.
                binding.layoutSubscribeBtn.visibility = View.GONE
                binding.btnSubscribeCancel.visibility = View.VISIBLE
                binding.tvPremiumPrice.visibility = View.GONE
            }

            private fun markSubscribedOnLoad(activity: PremiumActivity) {
                binding.layoutSubscribeBtn.visibility = View.GONE
                binding.btnSubscribeCancel.visibility = View.VISIBLE
                binding.tvPremiumPrice.visibility = View.GONE
            }
        })


        if (billingHelper != null) {
            billingHelper?.createBillingClient(this)
        }
        if (billingHelper != null) {
            billingHelper?.startConnection(
                skuList = null,
                skuSubList = arrayListOf(AppConstants.BILLING_SUB_PREMIUN_PRODUCT_ID)
            )
        }

        mBillingData = BillingData()

        binding.toolbarLeftBtn.setOnClickListener { onBackClick() }

        // The link keeps the base URL as is, without the matched text appended
        val transformFilter = Linkify.TransformFilter { _, _ -> "" }

        // Text in checkPolicy that matches the policy-link string becomes a link to the
        // pay-service URL.
        val pattern = Pattern.compile(getString(R.string.down_premium_link_policy))
        Linkify.addLinks(
            binding.checkPolicy, pattern, getString(R.string.html_pay_service_url),
            null, transformFilter
        )

        // The selected state of checkPolicy acts as the agreement checkbox, and each tap flips it.
        binding.checkPolicy.setOnClickListener { togglePolicyCheck(this) }

        binding.btnSubscribe.setOnClickListener { onSubscribeClick() }
        binding.btnSubscribeCancel.setOnClickListener { onCancelSubscriptionClick() }

        // All five detail buttons open the same premium URL in the web view, with an empty title.
        binding.btnDetailPdf.setOnClickListener { onDetailPdfClick() }
        binding.btnDetailAd.setOnClickListener { onDetailAdClick() }
        binding.btnDetailCargo.setOnClickListener { onDetailCargoClick() }
        binding.btnDetailChart.setOnClickListener { onDetailChartClick() }
        binding.btnDetailGraph.setOnClickListener { onDetailGraphClick() }
    }

    private fun togglePolicyCheck(activity: PremiumActivity) {
        binding.checkPolicy.isSelected = !binding.checkPolicy.isSelected
    }

    override fun onStoragePermissionGranted(requestCode: Int) {}

    override fun releaseResources() {}

    private fun onBackClick() {
        finish()
        ActivityNavigator.flingFromRightToLeft(this)
    }

    private fun onDetailPdfClick() {

        val url = getString(R.string.html_premium_url)

        ActivityNavigator.gotoWebViewActivity(this, "", url)
    }

    private fun onDetailAdClick() {

        val url = getString(R.string.html_premium_url)

        ActivityNavigator.gotoWebViewActivity(this, "", url)
    }

    private fun onDetailCargoClick() {
        val url = getString(R.string.html_premium_url)

        ActivityNavigator.gotoWebViewActivity(this, "", url)
    }

    private fun onDetailChartClick() {
        val url = getString(R.string.html_premium_url)

        ActivityNavigator.gotoWebViewActivity(this, "", url)
    }

    private fun onDetailGraphClick() {
        val url = getString(R.string.html_premium_url)

        ActivityNavigator.gotoWebViewActivity(this, "", url)
    }

    private fun onSubscribeClick() {

        sendAnalyticsEvent(
            AnalyticsConstants.EVENT_SUBSCRIBE, AnalyticsConstants.EVENT_SUBSCRIBE,
            AnalyticsConstants.PARAMETER_SUBSCRIBE_PREMIUM
        )

        // With the policy selected but SKU details not yet loaded, the tap starts nothing and
        // shows no message.
        if (binding.checkPolicy.isSelected) {

            if (mBillingData != null) {
                val skuDetails = mBillingData?.skuDetails
                if (skuDetails != null) {
                    if (billingHelper != null) {
                        billingHelper?.purchaseSubscribe(this, skuDetails)

                    }
                }
            }

        } else {
            GrootToast.showToastMessage(
                this, getString(R.string.premium_agree_policy_toast)
            )
        }
    }

    private fun onCancelSubscriptionClick() {
        sendAnalyticsEvent(AnalyticsConstants.EVENT_SUBSCRIBE, AnalyticsConstants.EVENT_SUBSCRIBE,AnalyticsConstants.PARAMETER_SUBSCRIBE_CANCEL)
        // The product ID and this app's package name are inserted into the Play Store
        // subscriptions page address, which is opened with ACTION_VIEW.
        val url =
            "https://play.google.com/store/account/subscriptions?sku=" + AppConstants.BILLING_SUB_PREMIUN_PRODUCT_ID + "&package=" + packageName
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(url)
        startActivity(intent)
    }

    /**
     * Sets IS_PREMIUM to true on the user's default data. A successful write continues into a
     * session update, while a failed write hides the loading dialog and only logs the error.
     */
    private fun updatePremiumStatus(purchases: Purchase) {
        val premiumStatus = hashMapOf<String, Any>()
        premiumStatus.put(DriverProfile.IS_PREMIUM, true)

        GrootAuthManager.instance.updateDefaultUserData(
            premiumStatus,
            object : FirestoreHelper.PutListener {
                override fun onSuccessPutData() {
                    GrootAuthManager.instance.doSessionUpdate(
                        this@PremiumActivity,
                        GrootAuthManager.instance.userID,
                        SessionUpdateCallback(
                            this@PremiumActivity, purchases
                        )
                    )
                }

                override fun onFailPutData(e: Exception) {
                    hideLoading(loadingDialog)
                    Logger.d("ThanosAuthManager :: putCollectionData:onFailPutData :" + e.message)
                }
            })
    }

    /**
     * Runs once the session update finishes. On success it sets the local isPremium flag, returns
     * PROFILE_RESULT_CHANGED to the caller and saves the purchase record; on failure it only hides
     * the loading dialog.
     */
    class SessionUpdateCallback(private val activity: PremiumActivity, private val purchase: Purchase) :
        ThanosAuthManager.OnSessionUpdateResultListener {
        override fun onSuccessSessionUpdate() {
            GrootAuthManager.instance.authUserData.isPremium = true
            activity.setResult(AppConstants.PROFILE_RESULT_CHANGED)
            activity.savePurchaseRecord(purchase)
        }

        override fun onFailSession(failMessage: String) {
            activity.hideLoading(activity.loadingDialog)
        }
    }

    internal fun savePurchaseRecord(purchase: Purchase) {
        val record = hashMapOf<String, String>()
        val now = Calendar.getInstance().timeInMillis

        // The current time in milliseconds serves as both the record ID and its document ID, so
        // two records written in the same millisecond would target the same document.
        val id = now.toString()

        record[ContactRecord.ID] = id
        // The date comes from a separate Calendar call, so it can differ slightly from the moment
        // used for the ID.
        record[ContactRecord.DATE] = Calendar.getInstance().time.toString()
        record[ContactRecord.MESSAGE] = purchase.orderId.toString()
        record[ContactRecord.USER_ID] = GrootAuthManager.instance.authUserData.uid

        // The path goes from the admin collection's from-user document down to the purchase
        // collection, with this record's ID as the final document.
        val documentPath = arrayListOf<DocumentPath>()
        val groot_from_user = DocumentPath(
            AppConstants.COLLECTION_GROOT_ADMIN,
            AppConstants.DOCUMENT_GROOT_FROM_USER
        )

        val firestorepath = DocumentPath(
            AppConstants.COLLECTION_GROOT_PURCHASE,
            id
        )

        documentPath.add(groot_from_user)
        documentPath.add(firestorepath)

        FirestoreHelper.instance.putStoreData(documentPath,
            record,
            object : FirestoreHelper.PutListener {
                override fun onSuccessPutData() {
                    // The admin is notified only after the record is stored. The loading dialog is
                    // hidden on both success and failure.
                    AdminPushSender.instance.pushToAdmin(
                        this@PremiumActivity,
                        AppConstants.PUSH_SUBSCRIBE
                    )
                    hideLoading(loadingDialog)
                }

                override fun onFailPutData(e: java.lang.Exception) {
                    hideLoading(loadingDialog)
                }
            })
    }

    override fun onDestroy() {
        if (billingHelper != null) {
            // Drops the billing helper reference before the base class destroy runs.
            billingHelper = null
        }
        super.onDestroy()
    }
}
