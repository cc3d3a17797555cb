/*
 * Gson fills these five string fields from the matching JSON keys of the object nested under
 * response in NaverAuthData.
 */
package com.welvatia.thanos.auth.publisher.naver.data

import com.google.gson.annotations.SerializedName

data class NaverProfileItem(
    @SerializedName("id") var id : String ,
    @SerializedName("email") var email : String ,
    @SerializedName("nickname") var nickname : String ,
    @SerializedName("profile_image") var profile_image : String ,
    @SerializedName("name") var name : String
)
