/*
 * Claims an event coupon for the signed-in user. setupViews registers this activity as the session
 * listener of GrootAuthManager. When the session update succeeds, the user must have agreed to the
 * terms and be logged in; then the eventID query parameter of the launching intent selects an
 * event document that fills the promotion image, title, subtitle, serial and duration. The save
 * button runs inputCoupon, which looks up the user's coupon collection by serial. An existing
 * match ends in a warning, and the other path writes a new coupon document keyed by the event ID.
 */
package com.welvatia.groot.common

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import app.base2.ActivityNavigator
import app.base2.AppConstants
import app.base2.ConsentActivity
import app.data.StoreDataManager
import app.databinding.ActivityEventCouponBinding
import app.dialog.PopupDialog
import com.bumptech.glide.Glide
import com.welvatia.groot.R
import com.welvatia.groot.auth.GrootAuthManager
import com.welvatia.groot.ui.GrootDialog
import com.welvatia.thanos.auth.ThanosAuthManager
import query.DocumentPath
import query.FilterOperator
import query.QueryFilter
import records.CouponRecord
import java.util.Calendar

class EventCouponActivity : ConsentActivity(), ThanosAuthManager.OnSessionUpdateResultListener {
    lateinit var binding: ActivityEventCouponBinding
    /**
     * Created only in onSuccessSessionUpdate when the intent carries data; until then inputCoupon
     * returns early.
     */
    lateinit var couponData: CouponRecord

    override fun onCreate(bundle: Bundle?) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_event_coupon)
        super.onCreate(bundle)
    }

    private fun onCloseClick(activity: EventCouponActivity, view: View?) {
        activity.finish()
        ActivityNavigator.flingFromRightToLeft(activity)
    }

    private fun onSaveClick(activity: EventCouponActivity, view: View?) {
        activity.inputCoupon()
    }
    /**
     * couponData can be initialized while couponSerial is still null, which happens when save is
     * tapped before the event document arrives; couponSerial!! then throws NullPointerException.
     * The query is scoped to the user's document under COLLECTION_AUTH.
     */
    fun inputCoupon(){
        if(!::couponData.isInitialized) return
        val loadingKey = showLoading()
        var path = ArrayList<DocumentPath>().apply {
            add(DocumentPath(AppConstants.COLLECTION_AUTH, GrootAuthManager.instance.userID!!))
        }
        val filterList= ArrayList<QueryFilter>().apply {
            add(QueryFilter(CouponRecord.COUPON_SERIAL,couponData.couponSerial!!,FilterOperator.EQUAL))
        }
        // Only the failure callback leads to writing a coupon; the success callback is treated as
        // the serial already being held.
        StoreDataManager.instance.getQueryStoreData(path,AppConstants.COLLECTION_GROOT_COUPON,filterList,object:StoreDataManager.CollectionListener{
            override fun onFailGetData(e: Exception) { // 중복되지 않은 코드
                val dataMap = HashMap<String,Any?>().apply {
                    put(CouponRecord.COUPON_SERIAL , couponData.couponSerial!!)
                    put(CouponRecord.INPUT_DATE , Calendar.getInstance().time.toString())
                    put(CouponRecord.USE_COUPON , false)
                    put(CouponRecord.EVENT_ID , couponData.eventID!!)
                    // Title and description are copied from the displayed views, so they hold
                    // whatever the event document put there.
                    put(CouponRecord.TITLE , binding.tvTitle.text)
                    put(CouponRecord.DESC , binding.tvSubTitle.text)
                    put(CouponRecord.DURATION , couponData.duration)
                }
                // The document ID is the event ID, while the duplicate check uses the serial, so
                // two events sharing a serial count as duplicates.
                var path = ArrayList<DocumentPath>().apply {
                    add(DocumentPath(AppConstants.COLLECTION_AUTH,GrootAuthManager.instance.userID!!))
                    add(DocumentPath(AppConstants.COLLECTION_GROOT_COUPON,couponData.eventID!!))
                }
                StoreDataManager.instance.putStoreData(path,dataMap,object:StoreDataManager.PutListener{
                    override fun onFailPutData(e: Exception) {
                        hideLoading(loadingKey)
                    }

                    override fun onSuccessPutData() {
                        hideLoading(loadingKey)
                        // Confirming the success dialog opens the coupon list and closes this
                        // screen.
                        GrootDialog.showMessageDialog(this@EventCouponActivity,getString(R.string.event_get_coupon_success_msg),R.drawable.pop_img01,object: PopupDialog.PopupOKListener{
                            override fun onPopupOK() {
                                ActivityNavigator.gotoMyCouponActivity(this@EventCouponActivity)
                                finish()
                            }
                        })
                    }
                })
            }

            // Leaves the loading state, warns that the coupon is already held, and closes on OK
            // without writing anything.
            override fun onSuccessGetData(data: ArrayList<Map<String, Any>>) {
                hideLoading(loadingKey)
                GrootDialog.showMessageDialog(this@EventCouponActivity,getString(R.string.event_get_coupon_already_warning_msg),R.drawable.pop_img01,object: PopupDialog.PopupOKListener{
                    override fun onPopupOK() {
                        finish()
                    }
                })
            }
        })
    }
    override fun setupViews() {
        // Registers this activity for session results; nothing else loads until
        // onSuccessSessionUpdate or onFailSession is called.
        GrootAuthManager.instance.init(applicationContext,this)
        val activity = this
        binding.btnClose.setOnClickListener { v -> onCloseClick(activity, v) }
        binding.saveBtn.setOnClickListener { v -> onSaveClick(activity, v) }

    }

    override fun onStoragePermissionGranted(requestCode: Int) {

    }

    /**
     * A null authUserData or unaccepted terms sends the user to the auth screen and finishes this
     * one.
     */
    override fun onSuccessSessionUpdate() {
        GrootAuthManager.instance.authUserData?.let{
            if(it.isTermAgree) {
                // Unlike the other exits, this path keeps the activity open behind the auth screen
                // after the dialog, so the user can return to it.
                if(GrootAuthManager.instance.isLogin == false){
                    GrootDialog.showMessageDialog(this@EventCouponActivity,getString(R.string.event_get_coupon_need_sign_up),R.drawable.pop_img01,object: PopupDialog.PopupOKListener{
                        override fun onPopupOK() {
                            ActivityNavigator.gotoAuthActivity(this@EventCouponActivity)
                        }
                    })
                    return
                }
                val data = intent.data
                if (data != null) {
                    // A fresh record holds only the event ID until the event document supplies the
                    // serial and duration.
                    couponData = CouponRecord()
                    // getQueryParameter can return null, and eventID.toString() then produces the
                    // path segment "null".
                    val eventID = data.getQueryParameter("eventID")
                    couponData.eventID = eventID
                    val loadingKey = showLoading()
                    val referencePathList = ArrayList<DocumentPath>()
                    referencePathList.add(
                        DocumentPath(
                            AppConstants.COLLECTION_GROOT_EVENT,
                            eventID.toString()
                        )
                    )
                    StoreDataManager.instance.getDocumentStoreData(
                        referencePathList,
                        object : StoreDataManager.DocumentListener {
                            override fun onFailGetData(e: Exception?) {
                                hideLoading(loadingKey)
                            }
                            override fun onSuccessGetData(data: Map<String, Any>) {
                                hideLoading(loadingKey)
                                Glide
                                    .with(this@EventCouponActivity)
                                    .asBitmap()
                                    .load(data["imgUrl"].toString())
                                    .into(binding.imgPromotion)
                                binding.tvTitle.text = data["title"].toString()
                                binding.tvSubTitle.text = data["subTitle"].toString()
                                // A missing couponSerial is stored as the string "null", and a
                                // missing duration makes toInt throw NumberFormatException.
                                couponData.couponSerial = data["couponSerial"].toString()
                                couponData.duration = data["duration"].toString().toInt()
                            }
                        }
                    )
                }
            }else{
                ActivityNavigator.gotoAuthActivity(this)
                finish()
            }
        } ?: run {
            ActivityNavigator.gotoAuthActivity(this)
            finish()
        }
    }

    /**
     * Any session failure sends the user to sign in and closes this screen.
     */
    override fun onFailSession(failMessage: String) {
        ActivityNavigator.gotoAuthActivity(this)
        finish()
    }

    override fun releaseResources() {
        // nothing
    }
}
