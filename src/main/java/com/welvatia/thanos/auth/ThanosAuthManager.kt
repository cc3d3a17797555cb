/*
 * Handles social sign-in and the Firestore user session. Each login method builds a provider
 * component, registers this manager as its listener and starts it. On success the uid is saved to
 * shared prefs, and the user document is then read. An existing account gets fresh login fields;
 * otherwise signUp writes a new document. The result is copied into userData and reported to
 * authResultListener. On start-up, init reads the saved uid, reloads the document into userData
 * and reports through onSessionUpdateResultListener. A login method must run before a provider
 * result arrives, because it sets context and loginComponent, which the callbacks read.
 */
package com.welvatia.thanos.auth

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.data.StoreDataManager as FirestoreHelper
import app.define.ThanosDefine
import logging.Logger
import app.base2.DateUtils
import app.media.CountryCodes
import query.DocumentPath
import app.prefs.PrefsHelper
import app.prefs.StorageHelper
import naversdk.NaverSdkManager
import com.facebook.login.widget.LoginButton
import com.google.firebase.firestore.FieldValue
import com.welvatia.thanos.auth.data.AuthData
import com.welvatia.thanos.auth.publisher.facebook.FacebookLoginComponent
import com.welvatia.thanos.auth.publisher.google.GoogleLoginComponent
import com.welvatia.thanos.auth.publisher.kakao.KakaoLoginComponent
import com.welvatia.thanos.auth.publisher.naver.NaverLoginComponent
import java.util.Locale

/*****
 * 업무에 필요한 인증 매니저
 *
 */
abstract class ThanosAuthManager : ThanosLoginComponent.LoginResultListener {

    enum class LOGIN_TYPE {
        GOOGLE,NAVER,KAKAO,FACEBOOK
    }

    val thanosDefine = ThanosDefine()
    /**
     * Holds only the most recently created provider component. onGoogleLoginResult,
     * onActivityResult and onDisconnectAuth act on whichever one it holds.
     */
    var loginComponent: ThanosLoginComponent? = null
    /**
     * The setter is renamed for the JVM because the generated setAuthResultListener would clash
     * with the explicit setAuthResultListener(listener) below.
     */
    @set:JvmName("authResultListenerRef")
    var authResultListener: OnAuthResultListener? = null
    var onSessionUpdateResultListener : OnSessionUpdateResultListener? = null

    /**
     * The getter is renamed for the JVM because the generated getUserID would clash with the
     * explicit getUserID() below.
     */
    val userID: String?
        @JvmName("userIDRef") get() = userData.uid

    /**
     * Set by every login and logout method, and read with !! in onSuccesLoginResult, so a provider
     * result that arrives before any login method has run throws.
     */
    var context: Context? = null

    abstract val userData : AuthData

    /**
     * Copies eight fields into the subclass-owned userData instance instead of replacing it, so
     * anything holding that instance sees the new values; isTermAgree is not copied here.
     */
    private fun setUserData(userData : AuthData) {
        this.userData.loginType  = userData.loginType
        this.userData.name       = userData.name
        this.userData.email      = userData.email
        this.userData.regData    = userData.regData
        this.userData.imgUrl     = userData.imgUrl
        this.userData.uid        = userData.uid
        this.userData.nickName   = userData.nickName
        this.userData.country    = userData.country
    }
    /**
     * Used for raw Firestore documents, from saveAuthFirestore and from each doSessionUpdate.
     */
    abstract fun setUserData(userData : Map<String, Any>)


    /**
     * Only the session listener is dropped; authResultListener and loginComponent stay set.
     */
    fun destory() {
        if(onSessionUpdateResultListener != null){
            onSessionUpdateResultListener = null
        }
    }

    /***********
     * google login
     ****/

    fun doGoogleLogin(ctx: Context, clientID: String ) {
        this.context = ctx
        loginComponent = GoogleLoginComponent(ctx, clientID)
        // The listener must be registered before doLogin so the provider's result comes back to
        // onSuccesLoginResult or onFailLoginResult.
        loginComponent!!.setOnLoginResultListener(this)
        loginComponent!!.doLogin()

        if(authResultListener != null) {
            authResultListener!!.onStartLogin()
        }

    }

    fun doGoogleLogout(ctx: Context, clientID: String ) {
        this.context = ctx
        // This builds a fresh component without a result listener and replaces any component from
        // a login in progress.
        loginComponent = GoogleLoginComponent(ctx, clientID)
        loginComponent!!.doLogout()
    }

    fun onGoogleLoginResult(data: Intent) {
        if(loginComponent != null) {
            // The Intent reaches only the current component, which must be the
            // GoogleLoginComponent from doGoogleLogin; when loginComponent is null the result is
            // dropped.
            loginComponent!!.onLoginResult(data)
        }
    }

    /***********
     * naver login
     ****/
    fun doNaverLogin(ctx: Context, clientID: String, clientSecret: String, clientName: String) {
        // The SDK is initialized again on every call, before the component is built.
        NaverSdkManager.initialize( ctx, clientID, clientSecret,  clientName)

        this.context = ctx
        loginComponent = NaverLoginComponent(ctx)
        if (loginComponent != null) {
            (loginComponent as NaverLoginComponent).setOnLoginResultListener(this)
            loginComponent!!.doLogin()

            if(authResultListener != null) {
                authResultListener!!.onStartLogin()
            }
        }
    }

    /****
     * kakao login
     * @param context
     */
    fun doKakaoLogin(context: Context) {
        // initKakaoLogin sets loginComponent and registers the listener first, so doLogin's result
        // reaches this manager.
        initKakaoLogin(context)

        if (loginComponent != null) {
            loginComponent!!.doLogin()
            if(authResultListener != null) {
                authResultListener!!.onStartLogin()
            }
        }
    }

    /**
     * This is kept apart from doKakaoLogin so a caller can prepare the component without starting
     * a login.
     */
    fun initKakaoLogin(ctx: Context) {
        this.context = ctx
        loginComponent = KakaoLoginComponent(ctx)
        if (loginComponent != null) {
            (loginComponent as KakaoLoginComponent).setOnLoginResultListener(this)
        }
    }

    fun initFacebookLogin(ctx: Context, loginButton: LoginButton) {
        this.context = ctx
        // Nothing is started here; the LoginButton drives the Facebook flow, and its result comes
        // back through onActivityResult.
        loginComponent = FacebookLoginComponent(ctx, loginButton)
        if(loginComponent != null) {
            (loginComponent as FacebookLoginComponent).setOnLoginResultListener(this)
        }
    }

    // 로그인 컴포넌트 결과.
    override fun onFailLoginResult(message: String?) {
        if(authResultListener != null) {
            authResultListener!!.onFailLogin(message)
        }
    }

    // 로그인 컴포넌트 결과.
    override fun onSuccesLoginResult(authData: AuthData) {
        // The uid is saved before the Firestore check, so it stays stored even if
        // saveAuthFirestore then fails, and a later init will try to restore that session.
        PrefsHelper.addStringValuePref(context!!, PrefsHelper.sharedFileName, thanosDefine.SHARED_KEY_USER_ID, authData.uid)

       saveAuthFirestore(authData)

    }

    fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        // Only Facebook results are forwarded. onStartLogin is reported before the result is
        // handed over, so a cancel or error reported at once can close the loading dialog.
        if (loginComponent is FacebookLoginComponent) {
            if(authResultListener != null) {
                authResultListener!!.onStartLogin()
            }

            (loginComponent as FacebookLoginComponent).onActivityResult(requestCode, resultCode, intent)
        }
    }

    /****
     * 프로필 이미지 업로드.
     * 로컬 파일은 바이트로, http(s) 주소는 스트림으로 올린다.
     */
    fun doSaveProfileImage(context: Context, filePath: Uri, fileName: String, listener: StorageHelper.UploadListener) {
        if (!filePath.toString().contains("http://") && !filePath.toString().contains("https://")) {
            StorageHelper.instance?.uploadBytes(context, thanosDefine.COLLECTION_AUTH, thanosDefine.STORAGE_THUMBNAIL,
                filePath, thanosDefine.STORAGE_THUMBNAIL_FILE_NAME + "_" + fileName, listener)
        } else {
            StorageHelper.instance?.uploadStream(context, thanosDefine.COLLECTION_AUTH, thanosDefine.STORAGE_THUMBNAIL,
                filePath, thanosDefine.STORAGE_THUMBNAIL_FILE_NAME + "_" + fileName, listener)
        }
    }

    // Each sign-in stamps the login date and this build's version code, which the admin's login
    // counts and update notice query.
    private fun loginFields(): Map<String, Any> = mapOf(AuthData.LOGIN_DATE to FieldValue.serverTimestamp(),
        AuthData.APP_VERSION to DateUtils.getVersionCode(context))

    /**
     * The user document id is the uid. A document with a "uid" field counts as an existing
     * account. A missing field or a missing document falls through to signUp; any other failed
     * read is reported as a failed login.
     */
    fun saveAuthFirestore(authData: AuthData) {
        // 파이어베이스를 조회해서...없으면 업데이트.
        // 사용자 정보  수집
        val pathList = ArrayList<DocumentPath>()
        // This throws if the provider returned no uid.
        pathList.add( DocumentPath(thanosDefine.COLLECTION_AUTH, authData.uid!!) )
        FirestoreHelper.instance!!.getDocumentStoreData(pathList,
            object : FirestoreHelper.DocumentListener {
                override fun onSuccessGetData(userData: Map<String, Any>) {
                    Logger.d("ThanosAuthManager :: doSessionUpdate :: AuthData:" + userData["name"])
                    if( userData["uid"] != null) {
                        // The login stamp is sent without waiting, and a failed write is ignored;
                        // success is reported either way.
                        FirestoreHelper.instance!!.putStoreData(pathList, loginFields(), object : FirestoreHelper.PutListener {
                            override fun onSuccessPutData() {}
                            override fun onFailPutData(e: java.lang.Exception) {}
                        })
                        // Here userData is the callback's document map, which shadows the
                        // property, so the Map overload of setUserData runs.
                        setUserData(userData)
                        //이미 있음.
                        if (authResultListener != null) {
                            authResultListener!!.onSuccessLogin()
                        }
                    } else {
                        signUp(authData)
                    }
                }

                override fun onFailGetData(e: java.lang.Exception?) {
                    // For example, the message "No Such Document" leads to signUp, while a null
                    // exception reaches onFailLoginResult(null).
                    if (e?.message == "No Such Document") signUp(authData) else onFailLoginResult(e?.message)
                }
            })
    }

    fun signUp(authData: AuthData) {
        // fireStore update!
        val updateUserData = HashMap<String, Any>()

        // A missing name, imgUrl or email is written as "", so every new document has all three
        // fields.
        updateUserData.put("loginType", authData.loginType)
        updateUserData.put("uid", authData.uid!!)
        if (authData.name != null) {
            updateUserData.put("name", authData.name!!)
        } else {
            updateUserData.put("name", "")
        }

        if (authData.imgUrl != null) {
            updateUserData.put("imgUrl", authData.imgUrl!!)
        } else {
            updateUserData.put("imgUrl", "")
        }

        if (authData.email != null) {
            updateUserData.put("email", authData.email!!)
        } else {
            updateUserData.put("email", "")
        }

        // Both regData and the login date are server timestamps, filled in by Firestore when it
        // stores the write.
        updateUserData.put("regData", FieldValue.serverTimestamp())
        updateUserData.putAll(loginFields())

        // The country comes from CountryCodes, and the language from the device's default locale.
        val locale = CountryCodes.getLocale(context)
        updateUserData.put("country", locale.country)
        updateUserData.put("language", Locale.getDefault().language)

        val updatePathList = ArrayList<DocumentPath>()
        updatePathList.add(DocumentPath(thanosDefine.COLLECTION_AUTH, authData.uid!!))
        FirestoreHelper.instance!!.putStoreData(updatePathList, updateUserData,
            object : FirestoreHelper.PutListener {
                override fun onSuccessPutData() {
                    // userData takes the provider's AuthData, not the map just written, so it does
                    // not get the Firestore timestamps or the country and language set above.
                    setUserData(authData)
                    if (authResultListener != null) {
                        authResultListener!!.onSuccessLogin()
                    }
                }

                override fun onFailPutData(e: java.lang.Exception) {
                    if (authResultListener != null) {
                        authResultListener!!.onFailLogin(e.message)
                    }
                }
            })
    }

    /**
     * This does not sign out of the provider and does not clear userData; it drops the listeners
     * and the component and stores null as the saved uid.
     */
    open fun doLogout(context: Context) {
        authResultListener = null
        onSessionUpdateResultListener = null
        loginComponent = null
        // login data clear
        PrefsHelper.addStringValuePref(context, PrefsHelper.sharedFileName, thanosDefine.SHARED_KEY_USER_ID, null)
    }

    open fun init(context: Context, listener: OnSessionUpdateResultListener) {
        // The listener is kept in the field because the private doSessionUpdate(userID) reports
        // through it.
        onSessionUpdateResultListener = listener
        // session 정보 업데이트.
        val userID = getAuthUserID(context)
        if (userID != null) {
            // This only reads the subclass's userData getter; any effect comes from that getter.
            userData
            doSessionUpdate(userID)
        } else {
            // When no uid is stored, the failure is reported at once with "Not User", without
            // touching Firestore.
            onSessionUpdateResultListener!!.onFailSession("Not User")
        }
    }

    /****
     * 사용자 정보 업데이트.
     * @param info
     * @param listener
     */
    fun updateDefaultUserData(info: Map<String, Any?>, listener: FirestoreHelper.PutListener) {
        val updatePathList = ArrayList<DocumentPath>()
        // This needs a loaded session; with a null uid it throws before any write.
        updatePathList.add(DocumentPath(thanosDefine.COLLECTION_AUTH, userData.uid!!))
        FirestoreHelper.instance!!.putStoreData(updatePathList, info, listener)

    }


    fun onDisconnectAuth() {
        if(loginComponent != null) {
            // Only the current component disconnects; after doLogout, loginComponent is null and
            // nothing happens.
            loginComponent!!.doDisconnect()
        }
    }

    /********
     * session 업데이트.
     * @param userID
     * @param onSessionUpdateResultListener
     */
    fun doSessionUpdate(userID: String, onSessionUpdateResultListener: OnSessionUpdateResultListener) {
        Logger.d("doSessionUpdate=$userID")
        val pathList = ArrayList<DocumentPath>()
        pathList.add(DocumentPath(thanosDefine.COLLECTION_AUTH, userID) )
        FirestoreHelper.instance!!.getDocumentStoreData(pathList,
            object : FirestoreHelper.DocumentListener {
                override fun onSuccessGetData(userData: Map<String, Any>) {
                    Logger.d("ThanosAuthManager :: doSessionUpdate :: AuthData:" + userData["name"])
                    setUserData(userData)
                    if(onSessionUpdateResultListener != null) {
                        onSessionUpdateResultListener!!.onSuccessSessionUpdate() }
                }
                override fun onFailGetData(e: java.lang.Exception?) {
                    if(onSessionUpdateResultListener != null) {
                        onSessionUpdateResultListener!!.onFailSession( e!!.message!!) }
                }
            })
    }

    /**
     * This reports to the field listener set by init, not to a parameter.
     */
    private fun doSessionUpdate(userID: String) {
        Logger.d("doSessionUpdate=$userID")
        val pathList = ArrayList<DocumentPath>()
        pathList.add(DocumentPath(thanosDefine.COLLECTION_AUTH, userID))

        FirestoreHelper.instance!!.getDocumentStoreData(pathList,
            object : FirestoreHelper.DocumentListener {
                override fun onSuccessGetData(userData: Map<String, Any>) {
                    Logger.d("ThanosAuthManager :: doSessionUpdate :: AuthData:" + userData["name"])
                    setUserData(userData)
                    if (onSessionUpdateResultListener != null) {
                        onSessionUpdateResultListener!!.onSuccessSessionUpdate() }
                }
                override fun onFailGetData(e: java.lang.Exception?) {
                    if (onSessionUpdateResultListener != null) {
                        onSessionUpdateResultListener!!.onFailSession( e!!.message!!) }
                }
            })
    }

    /*******
     * session update
     * UID 현재 저장된걸로 업데이트.
     *
     * @param listener
     */
    fun doSessionUpdate(context: Context, uID: String?, listener: OnSessionUpdateResultListener) {
        if (uID != null) {
            // session 정보 업데이트.
            val pathList = ArrayList<DocumentPath>()
            pathList.add(DocumentPath(thanosDefine.COLLECTION_AUTH, uID))
            FirestoreHelper.instance!!.getDocumentStoreData(pathList,
                object : FirestoreHelper.DocumentListener {
                    override fun onSuccessGetData(userData: Map<String, Any>) {
                        Logger.d("ThanosAuthManager :: doSessionUpdate :: AuthData:" + userData["name"])
                        setUserData(userData)
                        if (listener != null) {
                            listener!!.onSuccessSessionUpdate()
                        }
                    }
                    override fun onFailGetData(e: java.lang.Exception?) {
                        if (listener != null) {
                            listener!!.onFailSession(e!!.message!!)
                        } } })
        } else {
            // A null uid falls back to init, which looks up the uid saved in shared prefs.
            init(context, listener)
        }
    }

    /****
     * 로컬에 저장된 인증 데이터 정보 가져오기.
     * @param context
     * @return
     */
    fun getAuthUserID(context: Context): String? {
        // Returns null when nothing was saved or after doLogout stored null.
        val uid = PrefsHelper.getStringValuePref(context, PrefsHelper.sharedFileName, thanosDefine.SHARED_KEY_USER_ID)

        return uid
    }

    /****
     * 사용자 로그인 되었는지 체크.
     */

    var isLogin: Boolean = false
        /**
         * Renamed for the JVM to avoid clashing with isLogin() below. It needs a non-empty uid and
         * agreed terms; for example, uid "abc" with isTermAgree false gives false. A null uid
         * throws.
         */
        @JvmName("isLoginRef") get() {
            return if (userData.uid!!.length > 0 && userData!!.isTermAgree) {
                true
            } else {
                false
            }
        }

    fun isLogin() = isLogin

    /****
     * 현재 로그인된 UID 를 반환
     * @return
     */
    fun getUserID(): String? {
        return if (userData != null) {
            userData.uid
        } else {
            null
        }
    }

    /****
     * 세션이 유효한지 체크.
     */

    var isSessionAvailable: Boolean = false
        get() {
            // Unlike isLogin, this is null-safe and ignores the terms agreement; only a non-empty
            // uid counts.
            return if (userData.uid != null && userData.uid!!.length != 0) {
                true
            } else {
                false
            }
        }

    fun setAuthResultListener(listener: OnAuthResultListener) {
        this.authResultListener = listener
    }

    /**
     * Passing null clears the listener.
     */
    fun setOnAuthSessionUpdateResultListener(onSessionUpdateResultListener: OnSessionUpdateResultListener?) {
        this.onSessionUpdateResultListener = onSessionUpdateResultListener
    }


    /****
     * 인증 업무
     * 업무 결과
     */
    interface OnAuthResultListener {
        /**
         * Called after a provider login starts, and for Facebook again before each forwarded
         * activity result.
         */
        fun onStartLogin()
        fun onSuccessLogin()
        fun onFailLogin(message: String?)
    }

    interface OnSessionUpdateResultListener {
        fun onSuccessSessionUpdate()
        /**
         * The message is "Not User" when no uid is stored; otherwise it is the failed read's
         * exception message.
         */
        fun onFailSession(message: String)
    }
}
