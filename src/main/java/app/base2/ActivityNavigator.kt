/*
 * Gathers the app's screen changes into one object. Most goto methods build an explicit Intent for
 * a target activity, add FLAG_ACTIVITY_CLEAR_TOP, attach the extras the target reads, and start
 * it. Methods that take a request code, or use an AppConstants code, start with
 * startActivityForResult, so the result comes back to the calling activity's onActivityResult; the
 * rest use startActivity. Most methods then call a fling helper, which must run after the start
 * call because overridePendingTransition applies to the transition just requested. The helpers and
 * several starters treat context as an Activity, so callers pass an Activity rather than an
 * application context.
 */
package app.base2

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri

import cargo.model.CargoData
import app.trip.model.DailyRecord

import com.welvatia.groot.R
import com.welvatia.groot.SplashActivity
import com.welvatia.groot.admin.AdminMainActivity
import com.welvatia.groot.admin.view.AdminLoginInfoActivity
import com.welvatia.groot.admin.view.AdminPushActivity
import com.welvatia.groot.admin.view.AdminQuestionActivity
import com.welvatia.groot.admin.view.AdminUserCopyActivity
import com.welvatia.groot.auth.AuthActivity
import com.welvatia.groot.auth.InputUserInfoActivity
import com.welvatia.groot.calendar.CalendarActivity
import com.welvatia.groot.car.CarActivity
import com.welvatia.groot.car.CarInputActivity
import com.welvatia.groot.cargo.view.CargoActivity
import com.welvatia.groot.cargo.view.CargoDetailActivity
import com.welvatia.groot.cargo.view.CargoInputActivity
import com.welvatia.groot.common.AppInfoActivity
import com.welvatia.groot.common.MyCouponActivity
import com.welvatia.groot.common.OpenSourceLicenseActivity
import com.welvatia.groot.common.QuestionActivity
import com.welvatia.groot.common.WebViewActivity
import com.welvatia.groot.finance.FinanceActivity
import com.welvatia.groot.main.MainActivity
import com.welvatia.groot.main.view.PremiumActivity
import com.welvatia.groot.map.MapActivity
import com.welvatia.groot.pdf.view.DownloadActivity
import com.welvatia.groot.profile.PdfDownListActivity
import com.welvatia.groot.profile.ProfileActivity
import com.welvatia.groot.report.DailyReportActivity
import com.welvatia.groot.setting.SettingActivity
import com.welvatia.groot.setting.SettingAlarmActivity
import com.welvatia.groot.setting.SettingTodayReportActivity
import com.welvatia.groot.setting.SettingFinanceActivity
import com.welvatia.groot.statistic.StatisticActivity
import com.welvatia.groot.today.TodayReportActivity

/**
 * Holds no fields, so its methods carry no shared state and may be called from any screen in any
 * order.
 */
object ActivityNavigator {
    /**
     * Plays slide_left_in for the entering screen and slide_left_out for the leaving one. The cast
     * throws ClassCastException when context is not an Activity, and the same holds for the other
     * helpers.
     */
    fun flingFromLeftToRight(context: Context) {
        (context as Activity).overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out)
    }
    /**
     * Uses the same override as the other helpers, with the down-to-up pair of resources.
     */
    fun flingFromDownToUp(context: Context) {
        (context as Activity).overridePendingTransition(R.anim.slide_down_to_up, R.anim.slide_up_to_down)
    }
    /**
     * Mirror of flingFromLeftToRight, using the right-hand slide pair.
     */
    fun flingFromRightToLeft(context: Context) {
        (context as Activity).overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out)
    }
    /**
     * Passing 0 for both the enter and exit resources turns the animation off, so the new screen
     * appears at once.
     */
    fun removeAnimation(context: Context) {
        (context as Activity).overridePendingTransition(0, 0)
    }
    /**
     * With CLEAR_TOP, if MainActivity is already in the task, every activity above it is finished
     * and it is brought forward instead of being stacked again. For example, Main → Car → CarInput
     * collapses back to Main.
     */
    fun gotoMainActivity(context: Context) {
        val intent = Intent(context, MainActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        context.startActivity(intent)

        // Comes after startActivity so the instant switch replaces the transition that was just
        // requested.
        removeAnimation(context)
    }
    /**
     * Calls no transition helper, so the system's default animation plays.
     */
    fun gotoSplashActivity(context: Context) {
        val intent = Intent(context, SplashActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        context.startActivity(intent)
    }
    /**
     * The cast means context must be an Activity. PremiumActivity's result reaches the caller
     * under the RequestCode it passed.
     */
    fun gotoPremiumActivity(context: Context, RequestCode : Int) {
        val intent = Intent(context, PremiumActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        (context as Activity).startActivityForResult(intent, RequestCode)
        flingFromLeftToRight(context)
    }
    fun gotoAdminActivity(context: Context) {
        val intent = Intent(context, AdminMainActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        context.startActivity(intent)
        flingFromLeftToRight(context)
    }
    fun gotoAuthActivity(context: Context) {
        val intent = Intent(context, AuthActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        context.startActivity(intent)
    }
    /**
     * Opens the report without a date extra; the overload below adds one under "date".
     */
    fun gotoDailyReportActivity(context: Context) {
        val intent = Intent(context, DailyReportActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        context.startActivity(intent)
        flingFromLeftToRight(context)
    }
    /**
     * Starts for result with no animation helper, so the default transition plays.
     */
    fun gotoTodayReportActivity(context: Context, RequestCode: Int) {
        val intent = Intent(context, TodayReportActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        (context as Activity).startActivityForResult(intent, RequestCode)
    }


    /**
     * TodayReportActivity reads the record under the key "today". DailyRecord must be a type
     * putExtra accepts, such as Parcelable or Serializable.
     */
    fun gotoTodayReportActivity(context: Context, data: DailyRecord, RequestCode: Int) {
        val intent = Intent(context, TodayReportActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.putExtra("today", data)
        (context as Activity).startActivityForResult(intent, RequestCode)
    }
    /**
     * The result returns under the caller's RequestCode, and the screen slides in from the left.
     */
    fun gotoProfileActivity(context: Context, RequestCode: Int) {
        val intent = Intent(context, ProfileActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        (context as Activity).startActivityForResult(intent, RequestCode)
        flingFromLeftToRight(context)
    }
    /**
     * Fire-and-forget start, so no result comes back to the caller.
     */
    fun gotoStatisticActivity(context: Context) {
        val intent = Intent(context, StatisticActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        context.startActivity(intent)
        flingFromLeftToRight(context)
    }
    /**
     * Starts CarActivity for result under CAR_REQUEST_CODE only when context is an Activity; with
     * any other context no activity is started.
     */
    fun gotoCarActivity(context: Context) {
        val intent = Intent(context, CarActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        if (context is Activity) {
            context.startActivityForResult(intent, AppConstants.CAR_REQUEST_CODE)
        }
        flingFromLeftToRight(context)
    }
    /**
     * Opens the input screen with no "ID" extra, unlike the overload that takes carId.
     */
    fun gotoCarInputActivity(context: Context) {
        val intent = Intent(context, CarInputActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        context.startActivity(intent)
        flingFromLeftToRight(context)
    }
    /**
     * The Long under "ID" is the only difference from the overload without carId.
     */
    fun gotoCarInputActivity(context: Context, carId: Long) {
        val intent = Intent(context, CarInputActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.putExtra("ID", carId)
        context.startActivity(intent)
        flingFromLeftToRight(context)
    }
    /**
     * The string goes under "TYPE"; gotoAdminQuestionActivity uses the same key for its mode.
     */
    fun gotoQuestionActivity(context: Context, type : String) {
        val intent = Intent(context, QuestionActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.putExtra("TYPE", type)
        context.startActivity(intent)
        flingFromLeftToRight(context)
    }
    fun gotoCargoActivity(context: Context) {
        val intent = Intent(context, CargoActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        context.startActivity(intent)
        flingFromLeftToRight(context)
    }
    /**
     * Returns a result under FINANCE_REQUEST_CODE. The dated overload further down uses plain
     * startActivity instead, so it sends nothing back.
     */
    fun gotoFinanceActivity(context: Context) {
        val intent = Intent(context, FinanceActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        if (context is Activity) {
            context.startActivityForResult(intent, AppConstants.FINANCE_REQUEST_CODE)
        }
        flingFromLeftToRight(context)
    }
    /**
     * As with the car and finance screens, the start happens only for an Activity context, here
     * under CALENDAR_REQUEST_CODE.
     */
    fun gotoCalendarActivity(context: Context) {
        val intent = Intent(context, CalendarActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        if (context is Activity) {
            context.startActivityForResult(intent, AppConstants.CALENDAR_REQUEST_CODE)
        }
        flingFromLeftToRight(context)
    }
    /**
     * The id goes under INTENT_KEY_CARGO_ID as a Long. This method and gotoCargoInputActivity both
     * return under CARGE_REQUEST_CODE, so the caller cannot tell the two apart by request code
     * alone.
     */
    fun gotoCargoDetailActivity(context: Context, cargoId: Long) {
        val intent = Intent(context, CargoDetailActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.putExtra(AppConstants.INTENT_KEY_CARGO_ID, cargoId)
        (context as Activity).startActivityForResult(intent, AppConstants.CARGE_REQUEST_CODE)
        flingFromLeftToRight(context)
    }

    fun gotoAdminLoginInfoActivity(context: Context) {
        val intent = Intent(context, AdminLoginInfoActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        context.startActivity(intent)
        flingFromLeftToRight(context)
    }
    fun gotoAdminPushActivity(context: Context) {
        val intent = Intent(context, AdminPushActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        context.startActivity(intent)
        flingFromLeftToRight(context)
    }
    /**
     * mode travels under "TYPE", the same key gotoQuestionActivity uses.
     */
    fun gotoAdminQuestionActivity(context: Context, mode : String) {
        val intent = Intent(context, AdminQuestionActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.putExtra("TYPE",mode)
        context.startActivity(intent)
        flingFromLeftToRight(context)
    }
    fun gotoAdminUserCopyActivity(context: Context) {
        val intent = Intent(context, AdminUserCopyActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        context.startActivity(intent)
        flingFromLeftToRight(context)
    }
    fun gotoDownloadActivity(context: Context) {
        val intent = Intent(context, DownloadActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        context.startActivity(intent)
        flingFromLeftToRight(context)
    }
    fun gotoMapActivity(context: Context) {
        val intent = Intent(context, MapActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        context.startActivity(intent)
        flingFromLeftToRight(context)
    }

    fun gotoAppInfoActivity(context: Context) {
        val intent = Intent(context, AppInfoActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        context.startActivity(intent)
        flingFromLeftToRight(context)
    }
    /**
     * When cargoData is null, no extra is added. Otherwise the object is stored under
     * INTENT_KEY_CARGO_ID, the same key gotoCargoDetailActivity uses for a Long. The receiver must
     * therefore read that key with the type matching the method that started it.
     */
    fun gotoCargoInputActivity(context: Context, cargoData: CargoData? = null) {
        val intent = Intent(context, CargoInputActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        cargoData?.let {
            intent.putExtra(AppConstants.INTENT_KEY_CARGO_ID, it)
        }
        (context as Activity).startActivityForResult(intent, AppConstants.CARGE_REQUEST_CODE)
        flingFromLeftToRight(context)
    }
    /**
     * WebViewActivity reads the page from "Url" and the heading from "Title". Adding the flag
     * after the extras changes nothing, because all of them are set before the start.
     */
    fun gotoWebViewActivity(context: Context, title: String, url: String) {
        val intent = Intent(context, WebViewActivity::class.java)
        intent.putExtra("Title", title)
        intent.putExtra("Url", url)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        context.startActivity(intent)
        flingFromLeftToRight(context)
    }
    /**
     * Same target as the date-less overload, with the date string added under "date".
     */
    fun gotoDailyReportActivity(context: Context, date: String) {
        val intent = Intent(context, DailyReportActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.putExtra("date", date)
        context.startActivity(intent)
        flingFromLeftToRight(context)
    }
    /**
     * Plain startActivity, so unlike the request-code overload above, no result returns to the
     * caller.
     */
    fun gotoFinanceActivity(context: Context, date: String) {
        val intent = Intent(context, FinanceActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.putExtra("date", date)
        context.startActivity(intent)
        flingFromLeftToRight(context)
    }

    /**
     * The result comes back under the caller's RequestCode; the cast requires an Activity context.
     */
    fun gotoSettingActivity(context: Context, RequestCode : Int) {
        val intent = Intent(context, SettingActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        (context as Activity).startActivityForResult(intent, RequestCode)
        flingFromLeftToRight(context)
    }
    fun gotoSettingAlarmActivity(context: Context) {
        val intent = Intent(context, SettingAlarmActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        context.startActivity(intent)
        flingFromLeftToRight(context)
    }
    fun gotoSettingTodayReportActivity(context: Context) {
        val intent = Intent(context, SettingTodayReportActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        context.startActivity(intent)
        flingFromLeftToRight(context)
    }
    fun gotoMyCouponActivity(context: Context) {
        val intent = Intent(context, MyCouponActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        context.startActivity(intent)
        flingFromLeftToRight(context)
    }

    /**
     * IS_MODIFY is always set to true here. IS_MODIFY_VEHICLE is added only when isModifyVehicle
     * is true, so by default the receiver finds it absent rather than false. With a non-Activity
     * context nothing is started.
     */
    fun gotoInputUserInfoActivity(context: Context, RequestCode : Int, isModifyVehicle: Boolean = false) {
        val intent = Intent(context, InputUserInfoActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.putExtra("IS_MODIFY", true)
        if (isModifyVehicle)
            intent.putExtra("IS_MODIFY_VEHICLE", true)
        if (context is Activity) {
            context.startActivityForResult(intent, RequestCode)
        }
        flingFromLeftToRight(context)
    }

    /**
     * Sends no extras, so IS_MODIFY is absent here, unlike the overload that takes a request code.
     */
    fun gotoInputUserInfoActivity(context: Context) {
        val intent = Intent(context, InputUserInfoActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        context.startActivity(intent)
        flingFromLeftToRight(context)
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in but does not place the call. For
     * example, number "0212345678" gives the URI tel:0212345678. No CLEAR_TOP flag or animation is
     * applied.
     */
    fun gotoDialActivity(context: Context, number: String) {
        val intent =
            Intent(Intent.ACTION_DIAL, Uri.parse("tel:$number"))
        context.startActivity(intent)
    }
    fun gotoPdfDownListActivity(context: Context) {
        val intent = Intent(context, PdfDownListActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        context.startActivity(intent)
        flingFromLeftToRight(context)
    }
    fun gotoOpenSourceLicenseActivityActivity(context: Context) {
        val intent = Intent(context, OpenSourceLicenseActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        context.startActivity(intent)
        flingFromLeftToRight(context)
    }

    fun gotoMarketPage(context: Context) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse("market://details?id=${context.packageName}")
        context.startActivity(intent)
    }

    /**
     * Unlike the other setting screens, no transition helper is called, so the default animation
     * plays.
     */
    fun gotoSettingFinanceActivity(context: Context) {
        val intent = Intent(context, SettingFinanceActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        context.startActivity(intent)
    }
}
