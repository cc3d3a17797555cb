// Stand-in for com.kakao.sdk.common.KakaoSdk (Kakao SDK v2, not served): holds the app key.
package com.kakao.sdk.common

import android.content.Context

object KakaoSdk {
    internal var appKey: String? = null

    fun init(context: Context, appKey: String) {
        this.appKey = appKey
    }
}
