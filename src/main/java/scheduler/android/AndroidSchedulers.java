package scheduler.android;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.concurrent.Callable;

import sa.j0_2;
import ta.a_2;
import scheduler.android.b_2;

public final class AndroidSchedulers {

    private static final j0_2 MAIN_THREAD_SCHEDULER =
            a_2.initMainThreadScheduler(new Callable<j0_2>() {
                @Override public j0_2 call() throws Exception {
                    return MainThreadHolder.INSTANCE;
                }
            });

    /**
     * The main-thread Handler is created only when INSTANCE is first read, through lazy class
     * initialisation.
     */
    private static final class MainThreadHolder {
        static final j0_2 INSTANCE = new b_2(new Handler(Looper.getMainLooper()), false);
    }

    public static j0_2 mainThread() {
        return a_2.onMainThreadScheduler(MAIN_THREAD_SCHEDULER);
    }

    public static j0_2 from(Looper looper) {
        return from(looper, false);
    }

    public static j0_2 from(Looper looper, boolean async) {
        // A null looper fails here, before any Handler is built.
        if (looper == null) throw new NullPointerException("looper == null");
        // Below API 16, async is always off whatever the argument. From 22 on, it is used as
        // given.
        if (Build.VERSION.SDK_INT < 16) {
            async = false;
        } else if (async && Build.VERSION.SDK_INT < 22) {
            // older releases may lack Message.setAsynchronous, so probe it first
            Message message = Message.obtain();
            try {
                message.setAsynchronous(true);
            } catch (NoSuchMethodError e) {
                async = false;
            }
            // The probe message is recycled whether or not the call succeeded.
            message.recycle();
        }

        // Every call creates a new Handler; nothing is cached, unlike mainThread.
        return new b_2(new Handler(looper), async);
    }
}
