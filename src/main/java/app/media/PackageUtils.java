package app.media;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.ActivityManager.RunningTaskInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import java.util.List;

import logging.Logger;

public class PackageUtils {

  /**
   * Log tag passed to Logger.e and Logger.d in this class.
   */
  private static final String TAG = "PackageUtils";

  public static int getAppVersionCode(Context context) {
    try {
      PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
      // Returns 0 when the package lookup fails; isNeedUpdateApp(ctx, int) then treats any
      // positive reference code as newer.
      return pi.versionCode;
    } catch (NameNotFoundException e) {
      e.printStackTrace();
    }
    return 0;
  }


  public static String getAppVersionName(Context context) {
    try {
      PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
      return pi.versionName;
    } catch (NameNotFoundException e) {
      e.printStackTrace();
    }
    // The fallback name parses to 10000 in getVersionNameInt, so update checks compare against
    // 1.0.0 when the lookup fails.
    return "1.0.0";
  }


  public static int getInstalledPackageVersionCode(Context ctx, String packageName) {
    try {
      PackageInfo pInfo = ctx.getPackageManager().getPackageInfo(packageName, PackageManager.MATCH_DEFAULT_ONLY);
      // Returns -1 when the package is not installed or the returned name differs from the one
      // asked for.
      if (pInfo != null && packageName.equals(pInfo.packageName)) {
        return pInfo.versionCode;
      }
    } catch (PackageManager.NameNotFoundException e) {
      Logger.e(TAG, e);
    }
    return -1;
  }


  public static Intent getMarketIntent(Context ctx) {
    return getMarketIntent(ctx.getPackageName());
  }


  public static String getMetaDataString(Context ctx, String metaDataName) {
    String name = null;

    try {
      ApplicationInfo ai = ctx.getPackageManager().getApplicationInfo(ctx.getPackageName(), PackageManager.GET_META_DATA);
      Bundle metaData = ai.metaData;
      name = metaData.getString(metaDataName);
    } catch (NameNotFoundException e) {
      Logger.e(TAG, e);
    }

    // Stays null when the lookup fails or the key is absent from the manifest meta-data.
    return name;
  }


  public static String getTopActivityPackageName(Context context) {
    ActivityManager am = (ActivityManager) context.getSystemService(Activity.ACTIVITY_SERVICE);
    // Asks for at most one task, the most recently active; from API 21 this is limited to the
    // caller's own tasks, and an empty list gives "".
    List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
    if (tasks != null && tasks.size() > 0) {
      return tasks.get(0).topActivity.getPackageName();
    } else {
      return "";
    }
  }

  public static int getVersionNameInt(String versionName) {
    int value = 0;
    try {
      String[] versionNames = versionName.split("\\.");
      value = 0;
      // Weights each part so "2.3.15" gives 20000 + 300 + 15 = 20315. A parse or index failure
      // keeps the sum so far: "2.3" gives 20300, "1.2.3-beta" gives 10200, and null or "abc" gives
      // 0.
      value += (Integer.parseInt(versionNames[0])) * 10000;
      value += (Integer.parseInt(versionNames[1])) * 100;
      value += (Integer.parseInt(versionNames[2]));
    } catch (Exception ignore) {

    }
    return value;
  }

  public static void goMarket(Context ctx) {
    ctx.startActivity(getMarketIntent(ctx));
  }

  public static boolean isApplicationBroughtToBackground(Context ctx) {
    ActivityManager activityManager = (ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE);
    List<ActivityManager.RunningTaskInfo> tasks = activityManager.getRunningTasks(1);

    // True only when the top task exists and its top activity belongs to another package.
    if (!tasks.isEmpty()) {
      ComponentName topActivity = tasks.get(0).topActivity;
      if (!topActivity.getPackageName().equals(ctx.getPackageName())) {
        return true;
      }
    }

    return false;
  }


  @SuppressWarnings("deprecation")
  public static boolean isApplicationBroughtToBackgroundForLollipop(Context ctx) {
    boolean isBackground = false;
    ActivityManager am = (ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE);
    // Below API 21 the top task decides. Otherwise the app counts as in the background until a
    // process of foreground importance lists this package in pkgList.
    if (Build.VERSION.SDK_INT < 21) {
      List<ActivityManager.RunningTaskInfo> runningTaskInfo = am.getRunningTasks(1);
      if (!runningTaskInfo.isEmpty()) {
        ComponentName topActivity = runningTaskInfo.get(0).topActivity;
        if (!topActivity.getPackageName().equals(ctx.getPackageName())) {
          isBackground = true;
        }
      }
    } else {
      List<ActivityManager.RunningAppProcessInfo> appProcesses = am.getRunningAppProcesses();
      isBackground = true;
      for (RunningAppProcessInfo appProcess : appProcesses) {
        if (appProcess.importance == RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
          for (String processCurr : appProcess.pkgList) {
            if (processCurr.equals(ctx.getPackageName())) {
              return false;
            }
          }
        }
      }
    }
    return isBackground;
  }


  public static boolean isCallable(Context ctx, Intent intent) {
    if (intent == null) {
      return false;
    }

    int flag;
    flag = PackageManager.MATCH_DEFAULT_ONLY;

    List<ResolveInfo> list = ctx.getPackageManager().queryIntentActivities(intent, flag);
    // MATCH_DEFAULT_ONLY counts only activities that accept CATEGORY_DEFAULT, the ones
    // startActivity would pick for an implicit intent.
    return (list.size() > 0) ? true : false;
  }


  public static boolean isForegroundApp(Context context, String packagename) {
    ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
    if (activityManager != null) {
      List<RunningAppProcessInfo> procInfos = activityManager.getRunningAppProcesses();
      if (procInfos != null) {
        for (final RunningAppProcessInfo processInfo : procInfos) {
          if (processInfo != null && processInfo.processName != null) {
            // Logs every process on each call and queries the top task once per process, so this
            // loop costs more with a long process list.
            Logger.d(TAG, "TopActivity : %s , processName :%s , importance : %s ", PackageUtils.getTopActivityPackageName(context), processInfo.processName,
                processInfo.importance);
          }
          // Matches by process name, which equals the package name only for an app's default
          // process.
          if (processInfo != null && processInfo.processName != null
              && processInfo.processName.equals(packagename)
              && processInfo.importance == RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
            return true;
          }
        }
      }
    }

    return false;
  }


  public static boolean isInstalledPackage(Context ctx, String packageName) {
    try {
      PackageInfo pInfo = ctx.getPackageManager().getPackageInfo(packageName, PackageManager.MATCH_DEFAULT_ONLY);
      // Same lookup as getInstalledPackageVersionCode, reduced to found or not.
      if (pInfo != null && packageName.equals(pInfo.packageName)) {
        return true;
      }
    } catch (PackageManager.NameNotFoundException ignore) {
    }

    return false;
  }

  public static boolean isLastActivity(Context context) {
    boolean isLastActivity = false;
    ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
    List<ActivityManager.RunningTaskInfo> list = activityManager.getRunningTasks(1);
    if (!list.isEmpty()) {
      RunningTaskInfo runningTaskInfo = list.get(0);
      int activityCount = runningTaskInfo.numActivities;
      String cls = runningTaskInfo.topActivity.getClassName();
      String currentCls = context.getClass().getName();
      boolean isDebug = Logger.isDebugLevel();
      if (isDebug) {
        Logger.d("activityCount " + activityCount + " topActivityName :  " + cls + " currentActivityName : " + currentCls);
      }
      // The app counts as last only when the top task holds one activity and, from API 21, that
      // activity is from this package. The class names above are only logged. An empty task list
      // also counts as last.
      if (activityCount == 1) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
          if (!context.getPackageName().equals(runningTaskInfo.topActivity.getPackageName())) {
            //마지막 Activity가 아님
            Logger.d("This is not last activity in the stack");
            isLastActivity = false;
          } else {
            //마지막 Activity
            Logger.d("This is last activity in the stack");
            isLastActivity = true;
          }
        } else {
          //마지막 Activity
          Logger.d("This is last activity in the stack");
          isLastActivity = true;
        }
      } else {
        if (Logger.isDebugLevel()) {
          Logger.d("This is not last activity in the stack");
        }
        isLastActivity = false;
      }
    } else {
      if (Logger.isDebugLevel()) {
        Logger.d("This is last activity in the stack");
      }
      isLastActivity = true;
    }
    return isLastActivity;
  }

  public static boolean isNeedUpdateApp(Context ctx, String refVersionName) {
    // Compares parsed names: running "1.2.3" (10203) against "1.3.0" (10300) gives true.
    return getVersionNameInt(getAppVersionName(ctx)) < getVersionNameInt(refVersionName);
  }

  public static Intent getMarketIntent(String packageName) {
    // The market scheme opens the store app's detail page for packageName.
    String apkUrl = "market://details?id=" + packageName;
    Uri uri = Uri.parse(apkUrl);
    return new Intent(Intent.ACTION_VIEW, uri);
  }

  public static void goMarket(Context ctx, String packageName) {
    ctx.startActivity(getMarketIntent(packageName));
  }

  public static boolean isNeedUpdateApp(Context ctx, int refVersionCode) {
    // A failed lookup gives 0, so any positive refVersionCode reports an update.
    return getAppVersionCode(ctx) < refVersionCode;
  }

}
