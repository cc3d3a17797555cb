package app.ads

import android.app.Application

import com.facebook.FacebookSdk
import com.google.firebase.FirebaseApp

import app.prefs.StorageHelper

open class AdsApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        FirebaseApp.initializeApp(this)

        //Init store
        val storageHelper = StorageHelper.getInstance()
        // The null-safe call skips storage setup when getInstance returns no instance.
        storageHelper?.init()
        // Library manifests are not merged here, so no init provider starts the Facebook SDK.
        FacebookSdk.sdkInitialize(this)
        FacebookSdk.setAutoInitEnabled(true)
        FacebookSdk.fullyInitialize()
    }
}
