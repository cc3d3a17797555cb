// Stand-in for com.google.firebase.auth.FirebaseUser (firebase-auth, not served): the signed-in user,
// with the e-mail, name and photo that the credential's id token claims (null where it claims none).
package com.google.firebase.auth;

import android.net.Uri;

import org.json.JSONObject;

public class FirebaseUser {
    private final String uid;
    private final JSONObject claims;

    FirebaseUser(String uid, JSONObject claims) {
        this.uid = uid;
        this.claims = claims;
    }

    public String getUid() {
        return uid;
    }

    public String getEmail() {
        return claims.optString("email", null);
    }

    public String getDisplayName() {
        return claims.optString("name", null);
    }

    public Uri getPhotoUrl() {
        return claims.has("picture") ? Uri.parse(claims.optString("picture")) : null;
    }
}
