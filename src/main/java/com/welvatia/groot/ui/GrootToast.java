/*
 * Shows toasts with a custom layout, pinned to the bottom edge and stretched across the screen
 * width. All the static helpers go through one shared GrootToast created on the first call. Each
 * call inflates the layout again, sets the message and shows that same toast, and
 * removeToastMessage cancels it.
 */
package com.welvatia.groot.ui;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.welvatia.groot.R;

public class GrootToast extends Toast {
    /**
     * The shared toast that every static helper reuses. It stays null until the first message is
     * shown.
     */
    private static GrootToast instance;

    private LayoutInflater layoutInflater;

    private View toastView;
    private TextView messageView;
    
    private Context context;

    public GrootToast(Context context) {
        super(context);
        this.context = context;
    }

    private void displayToast(Toast toast, View layout, int duration) {
        // FILL_HORIZONTAL with BOTTOM and zero offsets makes the toast span the full width at the
        // bottom of the screen.
        toast.setGravity(Gravity.FILL_HORIZONTAL | Gravity.BOTTOM, 0, 0);
        toast.setDuration(duration);
        toast.setView(layout);
        toast.show();
    }

    public static void removeToastMessage() {
        if (instance != null) instance.cancel();
    }

    public static void showToastLongMessage(Context context, String message) { showToastMessage(context, message, Toast.LENGTH_LONG); }

    public static void showToastMessage(Context context, String message) {
        showToastMessage(context, message, Toast.LENGTH_SHORT);
    }

    public void showToast(String message, int duration) {
        // A fresh view is inflated for each message, so the previous text view is never reused.
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        toastView = layoutInflater.inflate(R.layout.layout_groot_toast, null);
        messageView = toastView.findViewById(R.id.toast_msg);
        messageView.setText(message);

        displayToast(this, toastView, duration);
    }

    public static void showToastMessage(Context context, int messageId) {
        showToastMessage(context, messageId, Toast.LENGTH_SHORT);
    }

    public static void showToastMessage(Context context, String message, int duration) {
        if (instance == null) {
            // Built from the application context, so the shared toast does not hold on to the
            // first caller's Activity. A later caller's context is used only to resolve string
            // ids.
            instance = new GrootToast(context.getApplicationContext());
            instance.showToast(message, duration);
        }
        else instance.showToast(message, duration);
    }

    public static void showToastMessage(Context context, int messageId, int duration) {
        if (instance == null) {
            instance = new GrootToast(context.getApplicationContext());
            instance.showToast(context.getResources().getString(messageId), duration);
        }
        else instance.showToast(context.getResources().getString(messageId), duration);
    }
}
