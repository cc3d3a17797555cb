/*
 * Runs an admin screen: it copies one user's stored records to another user, counts sign-ups and
 * logins over recent time windows, loads user questions, marks them answered, and sends push
 * messages to one user or to a filtered group. Results reach the UI only through the
 * MutableLiveData fields, which the asynchronous store callbacks set. The copy is a callback
 * chain: finance, then haru, then stat, then workday, with each workday followed by its memos.
 * Each next write starts only from the previous write's callback, and isCompleteCopy marks the
 * end. Every push goes through sendAdminMessage and sendPush, which fetches the messaging key
 * first when it is not yet known.
 */
package app.admin

import android.content.Context
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ads.UpdateListener
import app.base2.AppConstants
import app.base2.DateUtils
import app.data.StoreDataManager as FirestoreHelper
import app.driver.schedule.DriverProfile
import finance.FinanceRecord
import com.google.firebase.Timestamp
import com.google.gson.JsonObject
import com.welvatia.groot.GrootApplication
import com.welvatia.groot.auth.GrootAuthManager
import com.welvatia.groot.ui.GrootToast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import query.DocumentPath
import query.FilterOperator
import query.QueryFilter
import app.messaging.PushSender
import records.ContactRecord
import java.util.Calendar
import java.util.Date
import java.util.HashMap

/**
 * The Context is used for toasts and for reading the app version code; all store access goes
 * through the shared FirestoreHelper instance.
 */
class AdminViewModel(val context : Context) : ViewModel() {

    /**
     * Set true by copyUserData, getQuestionData, getResponseUserData, getSignupUserCount and
     * getUserData; cleared at the end of the copy chain and in the callbacks of the lookups and of
     * the login count.
     */
    var isLoading = MutableLiveData<Boolean>()
    var isRefresh = MutableLiveData<Boolean>()
    /**
     * Sign-up counts: today counts from local midnight, yesterday is the day before that, and week
     * counts from midnight seven days back; each is set to 0 when its query fails.
     */
    var signUpTodayUserCount = MutableLiveData<Int>()
    var signUpYesterdayUserCount = MutableLiveData<Int>()
    var signUpWeekUserCount = MutableLiveData<Int>()
    /**
     * Login counts: "today" means since the same hour yesterday and week means since midnight
     * seven days back; the yesterday value is not set by this class.
     */
    var loginTodayUserCount = MutableLiveData<Int>()
    var loginYesterdayUserCount = MutableLiveData<Int>()
    var loginWeekUserCount = MutableLiveData<Int>()
    /**
     * Becomes true when the copy chain stops, whether every write succeeded or stages were skipped
     * after failures.
     */
    var isCompleteCopy = MutableLiveData<Boolean>()
    var completeTransaction = MutableLiveData<Boolean>()
    /**
     * Posted by getUserData, as an empty profile when no user matches.
     */
    var userLiveData = MutableLiveData<DriverProfile>()

    //questions
    var arrQuestion = MutableLiveData<MutableList<ContactRecord>>()
    var arrCollaboration = MutableLiveData<MutableList<ContactRecord>>()

    /**
     * Writes list[index] to auth/toUserId/finance under the item's "id" field, then calls itself
     * with index+1 from the success callback. After the last item, or after any failed write, it
     * moves on to the haru stage, so one failure drops the remaining finance items.
     */
    private fun copyFinance(fromUserId : String, toUserId :String, list : ArrayList<MutableMap<String, Any?>>, index : Int){
        Log.d("Admin", "Copy Finance $index / ${list.size}")
        val arrDoc = ArrayList<DocumentPath>()
        arrDoc.add(DocumentPath(AppConstants.COLLECTION_AUTH, toUserId))
        arrDoc.add(DocumentPath(AppConstants.COLLECTION_GROOT_FINANCE, list[index]["id"].toString()))
        FirestoreHelper.instance.putStoreData(arrDoc, list[index], object : FirestoreHelper.PutListener {
            override fun onSuccessPutData() {
                // With 3 items, indexes 0 and 1 continue (2 > 0, 2 > 1), and index 2 ends the
                // stage.
                if(list.size-1 > index){
                    copyFinance(fromUserId, toUserId, list, index+1)
                } else{
                    startHaruCopy(fromUserId, toUserId)
                }
            }

            override fun onFailPutData(e: Exception) {
                startHaruCopy(fromUserId, toUserId)
            }
        })
    }

    /**
     * Same pattern as copyFinance, but the target id is the item's DOCUMENT_ID field and the next
     * stage is stat; a failed write abandons the remaining haru items.
     */
    private fun copyHaru(fromUserId : String, toUserId :String, list : ArrayList<MutableMap<String, Any?>>, index : Int){
        Log.d("Admin", "Copy Haru $index / ${list.size}")
        val arrDoc = ArrayList<DocumentPath>()
        arrDoc.add(DocumentPath(AppConstants.COLLECTION_AUTH, toUserId))
        arrDoc.add(DocumentPath(AppConstants.COLLECTION_GROOT_HARU, list[index][FirestoreHelper.instance.DOCUMENT_ID].toString()))
        FirestoreHelper.instance.putStoreData(arrDoc, list[index], object : FirestoreHelper.PutListener {
            override fun onSuccessPutData() {
                if(list.size-1 > index){
                    copyHaru(fromUserId, toUserId, list, index+1)
                } else{
                    startStatCopy(fromUserId, toUserId)
                }
            }

            override fun onFailPutData(e: Exception) {
                startStatCopy(fromUserId, toUserId)
            }
        })
    }

    /**
     * Writes one memo to auth/toUserId/workday/{date}/memo/{id}. It walks all memos of the current
     * workday before calling copyWorkday for the next workday, and it finishes the whole copy
     * after the last memo of the last workday.
     */
    private fun copyMemo(fromUserId : String, toUserId :String, workdays : ArrayList<MutableMap<String, Any?>>, memos : ArrayList<MutableMap<String, Any?>>, workdayIndex : Int, memoIndex : Int){
        Log.d("Admin", "Copy Memo $workdayIndex / ${workdays.size} $memoIndex / ${memos.size}")
        val arrDoc = ArrayList<DocumentPath>()
        arrDoc.add(DocumentPath(AppConstants.COLLECTION_AUTH, toUserId))
        arrDoc.add(DocumentPath(AppConstants.COLLECTION_GROOT_WORKDAY, workdays[workdayIndex]["date"].toString()))
        arrDoc.add(DocumentPath(AppConstants.COLLECTION_GROOT_MEMO, memos[memoIndex][FirestoreHelper.instance.DOCUMENT_ID].toString()))
        FirestoreHelper.instance.putStoreData(arrDoc, memos[memoIndex], object : FirestoreHelper.PutListener {
            override fun onSuccessPutData() {
                if(memos.size-1 > memoIndex){
                    copyMemo(fromUserId, toUserId, workdays, memos, workdayIndex, memoIndex+1)
                } else {
                    if(workdays.size-1 > workdayIndex){
                        copyWorkday(fromUserId, toUserId, workdays, workdayIndex+1)
                    } else {
                        // This is the normal end of the copy chain. setValue is used here, so this
                        // callback must run on the main thread.
                        isLoading.value = false
                        isCompleteCopy.value = true
                    }
                }
            }

            // A failed memo write is treated as a success. Unlike the other stages, one failure
            // skips only that memo.
            override fun onFailPutData(e: Exception) {
                onSuccessPutData()
            }
        })
    }

    /**
     * Copies stat items keyed by their FinanceRecord.DATE field. After the last item, or after a
     * failed write, it starts the workday stage.
     */
    private fun copyStat(fromUserId : String, toUserId :String, list : ArrayList<MutableMap<String, Any?>>, index : Int){
        Log.d("Admin", "Copy Stat $index / ${list.size}")
        val arrDoc = ArrayList<DocumentPath>()
        arrDoc.add(DocumentPath(AppConstants.COLLECTION_AUTH, toUserId))
        arrDoc.add(DocumentPath(AppConstants.COLLECTION_GROOT_STAT, list[index][FinanceRecord.DATE].toString()))
        FirestoreHelper.instance.putStoreData(arrDoc, list[index], object : FirestoreHelper.PutListener {
            override fun onSuccessPutData() {
                if(list.size-1 > index){
                    copyStat(fromUserId, toUserId, list, index+1)
                } else{
                    startWorkdayCopy(fromUserId, toUserId)
                }
            }

            override fun onFailPutData(e: Exception) {
                startWorkdayCopy(fromUserId, toUserId)
            }
        })
    }

    /**
     * Writes one workday keyed by its "date" field, then loads that workday's memos from the
     * source whether or not the write succeeded. Moving to the next workday happens in the memo
     * stage, not here.
     */
    private fun copyWorkday(fromUserId : String, toUserId :String, list : ArrayList<MutableMap<String, Any?>>, index : Int){
        Log.d("Admin", "Copy Workday $index / ${list.size}")
        val arrDoc = ArrayList<DocumentPath>()
        arrDoc.add(DocumentPath(AppConstants.COLLECTION_AUTH, toUserId))
        arrDoc.add(DocumentPath(AppConstants.COLLECTION_GROOT_WORKDAY, list[index]["date"].toString()))
        FirestoreHelper.instance.putStoreData(arrDoc, list[index], object : FirestoreHelper.PutListener {
            override fun onSuccessPutData() {
                startMemoCopy(fromUserId, toUserId, list, index)
            }

            override fun onFailPutData(e: Exception) {
                startMemoCopy(fromUserId, toUserId, list, index)
            }
        })
    }

    /**
     * Reads the source user's finance collection and starts copying at index 0. If the read fails,
     * it skips straight to the haru stage.
     */
    private fun startFinanceCopy(fromUserId : String, toUserId :String){
        val arrDoc = ArrayList<DocumentPath>()
        arrDoc.add(DocumentPath(AppConstants.COLLECTION_AUTH, fromUserId))
        FirestoreHelper.instance.getCollectionStoreDatas(arrDoc, AppConstants.COLLECTION_GROOT_FINANCE, object : FirestoreHelper.CollectionListener {
            override fun onSuccessGetData(data: ArrayList<MutableMap<String, Any?>>) {
                copyFinance(fromUserId, toUserId, data, 0)
            }

            override fun onFailGetData(e: Exception) {
                startHaruCopy(fromUserId, toUserId)
            }
        })
    }

    /**
     * Reads the source haru collection. If the read fails, it goes on to the stat stage so the
     * chain still reaches its end.
     */
    private fun startHaruCopy(fromUserId : String, toUserId :String){
        val arrDoc = ArrayList<DocumentPath>()
        arrDoc.add(DocumentPath(AppConstants.COLLECTION_AUTH, fromUserId))
        FirestoreHelper.instance.getCollectionStoreDatas(arrDoc, AppConstants.COLLECTION_GROOT_HARU, object : FirestoreHelper.CollectionListener {
            override fun onSuccessGetData(data: ArrayList<MutableMap<String, Any?>>) {
                copyHaru(fromUserId, toUserId, data, 0)
            }

            override fun onFailGetData(e: Exception) {
                startStatCopy(fromUserId, toUserId)
            }
        })
    }

    /**
     * Loads the memos under the source user's workday at this index. If the read fails, the chain
     * moves to the next workday, or ends when this was the last one.
     */
    private fun startMemoCopy(fromUserId : String, toUserId :String, workdays : ArrayList<MutableMap<String, Any?>>, index : Int){
        val arrDoc = ArrayList<DocumentPath>()
        arrDoc.add(DocumentPath(AppConstants.COLLECTION_AUTH, fromUserId))
        arrDoc.add(DocumentPath(AppConstants.COLLECTION_GROOT_WORKDAY, workdays[index]["date"].toString()))
        FirestoreHelper.instance.getCollectionStoreDatas(arrDoc, AppConstants.COLLECTION_GROOT_MEMO, object : FirestoreHelper.CollectionListener {
            override fun onSuccessGetData(data: ArrayList<MutableMap<String, Any?>>) {
                copyMemo(fromUserId, toUserId, workdays, data, index, 0)
            }

            override fun onFailGetData(e: Exception) {
                if(workdays.size-1 > index){
                    copyWorkday(fromUserId, toUserId, workdays, index+1)
                } else{
                    isLoading.value = false
                    isCompleteCopy.value = true
                }
            }
        })
    }

    /**
     * Reads the source stat collection. If the read fails, it goes on to the workday stage.
     */
    private fun startStatCopy(fromUserId : String, toUserId :String){
        val arrDoc = ArrayList<DocumentPath>()
        arrDoc.add(DocumentPath(AppConstants.COLLECTION_AUTH, fromUserId))
        FirestoreHelper.instance.getCollectionStoreDatas(arrDoc, AppConstants.COLLECTION_GROOT_STAT, object : FirestoreHelper.CollectionListener {
            override fun onSuccessGetData(data: ArrayList<MutableMap<String, Any?>>) {
                copyStat(fromUserId, toUserId, data, 0)
            }

            override fun onFailGetData(e: Exception) {
                startWorkdayCopy(fromUserId, toUserId)
            }
        })
    }

    /**
     * Reads the source workday collection. If the read fails, the whole copy ends here because the
     * workday stage is the last one.
     */
    private fun startWorkdayCopy(fromUserId : String, toUserId :String){
        val arrDoc = ArrayList<DocumentPath>()
        arrDoc.add(DocumentPath(AppConstants.COLLECTION_AUTH, fromUserId))
        FirestoreHelper.instance.getCollectionStoreDatas(arrDoc, AppConstants.COLLECTION_GROOT_WORKDAY, object : FirestoreHelper.CollectionListener {
            override fun onSuccessGetData(data: ArrayList<MutableMap<String, Any?>>) {
                copyWorkday(fromUserId, toUserId, data, 0)
            }

            override fun onFailGetData(e: Exception) {
                isLoading.value = false
                isCompleteCopy.value = true
            }
        })
    }

    /**
     * Sends the JSON payload to one push token. When the key is already cached it sends right
     * away; otherwise it asks the application to refresh the key and sends from that callback.
     */
    private fun sendPush(jsonObject : JsonObject, pushToken : String){
        val fcmKey = GrootAuthManager.instance.fcmKey
        if(fcmKey == null){
            // fetch the FCM key first, then send once it is available
            GrootApplication.updateFCMKey(object : UpdateListener {
                override fun onUpdate() {
                    val fcmKey = GrootAuthManager.instance.fcmKey
                    // If the key is still null after the refresh, the message is dropped without
                    // any report.
                    if(fcmKey != null){
                        val pushSender = PushSender()
                        pushSender.sendPushMsg(pushSender, fcmKey, pushToken, jsonObject)
                    }
                }
            })
        }else{
            val fcmKey = GrootAuthManager.instance.fcmKey
            if(fcmKey != null){
                val pushSender = PushSender()
                pushSender.sendPushMsg(pushSender, fcmKey, pushToken, jsonObject)
            }
        }
    }

    /**
     * Entry point of the copy chain. postValue is used because the caller's thread is not fixed
     * here. Items are written to the target user with the same document ids they have at the
     * source.
     */
    fun copyUserData(fromUserID : String, toUserID : String){
        isLoading.postValue(true)
        startFinanceCopy(fromUserID, toUserID)
    }

    /**
     * Queries auth users whose "language" equals the given value and sends each user who has a
     * push token a notice with msg. This makes one push call per user.
     */
    fun getAllUserData(language : String, msg : String){
        val arrFilter = ArrayList<QueryFilter>()
        arrFilter.add(QueryFilter("language", language, FilterOperator.EQUAL))
        FirestoreHelper.instance.getQueryStoreData(null, AppConstants.COLLECTION_AUTH, arrFilter, object : FirestoreHelper.CollectionListener {
            override fun onSuccessGetData(userData: ArrayList<MutableMap<String, Any?>>) {
                val arrNums = ArrayList<String>()
                for ( user in userData){
                    // Users without a token are skipped; a token must be stored as a String, or
                    // the cast fails.
                    user[DriverProfile.PUSH_TOKEN]?.let {
                        arrNums.add(it as String)
                    }
                }

                for ( numKey in arrNums){
                    sendAdminMessage(numKey, AppConstants.PUSH_NOTICE, msg)
                }
            }

            override fun onFailGetData(e: Exception) {
                isLoading.postValue(false)
                GrootToast.showToastMessage(context, "Not fount")
            }

        })
    }

    /**
     * Runs two independent queries on "loginDate" in the auth collection. Their results can arrive
     * in either order.
     */
    fun getLoginUserCount(){
        val arrFilter = ArrayList<QueryFilter>()
        var cal2 = Calendar.getInstance()
        // Example: at 14:37:52 this yields yesterday 14:00:52.xxx before zeroing, then yesterday
        // 14:00:00 (milliseconds stay as they were).
        cal2.add(Calendar.HOUR_OF_DAY, -24)
        cal2.set(Calendar.MINUTE, 0)
        cal2.set(Calendar.SECOND, 0)
        val timeMills = cal2.timeInMillis
        val date = Date(timeMills)
        val timeStamp = Timestamp(date)
        arrFilter.add(QueryFilter("loginDate", timeStamp.toDate(), FilterOperator.GREATER_EQUAL))
        FirestoreHelper.instance.getQueryStoreData(null, AppConstants.COLLECTION_AUTH, arrFilter, object : FirestoreHelper.CollectionListener {
            override fun onSuccessGetData(data: ArrayList<MutableMap<String, Any?>>) {
                loginTodayUserCount.value = data.size
                // isLoading is cleared only by this first query, whatever the week query is doing.
                isLoading.postValue(false)
            }

            override fun onFailGetData(e: Exception) {
                loginTodayUserCount.value = 0
                isLoading.postValue(false)
            }

        })

        val arrFilter2 = ArrayList<QueryFilter>()
        cal2 = Calendar.getInstance()
        // Example: on the 15th at 14:37 this moves to the 8th, and the next lines set it to
        // 00:00:00.
        cal2.add(Calendar.DAY_OF_MONTH, -7)
        cal2[Calendar.HOUR_OF_DAY] = 0
        cal2.set(Calendar.MINUTE, 0)
        cal2.set(Calendar.SECOND, 0)
        val timeMills2 = cal2.timeInMillis
        val date2 = Date(timeMills2)
        val timeStamp2 = Timestamp(date2)
        arrFilter2.add(QueryFilter("loginDate", timeStamp2.toDate(), FilterOperator.GREATER_EQUAL))
        FirestoreHelper.instance.getQueryStoreData(null, AppConstants.COLLECTION_AUTH, arrFilter2, object : FirestoreHelper.CollectionListener {
            override fun onSuccessGetData(data: ArrayList<MutableMap<String, Any?>>) {
                loginWeekUserCount.value = data.size
            }

            override fun onFailGetData(e: Exception) {
                loginWeekUserCount.value = 0
            }

        })
    }

    /**
     * mode names the subcollection under the admin "from user" document and defaults to the
     * question collection. The work runs in an IO coroutine, so every LiveData update here uses
     * postValue.
     */
    fun getQuestionData( mode : String = AppConstants.COLLECTION_GROOT_QUESTION) {
        viewModelScope.launch(Dispatchers.IO) {
            isLoading.postValue(true)
            val arrDoc = ArrayList<DocumentPath>()
            arrDoc.add(DocumentPath(AppConstants.COLLECTION_GROOT_ADMIN, AppConstants.DOCUMENT_GROOT_FROM_USER))
            FirestoreHelper.instance.getCollectionStoreDatas(arrDoc, mode, object : FirestoreHelper.CollectionListener {
                override fun onSuccessGetData(data: ArrayList<MutableMap<String, Any?>>) {
                    val arrRecord = ArrayList<ContactRecord>()
                    for (card in data) {
                        val record = ContactRecord()
                        card[ContactRecord.ID]?.let {
                            // The stored id is converted through its text form to Long.
                            record.id = it.toString().toLong()
                        }
                        // Any?.toString() turns an absent field into the text "null", so missing
                        // title, email, message or date show up that way.
                        record.title = card[ContactRecord.TITLE].toString()
                        record.email = card[ContactRecord.E_MAIL].toString()
                        record.message = card[ContactRecord.MESSAGE].toString()
                        record.date = card[ContactRecord.DATE].toString()
                        card[ContactRecord.USER_ID]?.let {
                            // Optional fields are copied only when present and must already have
                            // the cast type.
                            record.userID = it as String
                        }
                        card[ContactRecord.RESPONSE]?.let {
                            record.response = it as Boolean
                        }
                        card[ContactRecord.COMPANY]?.let { record.company = it as String }
                        card[ContactRecord.PERSON_NAME]?.let { record.personName = it as String }
                        arrRecord.add(record)
                    }

                    // Sorts by id in descending order. Example: ids 3, 10, 7 become 10, 7, 3.
                    if (arrRecord.size > 1) {
                        arrRecord.sortWith { o1, o2 ->
                            compareValues(
                                o2.id,
                                o1.id
                            )
                        }
                    }
                    arrQuestion.postValue(arrRecord)
                    isLoading.postValue(false)
                }

                override fun onFailGetData(e: Exception) {
                    isLoading.postValue(false)
                }

            })
        }
    }

    /**
     * Finds the auth user whose "uid" matches and sends the first match a response push with no
     * message text. With no match nothing is sent, but loading is still cleared.
     */
    fun getResponseUserData(userID : String) {
        isLoading.postValue(true)

        val arrFilter = ArrayList<QueryFilter>()
        arrFilter.add(QueryFilter("uid", userID, FilterOperator.EQUAL))
        FirestoreHelper.instance.getQueryStoreData(null, AppConstants.COLLECTION_AUTH, arrFilter, object : FirestoreHelper.CollectionListener {
            override fun onSuccessGetData(userData: ArrayList<MutableMap<String, Any?>>) {
                if(userData.size > 0){
                    val profile = userData[0]
                    profile[DriverProfile.PUSH_TOKEN]?.let { token ->
                        sendAdminMessage(token as String,AppConstants.PUSH_RESPONSE)
                    }
                }
                isLoading.postValue(false)
            }

            override fun onFailGetData(e: Exception) {
                isLoading.postValue(false)
                GrootToast.showToastMessage(context, "Not found")
            }

        })
    }

    /**
     * Starts three counts on "regData" in the auth collection: today, then yesterday (chained
     * after today), and the week, which runs in parallel.
     */
    fun getSignupUserCount(){
        isLoading.postValue(true)

        val arrFilter = ArrayList<QueryFilter>()
        val cal = Calendar.getInstance()
        // Today's local midnight. Minute and second are zeroed, but milliseconds are not.
        cal[Calendar.HOUR_OF_DAY] = 0
        cal.set(Calendar.MINUTE, 0)
        cal.set(Calendar.SECOND, 0)
        val timeMills = cal.timeInMillis
        val date = Date(timeMills)
        val timeStamp = Timestamp(date)
        arrFilter.add(QueryFilter("regData", timeStamp.toDate(), FilterOperator.GREATER_EQUAL))
        FirestoreHelper.instance.getQueryStoreData(null, AppConstants.COLLECTION_AUTH, arrFilter, object : FirestoreHelper.CollectionListener {
            override fun onSuccessGetData(data: ArrayList<MutableMap<String, Any?>>) {
                val size = data.size
                signUpTodayUserCount.value = size
                //어제 가입자 수
                cal.add(Calendar.DATE, -1)
                val timeMills3 = cal.timeInMillis
                val date3 = Date(timeMills3)
                val timeStamp3 = Timestamp(date3)

                val arrFilter3 = ArrayList<QueryFilter>()
                arrFilter3.add(QueryFilter("regData", timeStamp3.toDate(), FilterOperator.GREATER_EQUAL))
                FirestoreHelper.instance.getQueryStoreData(null, AppConstants.COLLECTION_AUTH, arrFilter3, object : FirestoreHelper.CollectionListener {
                    override fun onSuccessGetData(data: ArrayList<MutableMap<String, Any?>>) {
                        // Yesterday is derived by subtraction. Example: 12 sign-ups since
                        // yesterday's midnight minus 5 since today's midnight gives 7.
                        val count = data.size - size
                        signUpYesterdayUserCount.value = count
                    }

                    override fun onFailGetData(e: Exception) {
                        signUpYesterdayUserCount.value = 0
                    }

                })
            }

            override fun onFailGetData(e: Exception) {
                signUpTodayUserCount.value = 0
                //어제 가입자 수
                cal.add(Calendar.DATE, -1)
                val timeMills3 = cal.timeInMillis
                val date3 = Date(timeMills3)
                val timeStamp3 = Timestamp(date3)

                val arrFilter3 = ArrayList<QueryFilter>()
                arrFilter3.add(QueryFilter("regData", timeStamp3.toDate(), FilterOperator.GREATER_EQUAL))
                // Without today's count to subtract, this path asks for the range [yesterday
                // midnight, today midnight) directly.
                arrFilter3.add(QueryFilter("regData", timeStamp.toDate(), FilterOperator.LESS))
                FirestoreHelper.instance.getQueryStoreData(null, AppConstants.COLLECTION_AUTH, arrFilter3, object : FirestoreHelper.CollectionListener {
                    override fun onSuccessGetData(data: ArrayList<MutableMap<String, Any?>>) {
                        signUpYesterdayUserCount.value = data.size
                    }

                    override fun onFailGetData(e: Exception) {
                        signUpYesterdayUserCount.value = 0
                    }

                })
            }

        })

        val arrFilter2 = ArrayList<QueryFilter>()
        var cal2 = Calendar.getInstance()
        // Example: on the 15th this counts sign-ups from the 8th at 00:00 onward.
        cal2.add(Calendar.DAY_OF_MONTH, -7)
        cal2[Calendar.HOUR_OF_DAY] = 0
        cal2.set(Calendar.MINUTE, 0)
        cal2.set(Calendar.SECOND, 0)
        val timeMills2 = cal2.timeInMillis
        val date2 = Date(timeMills2)
        val timeStamp2 = Timestamp(date2)
        arrFilter2.add(QueryFilter("regData", timeStamp2.toDate(), FilterOperator.GREATER_EQUAL))
        FirestoreHelper.instance.getQueryStoreData(null, AppConstants.COLLECTION_AUTH, arrFilter2, object : FirestoreHelper.CollectionListener {
            override fun onSuccessGetData(data: ArrayList<MutableMap<String, Any?>>) {
                signUpWeekUserCount.value = data.size
            }

            override fun onFailGetData(e: Exception) {
                signUpWeekUserCount.value = 0
            }

        })
    }

    /**
     * Looks up the auth user with a matching "uid" and copies only nickName, language and the push
     * token into a new profile.
     */
    fun getUserData(userID : String) {
        isLoading.postValue(true)

        val arrFilter = ArrayList<QueryFilter>()
        arrFilter.add(QueryFilter("uid", userID, FilterOperator.EQUAL))
        FirestoreHelper.instance.getQueryStoreData(null, AppConstants.COLLECTION_AUTH, arrFilter, object : FirestoreHelper.CollectionListener {
            override fun onSuccessGetData(userData: ArrayList<MutableMap<String, Any?>>) {
                var profile = DriverProfile()
                if(userData.size > 0){
                    userData[0]["nickName"]?.let { profile.nickName = it as String }
                    userData[0]["language"]?.let { profile.language = it as String }
                    userData[0][DriverProfile.PUSH_TOKEN]?.let { profile.pushToken = it as String }
                }
                userLiveData.postValue(profile)
                isLoading.postValue(false)
            }

            override fun onFailGetData(e: Exception) {
                isLoading.postValue(false)
                GrootToast.showToastMessage(context, "Not found")
            }

        })
    }

    /**
     * Marks a question document under admin/"from user"/mode/{id} as answered. When isResponse is
     * set and the record has a userID, the write's success callback pushes a response to that
     * user.
     */
    fun saveQuestion(data: ContactRecord, mode : String, isResponse : Boolean = false) {
        val arrDoc = ArrayList<DocumentPath>()
        var map = HashMap<String, Any?>()
        map[ContactRecord.ID] = data.id
        // RESPONSE is written as true whatever isResponse is; isResponse only decides whether the
        // user is notified.
        map[ContactRecord.RESPONSE] = true
        arrDoc.add(DocumentPath(AppConstants.COLLECTION_GROOT_ADMIN, AppConstants.DOCUMENT_GROOT_FROM_USER))
        arrDoc.add(DocumentPath(mode, data.id.toString()))
        FirestoreHelper.instance.putStoreData(arrDoc, map, object : FirestoreHelper.PutListener {
            override fun onSuccessPutData() {
                // The in-memory record is updated only after the store write succeeds.
                data.response = true
                if(isResponse && data.userID != null){
                    getResponseUserData(data.userID!!)
                }
            }

            override fun onFailPutData(e: Exception) {
                GrootToast.showToastMessage(context, "Save failed")
            }
        })
    }

    /**
     * Builds the push payload with type under "toUser" and adds the message field only when msg is
     * non-null.
     */
    fun sendAdminMessage(pushToken: String, type: String, msg: String? = null) {
        val jsonObject = JsonObject()
        jsonObject.addProperty("toUser", type)
        if (msg != null) {
            jsonObject.addProperty(AppConstants.PUSH_FIELD_MESSAGE, msg)
        }
        sendPush(jsonObject, pushToken)
    }

    /**
     * The toast appears as soon as the send has been started; nothing here waits for the push to
     * be delivered or for the key to be fetched.
     */
    fun sendPushToUser(token : String, msg : String){
        sendAdminMessage(token, AppConstants.PUSH_NOTICE, msg)
        GrootToast.showToastMessage(context, "Complete Send!")
    }

    /**
     * Sends an update push to every user whose stored appVersion is below this build's version
     * code. Example: with code 42, users stored with 41 or lower are notified, and users without a
     * push token are skipped.
     */
    fun sendUpdateAllUserData(){
        val arrFilter = ArrayList<QueryFilter>()
        arrFilter.add(QueryFilter("appVersion", DateUtils.getAppVersionCode(context).toLong(), FilterOperator.LESS))
        FirestoreHelper.instance.getQueryStoreData(null, AppConstants.COLLECTION_AUTH, arrFilter, object : FirestoreHelper.CollectionListener {
            override fun onSuccessGetData(userData: ArrayList<MutableMap<String, Any?>>) {
                val arrNums = ArrayList<String>()
                for ( user in userData){
                    user[DriverProfile.PUSH_TOKEN]?.let {
                        arrNums.add(it as String)
                    }
                }
                for ( numKey in arrNums){
                    sendAdminMessage(numKey, AppConstants.PUSH_UPDATE)
                }
            }

            override fun onFailGetData(e: Exception) {
                GrootToast.showToastMessage(context, "Not fount")
            }
        })
    }
}
