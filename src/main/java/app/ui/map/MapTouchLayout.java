package app.ui.map;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * Watches touches without consuming them, so children still get every event while isMapTouched
 * reports recent contact.
 */
public class MapTouchLayout extends FrameLayout {

    // Clears the touched flag 3 seconds after the finger is lifted
    Handler touchHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if(msg.what == 1){
                touched = false;
            }
            return false;
        }
    });
    boolean touched = false;

    public MapTouchLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MapTouchLayout(Context context) {
        super(context);
    }

    public void setActivity(Activity activity) {
    }

    public boolean isMapTouched() {
        return touched;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        // Every lift or cancel reaches this method, even when a child keeps the gesture from
        // onInterceptTouchEvent. A press within 3000 ms removes the message, so the flag stays true.
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            touchHandler.removeMessages(1);
            touchHandler.sendEmptyMessageDelayed(1, 3000);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch(ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touched = true;
                // Cancels a clear still pending from an earlier lift, so a new press keeps the
                // flag true.
                touchHandler.removeMessages(1);
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
