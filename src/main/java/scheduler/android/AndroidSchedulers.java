/*
 * Supplies RxJava schedulers that run work on an Android Looper by delegating to RxAndroid's own
 * AndroidSchedulers. The main-thread scheduler is routed through the RxAndroidPlugins hooks, so an
 * installed handler can replace it. from asks the delegate for asynchronous messages only where
 * the platform supports them.
 */
package scheduler.android;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.concurrent.Callable;

import io.reactivex.Scheduler;
import io.reactivex.android.plugins.RxAndroidPlugins;

public final class AndroidSchedulers {

    /**
     * Built once during class initialization through the plugin init hook, which may supply its
     * own scheduler instead of calling the Callable.
     */
    private static final Scheduler MAIN_THREAD_SCHEDULER =
            RxAndroidPlugins.initMainThreadScheduler(new Callable<Scheduler>() {
                @Override public Scheduler call() throws Exception {
                    return MainThreadHolder.INSTANCE;
                }
            });

    private static final class MainThreadHolder {
        static final Scheduler INSTANCE = io.reactivex.android.schedulers.AndroidSchedulers.from(Looper.getMainLooper(), false);
    }

    public static Scheduler mainThread() {
        // Each call passes the stored scheduler through the plugin hook, so a handler set later
        // still takes effect.
        return RxAndroidPlugins.onMainThreadScheduler(MAIN_THREAD_SCHEDULER);
    }

    public static Scheduler from(Looper looper) {
        return from(looper, false);
    }

    public static Scheduler from(Looper looper, boolean async) {
        if (looper == null) throw new NullPointerException("looper == null");
        // On API 19 with async true, a missing setAsynchronous turns async to false; API 22 and
        // above skip the probe and pass async through.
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
            // The probe message goes back to the pool once the probe is done.
            message.recycle();
        }

        return io.reactivex.android.schedulers.AndroidSchedulers.from(looper, async);
    }
}
