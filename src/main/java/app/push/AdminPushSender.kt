/*
 * Sends a push message to every admin account. pushToAdmin queries the auth collection for records
 * whose isAdmin is true, gathers their push tokens, and sends each token a JSON body whose toAdmin
 * property holds the given type, using the current fcmKey. When no user is logged in, it first
 * initializes the auth session and runs the same query only after the session update succeeds.
 * Query errors and session failures are ignored, so nothing is sent in those cases.
 */
package app.push

import android.content.Context
import app.base2.AppConstants
import app.data.StoreDataManager
import app.driver.schedule.DriverProfile
import app.messaging.PushSender
import query.FilterOperator
import query.QueryFilter
import com.google.gson.JsonObject
import com.welvatia.groot.auth.GrootAuthManager
import com.welvatia.thanos.auth.ThanosAuthManager

class AdminPushSender {
    companion object{
        /**
         * Shared instance returned by getInstance; it is a var, so it can be replaced.
         */
        @JvmField
        var instance : AdminPushSender = AdminPushSender()
        @JvmStatic fun getInstance() = instance
    }

    private fun queryAdmins(listener:TransactionDataListener) {
        val arrayList : ArrayList<QueryFilter> = ArrayList();
        // Only records whose isAdmin field equals true are returned.
        arrayList.add(QueryFilter(fieldPath = "isAdmin", inputValue = true, queryFilter = FilterOperator.EQUAL));
        val storeDataManager = StoreDataManager.instance;
        storeDataManager.getQueryStoreData(null, collectionId = AppConstants.COLLECTION_AUTH, arrayFilter = arrayList, listener = object: StoreDataManager.CollectionListener {
            override fun onSuccessGetData(data: ArrayList<Map<String, Any>>) {
                var list = ArrayList<String>();
                for(i in data.indices) {
                    // Records without a push token are skipped, and present values are converted
                    // with toString.
                    data[i][DriverProfile.PUSH_TOKEN]?.let { list.add(it.toString()) }
                }
                listener.onCompleteTransactionData(list)
            }

            override fun onFailGetData(e: Exception) {
                listener.onErrorData()
            }
        })
    }

    fun pushToAdmin(context: Context, type:String) {
        // When a user is logged in, the admin query runs at once.
        if(GrootAuthManager.instance.isLogin) {
            queryAdmins(object: TransactionDataListener {
                override fun onStartTransactionData() {
                }
                override fun onCompleteTransactionData(list:ArrayList<String>) {
                    var sender = PushSender()
                    var bodyJson = JsonObject()
                    bodyJson?.addProperty("toAdmin", type)
                    for(i in list.indices) {
                        // When fcmKey is null, no message is sent for that token; the key is read
                        // again for each token.
                        GrootAuthManager.instance.fcmKey?.let {
                            sender.sendPushMsg(
                                sender,
                                it,
                                list[i],
                                bodyJson
                            )
                        }
                    }
                }
                override fun onErrorData() {
                }
            })
        } else {
            // When no user is logged in, the query waits for a successful session update.
            GrootAuthManager.instance.init(context, object: ThanosAuthManager.OnSessionUpdateResultListener {
                override fun onSuccessSessionUpdate() {
                    queryAdmins(object: TransactionDataListener {
                        override fun onStartTransactionData() {
                        }
                        override fun onCompleteTransactionData(list:ArrayList<String>) {
                            var sender = PushSender()
                            var bodyJson = JsonObject()
                            bodyJson?.addProperty("toAdmin", type)
                            for(i in list.indices) {
                                GrootAuthManager.instance.fcmKey?.let {
                                    sender.sendPushMsg(
                                        sender,
                                        it,
                                        list[i],
                                        bodyJson
                                    )
                                }
                            }
                        }

                        override fun onErrorData() {
                        }

                    })
                }
                override fun onFailSession(failMessage:String) {

                }
            })
        }
    }
}
