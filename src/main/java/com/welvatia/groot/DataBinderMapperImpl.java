/*
 * Maps Android layout resource ids and view tags to the ViewDataBinding subclass that binds each
 * layout. A call to getDataBinder looks up the resource id in INTERNAL_LAYOUT_ID_LOOKUP to get a
 * local number from 1 to 78. It rejects a root view without a tag, then hands off to one of two
 * switch helpers, chosen by blocks of 50. The helper compares the tag with the exact string
 * expected for that layout and constructs the matching binding. getLayoutId runs the reverse
 * lookup from tag string to resource id, convertBrIdToString reads a small id-to-name table, and
 * collectDependencies adds one library mapper. All three lookup tables are static, filled once in
 * static initializers and only read afterwards.
 */
package com.welvatia.groot;

import app.databinding.SettingsMenuBinding;
import app.databinding.AttendanceSignBinding;
import app.databinding.SettingsBindingImpl;
import app.databinding.AdminQuestionBindingImpl;
import app.databinding.ActivityAgreeBindingImpl;
import app.databinding.AppInfoBindingImpl;
import app.databinding.CalendarBinding;
import app.databinding.ActivityCarBindingImpl;
import app.databinding.CouponBindingImpl;
import app.databinding.OrderEditBinding;
import app.databinding.DrivingInputBinding;
import app.databinding.CalendarReportBinding;
import app.databinding.DownloadBindingImpl;
import app.databinding.ActivityEventCouponBinding2;
import app.databinding.ActivityIntroBindingImpl;
import app.databinding.MapBindingImpl;
import app.databinding.ServiceMapBindingImpl;
import app.databinding.RecyclerToolbarBindingImpl;
import app.databinding.ActivityNoticeLayoutBindingImpl;
import app.databinding.OpensourceLicenseBindingImpl;
import app.databinding.PremiumActivityBindingImpl;
import app.databinding.ToolbarContainerBindingImpl;
import app.databinding.SettingsBindingImpl2;
import app.databinding.AlarmSettingsBindingImpl;
import app.databinding.ActivitySettingFinanceBindingImpl;
import app.databinding.SettingsBindingImpl3;
import app.databinding.ActivitySplashBinding;
import app.databinding.StatisticBindingImpl;
import app.databinding.EditMemoBindingImpl;
import app.databinding.WebViewBindingImpl;
import app.databinding.CalendarMemoBindingImpl;
import app.databinding.DialogCalendarMemoLayoutBindingImpl;
import app.databinding.CargoCheckBinding;
import app.databinding.ActivityDrivingCalendarBindingImpl;
import app.databinding.DialogFinishBindingImpl;
import app.databinding.ListDialogBindingImpl;
import app.databinding.FinanceInputBindingImpl;
import app.databinding.TicketDownloadBinding;
import app.databinding.MemoDialogBindingImpl;
import app.databinding.DialogTalkImgLayoutBinding;
import app.databinding.TodayReportDialogBindingImpl;
import app.databinding.IntroBindingImpl;
import app.databinding.RecyclerViewBindingImpl;
import app.databinding.DailyFinanceBindingImpl;
import app.databinding.FragmentDailyStatsBindingImpl;
import app.databinding.FinanceChartBinding;
import app.databinding.ActivityChartBindingImpl;
import app.databinding.FragmentInputAdLayoutBinding;
import app.databinding.ContentInputBindingImpl;
import app.databinding.ListViewBindingImpl;
import app.databinding.InputTypeBinding;
import app.databinding.QuestionEmailBindingImpl;
import app.databinding.FragmentInputSurveyBinding;
import app.databinding.DayOffInputBinding;
import app.databinding.InputLocationBindingImpl;
import app.databinding.WorkTypeInputBindingImpl;
import app.databinding.InputUserVehicleTypeBindingImpl;
import app.databinding.MonthlyFinanceBindingImpl;
import app.databinding.FinanceListBinding;
import app.databinding.FragmentMonthlyStatsBindingImpl;
import app.databinding.FragmentNoPremiumStatsBinding;
import app.databinding.FinanceGraphBinding;
import app.databinding.WeeklyStatsBindingImpl;
import app.databinding.DialogBinding;
import app.databinding.CouponItemBindingImpl;
import app.databinding.DrivingInfoBinding;
import app.databinding.DescriptionItemBinding;
import app.databinding.TripDetailBindingImpl;
import app.databinding.ItemYearlyCargoBindingImpl;
import app.databinding.LayoutFlexItemBindingImpl;
import app.databinding.PdfFinancePageBindingImpl;
import app.databinding.PdfDetailInfoBinding;
import app.databinding.LayoutPdfDetailFinanceBindingImpl;
import app.databinding.DrivingItemBindingImpl;
import app.databinding.FinanceSummaryBinding;
import app.databinding.PdfListFinanceBindingImpl;
import app.databinding.DrivingInfoBinding2;
import app.databinding.QuestionItemBindingImpl;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Subclass of the androidx DataBinderMapper. The data binding runtime asks it for a binding object
 * given a layout resource id and an inflated root view. The three parts of each layout's mapping
 * must agree: a LAYOUT_ constant, its entry in INTERNAL_LAYOUT_ID_LOOKUP, and its switch case in
 * the helper that covers its number. LayoutIdLookup must also hold the same tag string the case
 * compares against.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1, not 0, because SparseIntArray.get returns 0 for a missing key.
   * getDataBinder treats 0 as "this layout is not mapped here". The numbers run without gaps so
   * that (number - 1) / 50 splits them cleanly between the two helper methods.
   */
  private static final int LAYOUT_ACTIVITYADMIN = 1;

  private static final int LAYOUT_ACTIVITYADMINLOGIN = 2;

  private static final int LAYOUT_ACTIVITYADMINPUSH = 3;

  private static final int LAYOUT_ACTIVITYADMINQUESTION = 4;

  private static final int LAYOUT_ACTIVITYAGREE = 5;

  private static final int LAYOUT_ACTIVITYAPPINFO = 6;

  private static final int LAYOUT_ACTIVITYCALENDAR = 7;

  private static final int LAYOUT_ACTIVITYCAR = 8;

  private static final int LAYOUT_ACTIVITYCARINPUT = 9;

  private static final int LAYOUT_ACTIVITYCARGODETAIL = 10;

  private static final int LAYOUT_ACTIVITYCARGOINPUT = 11;

  private static final int LAYOUT_ACTIVITYDAILYREPORT = 12;

  private static final int LAYOUT_ACTIVITYDOWNLOAD = 13;

  private static final int LAYOUT_ACTIVITYEVENTCOUPON = 14;

  private static final int LAYOUT_ACTIVITYINTRO = 15;

  private static final int LAYOUT_ACTIVITYMAIN = 16;

  private static final int LAYOUT_ACTIVITYMAP = 17;

  private static final int LAYOUT_ACTIVITYMYCOUPON = 18;

  private static final int LAYOUT_ACTIVITYNOTICELAYOUT = 19;

  private static final int LAYOUT_ACTIVITYOPENSOURCELICENSE = 20;

  private static final int LAYOUT_ACTIVITYPREMIUM = 21;

  private static final int LAYOUT_ACTIVITYQUESTION = 22;

  private static final int LAYOUT_ACTIVITYSETTING = 23;

  private static final int LAYOUT_ACTIVITYSETTINGALARM = 24;

  private static final int LAYOUT_ACTIVITYSETTINGFINANCE = 25;

  private static final int LAYOUT_ACTIVITYSETTINGUSERINFO = 26;

  private static final int LAYOUT_ACTIVITYSPLASH = 27;

  private static final int LAYOUT_ACTIVITYSTATISTIC = 28;

  private static final int LAYOUT_ACTIVITYUSERCOPY = 29;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 30;

  /**
   * The dialog layouts continue the same numbering at 31. Like every constant from 1 to 50, they
   * are handled by getBindingForLayoutsUpTo50.
   */
  private static final int LAYOUT_DIALOGCALENDARDAILYLAYOUT = 31;

  private static final int LAYOUT_DIALOGCALENDARMEMOLAYOUT = 32;

  private static final int LAYOUT_DIALOGCARGOCHIOCEITEMLAYOUT = 33;

  private static final int LAYOUT_DIALOGCARGODRIVINGLAYOUT = 34;

  private static final int LAYOUT_DIALOGEXITLAYOUT = 35;

  private static final int LAYOUT_DIALOGFILTERCARLAYOUT = 36;

  private static final int LAYOUT_DIALOGFINANCELAYOUT = 37;

  private static final int LAYOUT_DIALOGMAKEPDF = 38;

  private static final int LAYOUT_DIALOGMEMOLAYOUT = 39;

  private static final int LAYOUT_DIALOGTALKIMGLAYOUT = 40;

  private static final int LAYOUT_DIALOGTODAYREPORTLAYOUT = 41;

  private static final int LAYOUT_DIALOGTUTORIAL = 42;

  private static final int LAYOUT_FRAGMENTCOMMONQNALAYOUT = 43;

  private static final int LAYOUT_FRAGMENTDAILYFINANCE = 44;

  private static final int LAYOUT_FRAGMENTDAILYSTATS = 45;

  private static final int LAYOUT_FRAGMENTGRAPHFINANCE = 46;

  private static final int LAYOUT_FRAGMENTGRAPHSTATS = 47;

  private static final int LAYOUT_FRAGMENTINPUTADLAYOUT = 48;

  /**
   * A value of 49 still falls in the first helper, since (49 - 1) / 50 = 0.
   */
  private static final int LAYOUT_FRAGMENTINPUTCARINPUTCONTENT = 49;

  /**
   * This is the last number the first helper handles: (50 - 1) / 50 = 0. If constants are
   * renumbered, each case must move to the helper whose range now holds its value. Otherwise the
   * dispatch reaches a switch with no matching case and returns null.
   */
  private static final int LAYOUT_FRAGMENTINPUTCARINPUTSELECT = 50;

  /**
   * This is the first number routed to getBindingForLayoutsFrom51: (51 - 1) / 50 = 1.
   */
  private static final int LAYOUT_FRAGMENTINPUTCOMPLETETYPE = 51;

  private static final int LAYOUT_FRAGMENTINPUTQNALAYOUT = 52;

  private static final int LAYOUT_FRAGMENTINPUTSURVEY = 53;

  private static final int LAYOUT_FRAGMENTINPUTUSERDAYOFFDAYTYPE = 54;

  private static final int LAYOUT_FRAGMENTINPUTUSERLOCATION = 55;

  private static final int LAYOUT_FRAGMENTINPUTUSERTAXITYPE = 56;

  private static final int LAYOUT_FRAGMENTINPUTUSERVEHICLETYPE = 57;

  private static final int LAYOUT_FRAGMENTMONTHLYCARGO = 58;

  private static final int LAYOUT_FRAGMENTMONTHLYFINANCE = 59;

  private static final int LAYOUT_FRAGMENTMONTHLYSTATS = 60;

  private static final int LAYOUT_FRAGMENTNOPREMIUMSTATS = 61;

  private static final int LAYOUT_FRAGMENTPREMIUMGRAPHSTATS = 62;

  private static final int LAYOUT_FRAGMENTWEEKLYSTATS = 63;

  private static final int LAYOUT_GROOTDIALOGLAYOUT = 64;

  private static final int LAYOUT_ITEMCOUPON = 65;

  private static final int LAYOUT_ITEMDRIVINGLAYOUT = 66;

  private static final int LAYOUT_ITEMFINANCEDESC = 67;

  private static final int LAYOUT_ITEMMONTHLYCARGO = 68;

  private static final int LAYOUT_ITEMYEARLYCARGO = 69;

  private static final int LAYOUT_LAYOUTFLEXITEM = 70;

  private static final int LAYOUT_LAYOUTPDFDAILYPAGE = 71;

  private static final int LAYOUT_LAYOUTPDFDETAILDRIVINGPAGE = 72;

  private static final int LAYOUT_LAYOUTPDFDETAILFINANCEPAGE = 73;

  private static final int LAYOUT_LAYOUTPDFDRIVINGPAGE = 74;

  private static final int LAYOUT_LAYOUTPDFFINANACEPAGE = 75;

  private static final int LAYOUT_LAYOUTPDFLISTFINANCEPAGE = 76;

  private static final int LAYOUT_LAYOUTPDFTITLEPAGE = 77;

  /**
   * 78 is the highest local number. It equals the count of layouts and the initial capacity given
   * to both INTERNAL_LAYOUT_ID_LOOKUP and LayoutIdLookup.ids.
   */
  private static final int LAYOUT_LAYOUTQUESTIONITEM = 78;

  /**
   * Keyed by layout resource id, with the local number 1 to 78 as the value. SparseIntArray keeps
   * its keys sorted and finds them by binary search. The initial capacity of 78 matches the entry
   * count, so the static block below fills it without growing the arrays.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(78);

  static {
    // The static block runs once, when the class is initialized, so the table is full before any
    // getDataBinder call can read it. A layout resource id with no put here reads back as 0, and
    // getDataBinder returns null for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_admin, LAYOUT_ACTIVITYADMIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_admin_login, LAYOUT_ACTIVITYADMINLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_admin_push, LAYOUT_ACTIVITYADMINPUSH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_admin_question, LAYOUT_ACTIVITYADMINQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_agree, LAYOUT_ACTIVITYAGREE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_app_info, LAYOUT_ACTIVITYAPPINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_calendar, LAYOUT_ACTIVITYCALENDAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_car, LAYOUT_ACTIVITYCAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_car_input, LAYOUT_ACTIVITYCARINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cargo_detail, LAYOUT_ACTIVITYCARGODETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cargo_input, LAYOUT_ACTIVITYCARGOINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_daily_report, LAYOUT_ACTIVITYDAILYREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_download, LAYOUT_ACTIVITYDOWNLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_event_coupon, LAYOUT_ACTIVITYEVENTCOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_intro, LAYOUT_ACTIVITYINTRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_map, LAYOUT_ACTIVITYMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_coupon, LAYOUT_ACTIVITYMYCOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notice_layout, LAYOUT_ACTIVITYNOTICELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_opensource_license, LAYOUT_ACTIVITYOPENSOURCELICENSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_premium, LAYOUT_ACTIVITYPREMIUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_question, LAYOUT_ACTIVITYQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting_alarm, LAYOUT_ACTIVITYSETTINGALARM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting_finance, LAYOUT_ACTIVITYSETTINGFINANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting_user_info, LAYOUT_ACTIVITYSETTINGUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_statistic, LAYOUT_ACTIVITYSTATISTIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_copy, LAYOUT_ACTIVITYUSERCOPY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_webview, LAYOUT_ACTIVITYWEBVIEW);
    // The order of the puts does not matter, because SparseIntArray.put inserts each key at its
    // sorted position. The entries only mirror the constant order to make the lists easy to
    // compare.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_calendar_daily_layout, LAYOUT_DIALOGCALENDARDAILYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_calendar_memo_layout, LAYOUT_DIALOGCALENDARMEMOLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_cargo_chioce_item_layout, LAYOUT_DIALOGCARGOCHIOCEITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_cargo_driving_layout, LAYOUT_DIALOGCARGODRIVINGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_exit_layout, LAYOUT_DIALOGEXITLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_filter_car_layout, LAYOUT_DIALOGFILTERCARLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_finance_layout, LAYOUT_DIALOGFINANCELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_make_pdf, LAYOUT_DIALOGMAKEPDF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_memo_layout, LAYOUT_DIALOGMEMOLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_talk_img_layout, LAYOUT_DIALOGTALKIMGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_today_report_layout, LAYOUT_DIALOGTODAYREPORTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_tutorial, LAYOUT_DIALOGTUTORIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_common_qna_layout, LAYOUT_FRAGMENTCOMMONQNALAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_daily_finance, LAYOUT_FRAGMENTDAILYFINANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_daily_stats, LAYOUT_FRAGMENTDAILYSTATS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_graph_finance, LAYOUT_FRAGMENTGRAPHFINANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_graph_stats, LAYOUT_FRAGMENTGRAPHSTATS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_input_ad_layout, LAYOUT_FRAGMENTINPUTADLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_input_car_input_content, LAYOUT_FRAGMENTINPUTCARINPUTCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_input_car_input_select, LAYOUT_FRAGMENTINPUTCARINPUTSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_input_complete_type, LAYOUT_FRAGMENTINPUTCOMPLETETYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_input_qna_layout, LAYOUT_FRAGMENTINPUTQNALAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_input_survey, LAYOUT_FRAGMENTINPUTSURVEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_input_user_dayoff_day_type, LAYOUT_FRAGMENTINPUTUSERDAYOFFDAYTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_input_user_location, LAYOUT_FRAGMENTINPUTUSERLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_input_user_taxitype, LAYOUT_FRAGMENTINPUTUSERTAXITYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_input_user_vehicle_type, LAYOUT_FRAGMENTINPUTUSERVEHICLETYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_monthly_cargo, LAYOUT_FRAGMENTMONTHLYCARGO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_monthly_finance, LAYOUT_FRAGMENTMONTHLYFINANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_monthly_stats, LAYOUT_FRAGMENTMONTHLYSTATS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_no_premium_stats, LAYOUT_FRAGMENTNOPREMIUMSTATS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_premium_graph_stats, LAYOUT_FRAGMENTPREMIUMGRAPHSTATS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_weekly_stats, LAYOUT_FRAGMENTWEEKLYSTATS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.groot_dialog_layout, LAYOUT_GROOTDIALOGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_coupon, LAYOUT_ITEMCOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_driving_layout, LAYOUT_ITEMDRIVINGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_finance_desc, LAYOUT_ITEMFINANCEDESC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_monthly_cargo, LAYOUT_ITEMMONTHLYCARGO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_yearly_cargo, LAYOUT_ITEMYEARLYCARGO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_flex_item, LAYOUT_LAYOUTFLEXITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_pdf_daily_page, LAYOUT_LAYOUTPDFDAILYPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_pdf_detail_driving_page, LAYOUT_LAYOUTPDFDETAILDRIVINGPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_pdf_detail_finance_page, LAYOUT_LAYOUTPDFDETAILFINANCEPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_pdf_driving_page, LAYOUT_LAYOUTPDFDRIVINGPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_pdf_finanace_page, LAYOUT_LAYOUTPDFFINANACEPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_pdf_list_finance_page, LAYOUT_LAYOUTPDFLISTFINANCEPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_pdf_title_page, LAYOUT_LAYOUTPDFTITLEPAGE);
    // This is the last of the 78 entries. A new layout needs a constant, a put here, a case in the
    // right helper and a tag entry in LayoutIdLookup. Missing any one of them makes either
    // getDataBinder or getLayoutId return its "not found" value for that layout.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_question_item, LAYOUT_LAYOUTQUESTIONITEM);
  }

  /**
   * Handles local numbers 1 to 50. For each number, the view's tag must equal "layout/<layout
   * name>_0" exactly. On a match the method builds and returns a new binding over the given view.
   * On a mismatch it throws, so a known layout never silently yields null. The tag is never null
   * here, because getDataBinder throws before calling this method.
   */
  private final ViewDataBinding getBindingForLayoutsUpTo50(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // Switches on the small local number, not the resource id. Each case label is a constant
    // declared at the top of the class.
    switch(localizedLayoutId) {
      case  LAYOUT_ACTIVITYADMIN: {
        // The equals call is made on the string literal, not on the tag. A tag that is not a
        // String, such as an Integer, simply fails the comparison and reaches the throw below,
        // instead of causing a ClassCastException.
        if ("layout/activity_admin_0".equals(tag)) {
          // The component and root view are passed straight into the binding's constructor.
          // Returning here ends the method, so there is no fall-through into the next case.
          return new SettingsMenuBinding(component, view);
        }
        // The message names the layout and prints the actual tag. For example, a tag
        // "layout/activity_admin_1" produces a message ending "Received: layout/activity_admin_1".
        // This points to the view whose tag does not match its layout.
        throw new IllegalArgumentException("The tag for activity_admin is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADMINLOGIN: {
        if ("layout/activity_admin_login_0".equals(tag)) {
          return new AttendanceSignBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_admin_login is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADMINPUSH: {
        if ("layout/activity_admin_push_0".equals(tag)) {
          return new SettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_admin_push is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADMINQUESTION: {
        if ("layout/activity_admin_question_0".equals(tag)) {
          return new AdminQuestionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_admin_question is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAGREE: {
        if ("layout/activity_agree_0".equals(tag)) {
          return new ActivityAgreeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_agree is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAPPINFO: {
        if ("layout/activity_app_info_0".equals(tag)) {
          return new AppInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_app_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCALENDAR: {
        if ("layout/activity_calendar_0".equals(tag)) {
          return new CalendarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_calendar is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCAR: {
        if ("layout/activity_car_0".equals(tag)) {
          return new ActivityCarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_car is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCARINPUT: {
        if ("layout/activity_car_input_0".equals(tag)) {
          return new CouponBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_car_input is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCARGODETAIL: {
        if ("layout/activity_cargo_detail_0".equals(tag)) {
          return new OrderEditBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_cargo_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCARGOINPUT: {
        if ("layout/activity_cargo_input_0".equals(tag)) {
          return new DrivingInputBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_cargo_input is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDAILYREPORT: {
        if ("layout/activity_daily_report_0".equals(tag)) {
          return new CalendarReportBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_daily_report is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDOWNLOAD: {
        if ("layout/activity_download_0".equals(tag)) {
          return new DownloadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_download is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEVENTCOUPON: {
        if ("layout/activity_event_coupon_0".equals(tag)) {
          return new ActivityEventCouponBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_event_coupon is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINTRO: {
        if ("layout/activity_intro_0".equals(tag)) {
          return new ActivityIntroBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_intro is invalid. Received: " + tag);
      }
      // The check is exact string equality. "layout/activity_main_0" is accepted, while a tag with
      // different case or extra characters throws below.
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          return new MapBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMAP: {
        if ("layout/activity_map_0".equals(tag)) {
          return new ServiceMapBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_map is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYCOUPON: {
        if ("layout/activity_my_coupon_0".equals(tag)) {
          return new RecyclerToolbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_coupon is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNOTICELAYOUT: {
        if ("layout/activity_notice_layout_0".equals(tag)) {
          return new ActivityNoticeLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_notice_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYOPENSOURCELICENSE: {
        if ("layout/activity_opensource_license_0".equals(tag)) {
          return new OpensourceLicenseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_opensource_license is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPREMIUM: {
        if ("layout/activity_premium_0".equals(tag)) {
          return new PremiumActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_premium is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYQUESTION: {
        if ("layout/activity_question_0".equals(tag)) {
          return new ToolbarContainerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_question is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTING: {
        if ("layout/activity_setting_0".equals(tag)) {
          return new SettingsBindingImpl2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTINGALARM: {
        if ("layout/activity_setting_alarm_0".equals(tag)) {
          return new AlarmSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting_alarm is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTINGFINANCE: {
        if ("layout/activity_setting_finance_0".equals(tag)) {
          return new ActivitySettingFinanceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting_finance is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTINGUSERINFO: {
        if ("layout/activity_setting_user_info_0".equals(tag)) {
          return new SettingsBindingImpl3(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting_user_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSPLASH: {
        if ("layout/activity_splash_0".equals(tag)) {
          return new ActivitySplashBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSTATISTIC: {
        if ("layout/activity_statistic_0".equals(tag)) {
          return new StatisticBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_statistic is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUSERCOPY: {
        if ("layout/activity_user_copy_0".equals(tag)) {
          return new EditMemoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_copy is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWEBVIEW: {
        if ("layout/activity_webview_0".equals(tag)) {
          return new WebViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
      }
      // The dialog layouts, local numbers 31 to 42, follow the same tag rule. Each one returns its
      // own binding type on a match.
      case  LAYOUT_DIALOGCALENDARDAILYLAYOUT: {
        if ("layout/dialog_calendar_daily_layout_0".equals(tag)) {
          return new CalendarMemoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_calendar_daily_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCALENDARMEMOLAYOUT: {
        if ("layout/dialog_calendar_memo_layout_0".equals(tag)) {
          return new DialogCalendarMemoLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_calendar_memo_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCARGOCHIOCEITEMLAYOUT: {
        if ("layout/dialog_cargo_chioce_item_layout_0".equals(tag)) {
          return new CargoCheckBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_cargo_chioce_item_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCARGODRIVINGLAYOUT: {
        if ("layout/dialog_cargo_driving_layout_0".equals(tag)) {
          return new ActivityDrivingCalendarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_cargo_driving_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGEXITLAYOUT: {
        if ("layout/dialog_exit_layout_0".equals(tag)) {
          return new DialogFinishBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_exit_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFILTERCARLAYOUT: {
        if ("layout/dialog_filter_car_layout_0".equals(tag)) {
          return new ListDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_filter_car_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFINANCELAYOUT: {
        if ("layout/dialog_finance_layout_0".equals(tag)) {
          return new FinanceInputBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_finance_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGMAKEPDF: {
        if ("layout/dialog_make_pdf_0".equals(tag)) {
          return new TicketDownloadBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_make_pdf is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGMEMOLAYOUT: {
        if ("layout/dialog_memo_layout_0".equals(tag)) {
          return new MemoDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_memo_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGTALKIMGLAYOUT: {
        if ("layout/dialog_talk_img_layout_0".equals(tag)) {
          return new DialogTalkImgLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_talk_img_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGTODAYREPORTLAYOUT: {
        if ("layout/dialog_today_report_layout_0".equals(tag)) {
          return new TodayReportDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_today_report_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGTUTORIAL: {
        if ("layout/dialog_tutorial_0".equals(tag)) {
          return new IntroBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_tutorial is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOMMONQNALAYOUT: {
        if ("layout/fragment_common_qna_layout_0".equals(tag)) {
          return new RecyclerViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_common_qna_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDAILYFINANCE: {
        if ("layout/fragment_daily_finance_0".equals(tag)) {
          return new DailyFinanceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_daily_finance is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDAILYSTATS: {
        if ("layout/fragment_daily_stats_0".equals(tag)) {
          return new FragmentDailyStatsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_daily_stats is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGRAPHFINANCE: {
        if ("layout/fragment_graph_finance_0".equals(tag)) {
          return new FinanceChartBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_graph_finance is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGRAPHSTATS: {
        if ("layout/fragment_graph_stats_0".equals(tag)) {
          return new ActivityChartBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_graph_stats is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTINPUTADLAYOUT: {
        if ("layout/fragment_input_ad_layout_0".equals(tag)) {
          return new FragmentInputAdLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_input_ad_layout is invalid. Received: " + tag);
      }
      // Local number 49. The tag must be the exact "_0" form of fragment_input_car_input_content.
      case  LAYOUT_FRAGMENTINPUTCARINPUTCONTENT: {
        if ("layout/fragment_input_car_input_content_0".equals(tag)) {
          return new ContentInputBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_input_car_input_content is invalid. Received: " + tag);
      }
      // Local number 50 is the last case of this helper. Number 51 and above belong in
      // getBindingForLayoutsFrom51.
      case  LAYOUT_FRAGMENTINPUTCARINPUTSELECT: {
        if ("layout/fragment_input_car_input_select_0".equals(tag)) {
          return new ListViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_input_car_input_select is invalid. Received: " + tag);
      }
    }
    // Every number from 1 to 50 has a case above that either returns or throws. getDataBinder
    // calls this method only for numbers in that range, so null is returned only when the method
    // is called with a number outside 1 to 50.
    return null;
  }

  /**
   * Handles local numbers 51 to 78 with the same contract as the first helper. An exact tag match
   * builds the binding, any other tag throws IllegalArgumentException, and a null tag cannot
   * arrive because getDataBinder rejects it first.
   */
  private final ViewDataBinding getBindingForLayoutsFrom51(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Local number 51 is the first case here, reached because (51 - 1) / 50 = 1 in
      // getDataBinder.
      case  LAYOUT_FRAGMENTINPUTCOMPLETETYPE: {
        if ("layout/fragment_input_complete_type_0".equals(tag)) {
          return new InputTypeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_input_complete_type is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTINPUTQNALAYOUT: {
        if ("layout/fragment_input_qna_layout_0".equals(tag)) {
          return new QuestionEmailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_input_qna_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTINPUTSURVEY: {
        if ("layout/fragment_input_survey_0".equals(tag)) {
          return new FragmentInputSurveyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_input_survey is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTINPUTUSERDAYOFFDAYTYPE: {
        if ("layout/fragment_input_user_dayoff_day_type_0".equals(tag)) {
          return new DayOffInputBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_input_user_dayoff_day_type is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTINPUTUSERLOCATION: {
        if ("layout/fragment_input_user_location_0".equals(tag)) {
          return new InputLocationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_input_user_location is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTINPUTUSERTAXITYPE: {
        if ("layout/fragment_input_user_taxitype_0".equals(tag)) {
          return new WorkTypeInputBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_input_user_taxitype is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTINPUTUSERVEHICLETYPE: {
        if ("layout/fragment_input_user_vehicle_type_0".equals(tag)) {
          return new InputUserVehicleTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_input_user_vehicle_type is invalid. Received: " + tag);
      }
      // Local number 58. The tag string and the binding type are tied to fragment_monthly_cargo.
      // The same string must also appear as a key in LayoutIdLookup so that getLayoutId can map it
      // back.
      case  LAYOUT_FRAGMENTMONTHLYCARGO: {
        if ("layout/fragment_monthly_cargo_0".equals(tag)) {
          return new MonthlyFinanceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_monthly_cargo is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMONTHLYFINANCE: {
        if ("layout/fragment_monthly_finance_0".equals(tag)) {
          return new FinanceListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_monthly_finance is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMONTHLYSTATS: {
        if ("layout/fragment_monthly_stats_0".equals(tag)) {
          return new FragmentMonthlyStatsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_monthly_stats is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNOPREMIUMSTATS: {
        if ("layout/fragment_no_premium_stats_0".equals(tag)) {
          return new FragmentNoPremiumStatsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_no_premium_stats is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPREMIUMGRAPHSTATS: {
        if ("layout/fragment_premium_graph_stats_0".equals(tag)) {
          return new FinanceGraphBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_premium_graph_stats is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWEEKLYSTATS: {
        if ("layout/fragment_weekly_stats_0".equals(tag)) {
          return new WeeklyStatsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_weekly_stats is invalid. Received: " + tag);
      }
      case  LAYOUT_GROOTDIALOGLAYOUT: {
        if ("layout/groot_dialog_layout_0".equals(tag)) {
          return new DialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for groot_dialog_layout is invalid. Received: " + tag);
      }
      // The item layouts, local numbers 65 to 69, are handled the same way. Each call builds a
      // fresh binding object for the given view.
      case  LAYOUT_ITEMCOUPON: {
        if ("layout/item_coupon_0".equals(tag)) {
          return new CouponItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_coupon is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDRIVINGLAYOUT: {
        if ("layout/item_driving_layout_0".equals(tag)) {
          return new DrivingInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_driving_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFINANCEDESC: {
        if ("layout/item_finance_desc_0".equals(tag)) {
          return new DescriptionItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_finance_desc is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMONTHLYCARGO: {
        if ("layout/item_monthly_cargo_0".equals(tag)) {
          return new TripDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_monthly_cargo is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMYEARLYCARGO: {
        if ("layout/item_yearly_cargo_0".equals(tag)) {
          return new ItemYearlyCargoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_yearly_cargo is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTFLEXITEM: {
        if ("layout/layout_flex_item_0".equals(tag)) {
          return new LayoutFlexItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_flex_item is invalid. Received: " + tag);
      }
      // The layout_pdf_ pages, local numbers 71 to 77, follow the same exact-tag rule.
      case  LAYOUT_LAYOUTPDFDAILYPAGE: {
        if ("layout/layout_pdf_daily_page_0".equals(tag)) {
          return new PdfFinancePageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_pdf_daily_page is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPDFDETAILDRIVINGPAGE: {
        if ("layout/layout_pdf_detail_driving_page_0".equals(tag)) {
          return new PdfDetailInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_pdf_detail_driving_page is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPDFDETAILFINANCEPAGE: {
        if ("layout/layout_pdf_detail_finance_page_0".equals(tag)) {
          return new LayoutPdfDetailFinanceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_pdf_detail_finance_page is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPDFDRIVINGPAGE: {
        if ("layout/layout_pdf_driving_page_0".equals(tag)) {
          return new DrivingItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_pdf_driving_page is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPDFFINANACEPAGE: {
        if ("layout/layout_pdf_finanace_page_0".equals(tag)) {
          return new FinanceSummaryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_pdf_finanace_page is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPDFLISTFINANCEPAGE: {
        if ("layout/layout_pdf_list_finance_page_0".equals(tag)) {
          return new PdfListFinanceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_pdf_list_finance_page is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPDFTITLEPAGE: {
        if ("layout/layout_pdf_title_page_0".equals(tag)) {
          return new DrivingInfoBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_pdf_title_page is invalid. Received: " + tag);
      }
      // Local number 78, the last case. (78 - 1) / 50 = 1 keeps it in this helper.
      case  LAYOUT_LAYOUTQUESTIONITEM: {
        if ("layout/layout_question_item_0".equals(tag)) {
          return new QuestionItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_question_item is invalid. Received: " + tag);
      }
    }
    // Every number from 51 to 78 has a case above. Null comes back only when this method is called
    // with a number outside that range.
    return null;
  }

  /**
   * Single-root entry point. It turns a layout resource id into a local number, rejects untagged
   * views and dispatches to a helper by block of 50. It returns null only when the layout is not
   * in INTERNAL_LAYOUT_ID_LOOKUP.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A resource id absent from the table yields 0. This is why the local numbers start at 1.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // 0 means this mapper knows nothing about the layout, so the method skips straight to
    // returning null. It does not read the tag in that case.
    if(localizedLayoutId > 0) {
      // The tag on the root view identifies which layout variant was inflated. The helpers compare
      // it against the exact "layout/<name>_0" string.
      final Object tag = view.getTag();
      // A null tag fails here with a RuntimeException, before either helper runs. This is why
      // neither helper has to handle null separately.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // layouts are handled in groups of 50 per helper method
      int methodIndex = (localizedLayoutId - 1) / 50;
      // Worked dispatch: local 17 gives (17 - 1) / 50 = 0; local 50 gives 49 / 50 = 0; local 51
      // gives 50 / 50 = 1; local 78 gives 77 / 50 = 1. So 1 to 50 go to the first helper and 51 to
      // 78 to the second.
      if (methodIndex == 0) {
        return getBindingForLayoutsUpTo50(component, view, localizedLayoutId, tag);
      }
      // An index of 2 or more would need a local number above 100. No constant reaches that, so
      // with 78 layouts these two checks cover every mapped layout. A layout numbered past 100
      // would fall through to null.
      if (methodIndex == 1) {
        return getBindingForLayoutsFrom51(component, view, localizedLayoutId, tag);
      }
    }
    // Reached for unmapped layouts, where the local number is 0, because both index checks cover
    // every mapped number.
    return null;
  }

  /**
   * Overload for a layout whose content is given as several root views. It validates the input but
   * never builds a binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is never read out of
    // bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view overload. 0 means the layout is not mapped here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and only for mapped layouts.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path through this method that does not throw ends here with null, whether the layout
    // is mapped or not.
    return null;
  }

  /**
   * Reverse lookup from a tag string such as "layout/activity_map_0" to the layout resource id.
   * That id can then be passed to getDataBinder, which maps it to local 17 and returns a
   * ServiceMapBindingImpl. Unknown and null tags both give 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the map is touched. This call is also the first access that
    // triggers LayoutIdLookup's static initialization.
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for a string that is not a key. The keys must match the helper tag
    // strings character for character.
    Integer tmpVal = LayoutIdLookup.ids.get(tag);
    // The null check avoids the NullPointerException that unboxing a null Integer to int would
    // throw. An unknown tag therefore returns 0, the same value as a null tag.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a small integer id to its name through InnerBrLookup. For example, 2 returns "boardList"
   * and 0 returns "_all". Any id other than 0 to 3 returns null, because SparseArray.get gives
   * null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns the other mappers this one depends on. The list always holds exactly one element, the
   * data binding library's baseAdapters mapper.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A new instance is created on every call. The capacity of 1 matches the single element added.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the id-to-name table for convertBrIdToString. As a nested static class, it is
   * initialized by the JVM only on first access to sKeys, not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 4 matches the four entries put below. The keys are the contiguous ids 0 to 3.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      // Id 0 is named "_all". The other three names take ids 1 to 3 in the order listed.
      sKeys.put(0, "_all");
      sKeys.put(1, "boardData");
      sKeys.put(2, "boardList");
      sKeys.put(3, "util");
    }
  }

  /**
   * Holds the tag-to-resource-id map for getLayoutId. The JVM initializes it lazily on the first
   * getLayoutId call with a non-null tag, because that is the first access to ids.
   */
  private static class LayoutIdLookup {
    /**
     * With the default load factor of 0.75, a requested capacity of 78 rounds up to a 128-bucket
     * table. That table resizes only after 96 entries (128 × 0.75), so the 78 puts below never
     * trigger a resize.
     */
    static final HashMap<String, Integer> ids = new HashMap<String, Integer>(78);

    static {
      // Each key is the exact tag string the matching switch case checks, paired with the same
      // resource id used in INTERNAL_LAYOUT_ID_LOOKUP. Renaming a layout means changing both
      // strings together.
      ids.put("layout/activity_admin_0", R.layout.activity_admin);
      ids.put("layout/activity_admin_login_0", R.layout.activity_admin_login);
      ids.put("layout/activity_admin_push_0", R.layout.activity_admin_push);
      ids.put("layout/activity_admin_question_0", R.layout.activity_admin_question);
      ids.put("layout/activity_agree_0", R.layout.activity_agree);
      ids.put("layout/activity_app_info_0", R.layout.activity_app_info);
      ids.put("layout/activity_calendar_0", R.layout.activity_calendar);
      ids.put("layout/activity_car_0", R.layout.activity_car);
      ids.put("layout/activity_car_input_0", R.layout.activity_car_input);
      ids.put("layout/activity_cargo_detail_0", R.layout.activity_cargo_detail);
      ids.put("layout/activity_cargo_input_0", R.layout.activity_cargo_input);
      ids.put("layout/activity_daily_report_0", R.layout.activity_daily_report);
      ids.put("layout/activity_download_0", R.layout.activity_download);
      ids.put("layout/activity_event_coupon_0", R.layout.activity_event_coupon);
      ids.put("layout/activity_intro_0", R.layout.activity_intro);
      ids.put("layout/activity_main_0", R.layout.activity_main);
      ids.put("layout/activity_map_0", R.layout.activity_map);
      ids.put("layout/activity_my_coupon_0", R.layout.activity_my_coupon);
      ids.put("layout/activity_notice_layout_0", R.layout.activity_notice_layout);
      ids.put("layout/activity_opensource_license_0", R.layout.activity_opensource_license);
      ids.put("layout/activity_premium_0", R.layout.activity_premium);
      ids.put("layout/activity_question_0", R.layout.activity_question);
      ids.put("layout/activity_setting_0", R.layout.activity_setting);
      ids.put("layout/activity_setting_alarm_0", R.layout.activity_setting_alarm);
      ids.put("layout/activity_setting_finance_0", R.layout.activity_setting_finance);
      ids.put("layout/activity_setting_user_info_0", R.layout.activity_setting_user_info);
      ids.put("layout/activity_splash_0", R.layout.activity_splash);
      ids.put("layout/activity_statistic_0", R.layout.activity_statistic);
      ids.put("layout/activity_user_copy_0", R.layout.activity_user_copy);
      ids.put("layout/activity_webview_0", R.layout.activity_webview);
      ids.put("layout/dialog_calendar_daily_layout_0", R.layout.dialog_calendar_daily_layout);
      ids.put("layout/dialog_calendar_memo_layout_0", R.layout.dialog_calendar_memo_layout);
      ids.put("layout/dialog_cargo_chioce_item_layout_0", R.layout.dialog_cargo_chioce_item_layout);
      ids.put("layout/dialog_cargo_driving_layout_0", R.layout.dialog_cargo_driving_layout);
      ids.put("layout/dialog_exit_layout_0", R.layout.dialog_exit_layout);
      ids.put("layout/dialog_filter_car_layout_0", R.layout.dialog_filter_car_layout);
      ids.put("layout/dialog_finance_layout_0", R.layout.dialog_finance_layout);
      ids.put("layout/dialog_make_pdf_0", R.layout.dialog_make_pdf);
      ids.put("layout/dialog_memo_layout_0", R.layout.dialog_memo_layout);
      ids.put("layout/dialog_talk_img_layout_0", R.layout.dialog_talk_img_layout);
      ids.put("layout/dialog_today_report_layout_0", R.layout.dialog_today_report_layout);
      ids.put("layout/dialog_tutorial_0", R.layout.dialog_tutorial);
      ids.put("layout/fragment_common_qna_layout_0", R.layout.fragment_common_qna_layout);
      ids.put("layout/fragment_daily_finance_0", R.layout.fragment_daily_finance);
      ids.put("layout/fragment_daily_stats_0", R.layout.fragment_daily_stats);
      ids.put("layout/fragment_graph_finance_0", R.layout.fragment_graph_finance);
      ids.put("layout/fragment_graph_stats_0", R.layout.fragment_graph_stats);
      ids.put("layout/fragment_input_ad_layout_0", R.layout.fragment_input_ad_layout);
      ids.put("layout/fragment_input_car_input_content_0", R.layout.fragment_input_car_input_content);
      ids.put("layout/fragment_input_car_input_select_0", R.layout.fragment_input_car_input_select);
      ids.put("layout/fragment_input_complete_type_0", R.layout.fragment_input_complete_type);
      ids.put("layout/fragment_input_qna_layout_0", R.layout.fragment_input_qna_layout);
      ids.put("layout/fragment_input_survey_0", R.layout.fragment_input_survey);
      ids.put("layout/fragment_input_user_dayoff_day_type_0", R.layout.fragment_input_user_dayoff_day_type);
      ids.put("layout/fragment_input_user_location_0", R.layout.fragment_input_user_location);
      ids.put("layout/fragment_input_user_taxitype_0", R.layout.fragment_input_user_taxitype);
      ids.put("layout/fragment_input_user_vehicle_type_0", R.layout.fragment_input_user_vehicle_type);
      ids.put("layout/fragment_monthly_cargo_0", R.layout.fragment_monthly_cargo);
      ids.put("layout/fragment_monthly_finance_0", R.layout.fragment_monthly_finance);
      ids.put("layout/fragment_monthly_stats_0", R.layout.fragment_monthly_stats);
      ids.put("layout/fragment_no_premium_stats_0", R.layout.fragment_no_premium_stats);
      ids.put("layout/fragment_premium_graph_stats_0", R.layout.fragment_premium_graph_stats);
      ids.put("layout/fragment_weekly_stats_0", R.layout.fragment_weekly_stats);
      ids.put("layout/groot_dialog_layout_0", R.layout.groot_dialog_layout);
      ids.put("layout/item_coupon_0", R.layout.item_coupon);
      ids.put("layout/item_driving_layout_0", R.layout.item_driving_layout);
      ids.put("layout/item_finance_desc_0", R.layout.item_finance_desc);
      ids.put("layout/item_monthly_cargo_0", R.layout.item_monthly_cargo);
      ids.put("layout/item_yearly_cargo_0", R.layout.item_yearly_cargo);
      ids.put("layout/layout_flex_item_0", R.layout.layout_flex_item);
      ids.put("layout/layout_pdf_daily_page_0", R.layout.layout_pdf_daily_page);
      ids.put("layout/layout_pdf_detail_driving_page_0", R.layout.layout_pdf_detail_driving_page);
      ids.put("layout/layout_pdf_detail_finance_page_0", R.layout.layout_pdf_detail_finance_page);
      ids.put("layout/layout_pdf_driving_page_0", R.layout.layout_pdf_driving_page);
      ids.put("layout/layout_pdf_finanace_page_0", R.layout.layout_pdf_finanace_page);
      ids.put("layout/layout_pdf_list_finance_page_0", R.layout.layout_pdf_list_finance_page);
      ids.put("layout/layout_pdf_title_page_0", R.layout.layout_pdf_title_page);
      // This is the last of the 78 entries, one for each LAYOUT_ constant. A layout missing from
      // this map makes getLayoutId return 0 for its tag, even though getDataBinder would still
      // bind it.
      ids.put("layout/layout_question_item_0", R.layout.layout_question_item);
    }
  }
}
