/*
 * Keeps the signed-in driver's profile in memory and keeps its push-notification token in step
 * with the user's Firestore auth document. setUserData copies a Firestore-style map into the
 * DriverProfile, rebuilds the day-off schedule, writes the push token when it differs, and then
 * rechecks the private premium period. updatePushTokenUpdate records a new token, so a later
 * setUserData writes that token instead of asking FirebaseMessaging for one. doLogout clears the
 * stored timestamps and replaces the profile with an empty one.
 */
package com.welvatia.groot.auth

import android.content.Context
import com.google.firebase.Timestamp
import com.google.firebase.messaging.FirebaseMessaging
import com.welvatia.groot.R
import com.welvatia.thanos.auth.ThanosAuthManager
import com.welvatia.thanos.auth.data.AuthData
import app.base2.AppConstants
import app.base2.DateUtils
import query.DocumentPath
import app.data.StoreDataManager as FirestoreHelper
import app.driver.schedule.DayoffSchedule
import app.driver.schedule.DriverProfile
import app.driver.schedule.WeekDayoffItem
import app.prefs.PrefsHelper
import java.util.Calendar
import java.util.Locale

/**
 * GrootAuthManager
 * @property  authUserData 로그인한 사용자의 데이터
 */
class GrootAuthManager  : ThanosAuthManager() {
    /**
     * Callers share one instance through the companion. The field is a var, so assigning it swaps
     * the instance that every caller sees.
     */
    companion object {
        /** 싱글톤(singleton) 인스턴스 */
        @JvmField
        var instance: GrootAuthManager = GrootAuthManager()
        @JvmStatic fun getInstance() = instance
    }

    var fcmKey: String? = null
    /**
     * Set by updatePushTokenUpdate. While it is non-null, setUserData writes this token instead of
     * fetching one from FirebaseMessaging.
     */
    var mNewPushToken: String? = null

    /**
     * The explicit JvmName stops the generated getter from clashing with getAuthUserData on the
     * JVM. The same applies to vehcleType and getVehcleType below.
     */
    @get:JvmName("authUserDataRef")
    var authUserData = DriverProfile()
    fun getAuthUserData() = authUserData

    /**
     * doLogout
     * 로그 아웃 ( 로그인 정보 클리어 )
     *
     */
    override fun doLogout(context: Context) {
        // Resets the stored last date and time to 0 before the account is cleared.
        PrefsHelper.addIntValuePref(context, PrefsHelper.sharedFileName, AppConstants.SHARED_KEY_LAST_STORED_DATE, 0)
        PrefsHelper.addLongValuePref( context, PrefsHelper.sharedFileName, AppConstants.SHARED_KEY_LAST_STORED_TIME, 0)
        // Only Google sign-in needs a provider sign-out here. The web client key from resources is
        // passed to doGoogleLogout.
        when( authUserData.loginType ) {
            // 구글
            ThanosAuthManager.LOGIN_TYPE.GOOGLE -> {
                val webClientId =  context.getString(R.string.web_client_key)
                doGoogleLogout( context, webClientId )
            }
            else -> {}
        }
        // A fresh DriverProfile replaces the old one before the superclass logout runs, so
        // userData returns an empty profile afterwards.
        authUserData = DriverProfile()
        super.doLogout(context)
    }

    override val userData: AuthData
        get() = authUserData

    val vehcleType:Int
        @JvmName("vehcleTypeRef") get() = authUserData.vehicleType
    fun getVehcleType() = vehcleType

    /**
     * setUserData
     * 로그인한 사용자의 데이터 저장
     *
     * @param userData 로그인한 계정의 데이터를 Map 형태로 전달 받는다.
     */
    override fun setUserData(userData: Map<String, Any>) {

        // Each key is copied only when it is present, so fields missing from the map keep their
        // earlier values. A value of the wrong type makes its cast throw ClassCastException.
        userData["loginType"]?.let {
            authUserData.loginType = ThanosAuthManager.LOGIN_TYPE.valueOf(it.toString())
        }
        userData["name"]?.let {
            authUserData.name = it as String
        }
        userData["email"]?.let {
            authUserData.email = it as String
        }
        userData["regData"]?.let {
            authUserData.regData = (it as Timestamp).toDate()
        }
        userData["imgUrl"]?.let {
            authUserData.imgUrl = it as String
        }
        userData["uid"]?.let {
            authUserData.uid = it as String
        }
        userData["nickName"]?.let {
            authUserData.nickName = it as String
        }
        userData["country"]?.let {
            authUserData.country = it as String
        }
        // Firestore numbers arrive as Long and are narrowed to Int.
        userData[DriverProfile.VEHICLE_TYPE]?.let {
            authUserData.vehicleType = (it as Long).toInt()
        }
        userData[DriverProfile.PUSH_TOKEN]?.let {
            authUserData.pushToken = it as String
        }
        userData[DriverProfile.TAXI_TYPE]?.let {
            authUserData.workType = (it as Long).toInt()
        }
        // TAXI_TYPE and WORK_TYPE both set workType. When both keys are present, the WORK_TYPE
        // value is applied second and is the one kept.
        userData[DriverProfile.WORK_TYPE]?.let {
            authUserData.workType = (it as Long).toInt()
        }

        userData[DriverProfile.LOCATION]?.let {
            authUserData.location = it as String
        }
        userData[DriverProfile.START_PREMIUM]?.let {
            authUserData.startPremiumDate = it as String
        }

        userData[DriverProfile.END_PREMIUM]?.let {
            authUserData.endPremiumDate = it as String
        }

        userData["termAgree"]?.let {
            authUserData.isTermAgree = it as Boolean
        }

        userData["isAdmin"]?.let {
            authUserData.isAdmin = it as Boolean
        }
        userData[DriverProfile.IS_PREMIUM]?.let {
            authUserData.isPremium = it as Boolean
        }
        userData[DriverProfile.UPDATE_STAT_DATA]?.let {
            authUserData.updateStatData = it as Boolean
        }


        userData[DriverProfile.DAYOFF]?.let{
            val dayoffKeys = DayoffSchedule.Companion
            @Suppress("UNCHECKED_CAST") val dayoff =  it as Map<String , Any?>
            val schedule = DayoffSchedule()
            // TYPE must be present, because a missing value makes the Long cast fail.
            schedule.dayoffType = (dayoff[dayoffKeys.TYPE] as Long).toInt()
            dayoff[dayoffKeys.GROUP]?.let {
                schedule.group = it as String
            }
            if( schedule.dayoffType == AppConstants.USER_DAYOFF_TYPE_WEEK_PERIOD ){
                @Suppress("UNCHECKED_CAST") val hash =  dayoff[dayoffKeys.WEEK] as Map<String , Any?>
                val items = arrayListOf<WeekDayoffItem>()
                // Week items are read from the string keys "0" up to size minus one, and a missing
                // key is skipped. For keys "0" and "1", both entries are read in that order, so
                // the items keep their index order.
                for( i in 0 until hash.size){
                    hash[i.toString()]?.let { item ->
                        @Suppress("UNCHECKED_CAST") val wm =  item as Map<String , Any?>
                        val weekItem = WeekDayoffItem()
                        // ISEXCEPT true marks the entry as a working day, and false marks it as a
                        // day off.
                        if( wm[dayoffKeys.ISEXCEPT] as Boolean) {
                            weekItem.working = AppConstants.USER_DAYOFF_TYPE_WEEK_WORKING
                        }else{
                            weekItem.working = AppConstants.USER_DAYOFF_TYPE_WEEK_DAYOFF
                        }
                        weekItem.period = (wm[dayoffKeys.PERIOD] as Long).toInt()
                        weekItem.dayofWeek =  (wm[dayoffKeys.DAYOFWEEK] as Long).toInt()
                        items.add(weekItem)
                    }
                }
                schedule.weekDayoffItems = items
            } else if( schedule.dayoffType == AppConstants.USER_DAYOFF_TYPE_DAY_PERIOD ){
                // Day-period schedules need both INTERVAL and LASTDAYOFF. lastDayoff is kept as a
                // Long.
                val interval = (dayoff[dayoffKeys.INTERVAL] as Long).toInt()
                val lastDayoff =  dayoff[dayoffKeys.LASTDAYOFF] as Long
                schedule.interval = interval
                schedule.lastDayoff = lastDayoff
            }
            authUserData!!.dayoff = schedule
        }

        // A token handed in through updatePushTokenUpdate takes priority. Otherwise the current
        // token is fetched asynchronously.
        if( mNewPushToken != null ) {
            if( authUserData!!.pushToken == "" || authUserData!!.pushToken != mNewPushToken ) {
                val putData: HashMap<String, String> = HashMap()
                putData[DriverProfile.PUSH_TOKEN] = mNewPushToken!!

                val documentPaths = ArrayList<DocumentPath>()
                documentPaths.add(
                    DocumentPath(
                        thanosDefine.COLLECTION_AUTH,
                        authUserData.uid!!
                    )
                )
                // The local pushToken changes only after the write succeeds. Failures are ignored,
                // so a later call writes again while the tokens still differ. uid must be set, or
                // uid!! throws.
                FirestoreHelper.instance.putStoreData(documentPaths, putData, object : FirestoreHelper.PutListener {
                    override fun onSuccessPutData() {
                        authUserData.pushToken = mNewPushToken!!
                    }

                    override fun onFailPutData(e: Exception) {
                    }
                })
            }
        }else{
            // The listener runs after setUserData has returned, so this token write finishes after
            // the premium check below.
            FirebaseMessaging.getInstance().token.addOnSuccessListener { pushToken ->
                if( pushToken != authUserData.pushToken) {
                    val putData: HashMap<String, String> = HashMap()
                    putData[DriverProfile.PUSH_TOKEN] = pushToken!!
                    // This path also writes the device language alongside the token.
                    putData["language"] = Locale.getDefault().language
                    val documentPaths = ArrayList<DocumentPath>()
                    documentPaths.add(
                        DocumentPath(
                            thanosDefine.COLLECTION_AUTH,
                            authUserData.uid!!
                        )
                    )
                    FirestoreHelper.instance.putStoreData(documentPaths, putData, object : FirestoreHelper.PutListener {
                        override fun onSuccessPutData() {
                            authUserData.pushToken = pushToken
                        }

                        override fun onFailPutData(e: Exception) {
                        }
                    })
                }
            }
        }


        //프라이빗 프리미엄 기간 체크
        checkPrivatePremium()
    }


    /**
     * checkPrivatePremium
     * 프라이빗 프리미엄 기간 체크
     */
    fun checkPrivatePremium(){
        // Both dates are numeric strings compared with today's value from
        // DateUtils.convertDateToStoreData. A non-numeric string makes toInt throw.
        if( authUserData.startPremiumDate != null && authUserData.endPremiumDate != null ){
            // Both ends are inclusive, so a today value equal to the start or the end counts as
            // inside the period.
            if( authUserData.startPremiumDate!!.toInt() <= DateUtils.convertDateToStoreData(Calendar.getInstance().timeInMillis).toInt() &&
                    authUserData.endPremiumDate!!.toInt() >= DateUtils.convertDateToStoreData(Calendar.getInstance().timeInMillis).toInt() ){
                // Only ever sets true. Outside the period, isPremium keeps whatever setUserData
                // copied.
                authUserData.isPremium = true
            }
        }
    }

    /**
     * Stores the token first, so even without a signed-in user a later setUserData writes it.
     */
    fun updatePushTokenUpdate( pushToken:String ) {
        mNewPushToken =pushToken
        // Without a uid there is no auth document to write, so only the stored token is kept.
        if( userData.uid != null && userData.uid!!.isNotEmpty() ) {
            if( authUserData!!.pushToken == "" || authUserData!!.pushToken != mNewPushToken ) {
                val putData: HashMap<String, String> = HashMap()
                putData[DriverProfile.PUSH_TOKEN] = mNewPushToken!!

                val documentPaths = ArrayList<DocumentPath>()
                documentPaths.add(
                    DocumentPath(
                        thanosDefine.COLLECTION_AUTH,
                        userData.uid!!
                    )
                )
                // Follows the same path as setUserData: the auth collection, a document named by
                // uid, and a local token update only on success.
                FirestoreHelper.instance.putStoreData(documentPaths, putData, object : FirestoreHelper.PutListener {
                    override fun onSuccessPutData() {
                        authUserData.pushToken = mNewPushToken!!

                    }
                    override fun onFailPutData(e: Exception) {
                    }
                })
            }
        }

    }
}
