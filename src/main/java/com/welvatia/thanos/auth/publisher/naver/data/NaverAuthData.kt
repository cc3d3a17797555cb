/*
 * Gson maps the JSON keys resultcode, message and response onto this holder, with response parsed
 * into a NaverProfileItem.
 */
package com.welvatia.thanos.auth.publisher.naver.data

import com.google.gson.annotations.SerializedName

data class NaverAuthData(
    @SerializedName("resultcode") var resultcode: String,
    @SerializedName("message") var message: String,
    @SerializedName("response") var response: NaverProfileItem
)
