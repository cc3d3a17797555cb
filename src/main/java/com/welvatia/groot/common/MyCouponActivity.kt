/*
 * Shows the signed-in user's coupons and lets the user redeem one. When the activity is set up, it
 * loads the coupon collection stored under the user's auth document. Each raw map becomes a
 * CouponRecord, and the list is handed to CouponAdapter. A row's button asks for confirmation and
 * marks the record used locally at once. It then writes the used flag with a server timestamp; if
 * that write succeeds it writes premium start and end dates and refreshes the session, and if it
 * fails it rolls the local change back.
 */
package com.welvatia.groot.common

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.ads.BaseListAdapter
import app.ads.BaseViewHolder
import app.base2.ActivityNavigator
import app.base2.AppConstants
import app.base2.ConsentActivity
import app.base2.DateUtils
import app.data.StoreDataManager
import app.databinding.CouponItemBinding
import app.databinding.MyCouponBinding
import app.dialog.PopupDialog
import app.driver.schedule.DriverProfile
import com.google.firebase.Timestamp
import com.google.firebase.firestore.FieldValue
import com.welvatia.groot.R
import com.welvatia.groot.auth.GrootAuthManager
import com.welvatia.groot.ui.GrootDialog
import com.welvatia.thanos.auth.ThanosAuthManager
import query.DocumentPath
import logging.Logger
import records.CouponRecord
import java.util.Calendar
import java.util.Date
import java.util.Locale

class MyCouponActivity : ConsentActivity() {

    /**
     * Set in onCreate; reading it before that assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding : MyCouponBinding

    // ============================================================
    // Activity overriding
    // ============================================================
    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before super.onCreate so the binding already exists if base-class code run from
        // there reaches setupViews, which reads it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_coupon)
        super.onCreate(savedInstanceState)
    }

    override fun releaseResources() {
    }

    override fun onStoragePermissionGranted(requestCode: Int) {
    }

    override fun setupViews() {
        binding.toolbar.setTitleText(getString(R.string.my_coupon_title))
        binding.toolbar.leftButton.setOnClickListener { view -> closeWithTransition(this, view) }
        // The layout manager is installed before loading starts, so the adapter attached later in
        // the success callback can lay out rows straight away.
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        getCouponList()
    }

    private fun closeWithTransition(activity: MyCouponActivity, view: View?) {
        // Finishing comes first, and the right-to-left transition is then applied to the closing
        // activity.
        activity.finish()
        ActivityNavigator.flingFromRightToLeft(activity)
    }

    fun getCouponList() {
        val progressDialog = showLoading()
        val documentPaths = ArrayList<DocumentPath>()
        val documentPath : DocumentPath
        // The !! throws a NullPointerException when no user is signed in, before any request is
        // made.
        val userID =  GrootAuthManager.getInstance().userID
        documentPath = DocumentPath(
            AppConstants.COLLECTION_AUTH,
            userID!!
        )
        // Documents list
        documentPaths.add(documentPath)
        // The path holds a single auth document for the user, and the coupon collection under it
        // is read. Each callback hides the same loading dialog, so the spinner closes on either
        // outcome.
        StoreDataManager.getInstance().getCollectionStoreDatas(
            documentPaths,
            AppConstants.COLLECTION_GROOT_COUPON,
            object: StoreDataManager.CollectionListener{
            override fun onSuccessGetData(datas: ArrayList<MutableMap<String, Any>>) {
                val couponList = ArrayList<CouponRecord>()
                for (data in datas) {
                    val coupon = CouponRecord()
                    // A missing title, desc, serial or event id becomes the text "null" through
                    // toString. Duration goes through its string form, so a stored 3 becomes "3"
                    // and then 3, while an absent value throws. USE_COUPON must be stored as a
                    // Boolean for the cast to work.
                    coupon.title = data[CouponRecord.TITLE].toString()
                    coupon.desc = data[CouponRecord.DESC].toString()
                    coupon.duration = data[CouponRecord.DURATION].toString().toInt()
                    coupon.useCoupon = data[CouponRecord.USE_COUPON] as Boolean
                    coupon.couponSerial = data[CouponRecord.COUPON_SERIAL].toString()
                    coupon.eventID = data[CouponRecord.EVENT_ID].toString()
                    // The use date is read only when the field exists, and it must be a Firestore
                    // Timestamp.
                    data[CouponRecord.USE_DATE]?.let {
                        coupon.useDate = (it as Timestamp).toDate()
                    }
                    couponList.add(coupon)
                }
                // A fresh adapter is built on every load. An empty result still shows the list and
                // hides the empty view, so the empty view appears only on failure.
                val couponAdapter = CouponAdapter(this@MyCouponActivity)
                couponAdapter.setData(couponList)
                binding.recyclerView.adapter = couponAdapter
                binding.recyclerView.visibility = View.VISIBLE
                binding.emptyView.visibility = View.GONE
                hideLoading(progressDialog)
            }
            override fun onFailGetData(e: Exception) {
                // On failure the list is hidden and the empty view is shown instead.
                binding.recyclerView.visibility = View.GONE
                binding.emptyView.visibility = View.VISIBLE
                hideLoading(progressDialog)
            }
        })
    }

    class CouponAdapter(context: Context): BaseListAdapter(context){

        override fun getItemViewType(position: Int): Int {
            // There is only one row layout, so every position reports view type 0.
            return 0
        }

        override fun createItemViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<Any> {
            return CouponViewHolder(
                DataBindingUtil.inflate<CouponItemBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.item_coupon,
                    parent,
                    false
                )
            )
        }

        /**
         * Declared inner so the holder can use the adapter's context and call notifyDataSetChanged
         * after changing a record.
         */
        inner class CouponViewHolder(var binding: CouponItemBinding) :
            BaseViewHolder<Any>(binding.root) {

            override fun onBind(itemData: Any, listPosition: Int, checkedItemList: List<Any>) {
                // Items must be CouponRecord; any other type throws ClassCastException.
                val coupon = itemData as CouponRecord
                binding.tvCouponTitle.text = coupon.title
                binding.tvCouponDesc.text = coupon.desc

                if (coupon.useCoupon) {
                    binding.btnUseCoupon.text = context.getString(R.string.my_coupon_item_complete)
                    binding.btnUseCoupon.setTextColor(ContextCompat.getColor(context, R.color.groot_color8))
                    binding.btnUseCoupon.isEnabled = false

                    // A used coupon must carry a useDate, or the !! throws. The validity window
                    // starts on the use date and ends duration months later. For example, duration
                    // 3 gives the same day three months on, and Calendar.add moves an end day past
                    // the month's length to that month's last day.
                    val cal = Calendar.getInstance()
                    cal.timeInMillis = coupon.useDate!!.time
                    val startDate = DateUtils.displayLocaleDate(Locale.getDefault(), cal.timeInMillis)
                    cal.add(Calendar.MONTH, coupon.duration)
                    val endDate = DateUtils.displayLocaleDate(Locale.getDefault(), cal.timeInMillis)
                    binding.tvUseDateInfo.text = context.getString(R.string.my_coupon_use_date_info, startDate, endDate)
                    binding.layoutBg.background = context.getDrawable(R.drawable.background_rounded_gray_line_layout)
                    binding.imgCoupon.setImageResource(R.drawable.coupon_side_used_bg)
                } else {
                    binding.btnUseCoupon.text = context.getString(R.string.my_coupon_item_btn_use)
                    binding.btnUseCoupon.setTextColor(ContextCompat.getColor(context,R.color.groot_color4))
                    binding.btnUseCoupon.isEnabled = true
                    binding.layoutBg.background = context.getDrawable(R.drawable.background_rounded_layout)
                    binding.imgCoupon.setImageResource(R.drawable.coupon_side_bg)
                }
                // The listener is set on every bind, but a used coupon's button is disabled, so
                // only unused rows respond.
                binding.btnUseCoupon.setOnClickListener {
                    GrootDialog.showQuestionDialog(
                        context,
                        context.getString(R.string.my_coupon_use_popup_msg), context.getString(R.string.groot_yes),
                        object : PopupDialog.PopupOKListener {
                            override fun onPopupOK() {
                                // The record is marked used and the list refreshed before the
                                // write, so the row changes at once. The local date comes from the
                                // device clock, while the stored date is the server timestamp.
                                coupon.useCoupon = true
                                coupon.useDate = Date(Calendar.getInstance().timeInMillis)
                                notifyDataSetChanged()
                                useCoupon(coupon)
                            }
                        }, context.getString(R.string.groot_no),
                    object : PopupDialog.PopupCancelListener{
                        override fun onPopupCancel() {
                        }
                    })
                }
            }

            ///////////////////////
            // Use coupon
            ////////////////////////
            fun useCoupon(data: CouponRecord){
                // The write targets the coupon document named by the record's eventID, under the
                // user's auth document. It sets the used flag together with a server-side
                // timestamp.
                val fieldData = HashMap<String, Any>()
                fieldData[CouponRecord.USE_COUPON] = true
                fieldData[CouponRecord.USE_DATE] = FieldValue.serverTimestamp()
                val documentPaths = ArrayList<DocumentPath>()
                documentPaths.add(DocumentPath(AppConstants.COLLECTION_AUTH, GrootAuthManager.getInstance().userID!!))
                documentPaths.add(DocumentPath(AppConstants.COLLECTION_GROOT_COUPON, data.eventID.toString()))
                StoreDataManager.getInstance().putStoreData(
                    documentPaths, fieldData,
                    object : StoreDataManager.PutListener {
                        override fun onSuccessPutData() {
                            // Premium is extended only after the coupon write succeeds, and it
                            // uses the coupon's duration in months.
                            extendPremium(data.duration)

                        }

                        override fun onFailPutData(e: Exception) {
                            Logger.d("MyCouponActivity :: useCoupon:onFailPutData :" + e.message)
                            // Rolls back the optimistic change made in onPopupOK, so the row shows
                            // the coupon as unused again.
                            data.useCoupon = false
                            data.useDate = null
                            notifyDataSetChanged()
                        }
                    }
                )
            }

            ///////////////////////
            // extend premium use coupon
            ////////////////////////
            private fun extendPremium(months: Int){
                // Put premium field to database
                val fieldData = HashMap<String, Any?>()
                // Start is the current time, and end is the current time plus months; for example,
                // 6 gives an end six months from now. Both are computed from today rather than
                // from any existing premium end.
                fieldData[DriverProfile.START_PREMIUM] =
                    DateUtils.convertDateToStoreData(Calendar.getInstance().timeInMillis)
                val calEnd = Calendar.getInstance()
                calEnd.add(Calendar.MONTH, months)
                fieldData[DriverProfile.END_PREMIUM] =
                    DateUtils.convertDateToStoreData(calEnd.timeInMillis)

                // After the profile write, the session is refreshed, and isPremium is set locally
                // only if that refresh succeeds. A failed refresh is ignored, and a failed write
                // is only logged, so the coupon stays marked used either way.
                GrootAuthManager.getInstance().updateDefaultUserData(fieldData,
                    object : StoreDataManager.PutListener {
                        override fun onSuccessPutData() {
                            GrootAuthManager.getInstance().doSessionUpdate(context, GrootAuthManager.getInstance().userID,
                                object: ThanosAuthManager.OnSessionUpdateResultListener{
                                    override fun onSuccessSessionUpdate() {
                                        GrootAuthManager.getInstance().authUserData.isPremium = true
                                    }

                                    override fun onFailSession(failMessage: String) {

                                    }
                                })
                        }

                        override fun onFailPutData(e: Exception) {
                            Logger.d("ThanosAuthManager :: putCollectionData:onFailPutData :"+ e.message)
                        }
                    })
            }
        }
    }
}
