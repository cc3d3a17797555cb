package com.welvatia.groot.cargo.view

import app.base2.AppConstants
import app.base2.DateUtils
import com.welvatia.groot.auth.GrootAuthManager
import testsupport.TestUsers
import java.util.Calendar

/** Paths and stored deliveries shared by the cargo screen tests. */
object CargoTests {
    /** A fresh store and a signed-in truck driver (a push token is handed over, as the messaging service does). */
    fun signIn(premium: Boolean = false) {
        TestUsers.reset()
        GrootAuthManager.instance.mNewPushToken = "test-token"
        TestUsers.signIn(mapOf("vehicleType" to AppConstants.USER_VEHICLE_TYPE_TRUCK.toLong(), "isPremium" to premium))
    }

    /** The Storage download base the build sets (the Storage stand-in's URLs start with it). */
    val storageUrl: String get() = System.getProperty("groot.storage.url")!!

    fun cargoPath(id: Long) =
        listOf(AppConstants.COLLECTION_AUTH, TestUsers.UID, AppConstants.COLLECTION_GROOT_CARGO, id.toString())

    fun financePath(id: Long) =
        listOf(AppConstants.COLLECTION_AUTH, TestUsers.UID, AppConstants.COLLECTION_GROOT_FINANCE, id.toString())

    /** A delivery as the input screen stores it (keys of CargoViewModel.saveCargo). */
    fun putCargo(id: Long, load: Calendar, paid: Boolean, money: Float, extra: Map<String, Any?> = emptyMap()) =
        TestUsers.put(cargoPath(id), mapOf(
            "id" to id, "loadDate" to load.timeInMillis, "unloadDate" to load.timeInMillis,
            "workingDate" to DateUtils.convertDateToStoreData(load.timeInMillis).toInt(),
            "isPaid" to paid, "isSumTax" to false, "mondy" to money, "charge" to 0f) + extra)

    /** Runs main-looper tasks until cond holds (the view model loads some data on Dispatchers.IO). */
    fun waitUntil(cond: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (System.currentTimeMillis() < end) {
            TestUsers.idle()
            if (cond()) return
            Thread.sleep(10)
        }
        throw AssertionError("condition not reached")
    }
}
