/*
 * Holds one user's profile and login details as mutable properties. The two constructors either
 * leave every default in place or fill in only the login fields. String keys in the companion name
 * record fields.
 */
package com.welvatia.thanos.auth.data

import com.welvatia.thanos.auth.ThanosAuthManager
import java.util.Date

open class AuthData {
    var regData: Date? = null

    var isAdmin = false

    var loginType = ThanosAuthManager.LOGIN_TYPE.GOOGLE

    var uid = ""

    var country = ""

    var language = ""

    var name: String? = null
    var nickName: String? = null
    var imgUrl: String? = null
    var email: String? = null
    var isTermAgree = false
    var versioin: String? = null

    constructor() {}
    /**
     * Sets only the login type, uid, name, image URL and email. regData, isAdmin, country,
     * language, nickName, isTermAgree and versioin keep their defaults. email is non-null here,
     * though the property is nullable.
     */
    constructor(loginType: ThanosAuthManager.LOGIN_TYPE, uid: String, name: String?, imgUrl: String?, email: String) {
        this.loginType = loginType
        this.uid = uid
        this.name = name
        this.imgUrl = imgUrl
        this.email = email
    }

    /**
     * Key strings. loginDate, termAgree and appVersion are not the names of any property in this
     * class.
     */
    companion object {
        const val REG_DATE = "regData"
        const val UID = "uid"
        const val COUNTRY = "country"
        const val LANGUAGE = "language"
        const val NAME = "name"
        const val NICK_NAME = "nickName"
        const val IMG_URL = "imgUrl"
        const val EMAIL = "email"
        const val IS_ADMIN = "isAdmin"
        const val LOGIN_TYPE_2 = "loginType"
        const val LOGIN_DATE = "loginDate"
        const val TERM_AGREE = "termAgree"
        const val APP_VERSION = "appVersion"
    }
}
