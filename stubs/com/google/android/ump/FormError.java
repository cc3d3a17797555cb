// Stand-in for com.google.android.ump.FormError (user-messaging-platform, not served).
package com.google.android.ump;

public class FormError {
    private final int errorCode;
    private final String message;

    FormError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }
}
