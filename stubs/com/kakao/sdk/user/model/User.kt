// Stand-in for com.kakao.sdk.user.model.User / Account / Profile (Kakao SDK v2, not served).
package com.kakao.sdk.user.model

class User(val id: Long?, val kakaoAccount: Account?)

class Account(val email: String?, val profile: Profile?)

class Profile(val nickname: String?, val thumbnailImageUrl: String?)
