package app.define

import app.base2.AppConstants

/** Names the sign-in layer shares with the app: the user collection, prefs keys, storage paths. */
class ThanosDefine {
    val COLLECTION_AUTH = AppConstants.COLLECTION_AUTH
    val SHARED_KEY_GDPR_CONSENT = AppConstants.SHARED_KEY_GDPR_CONSENT
    val SHARED_KEY_USER_ID = "user_id"
    val STORAGE_THUMBNAIL = "thumbnail"
    val STORAGE_THUMBNAIL_FILE_NAME = "profile"
}
