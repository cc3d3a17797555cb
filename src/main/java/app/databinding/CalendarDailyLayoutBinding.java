/*
 * Abstract binding for the daily calendar dialog layout. It exposes fourteen views, among them an
 * AdView, a ListView, several TextViews and a number of plain Views. The constructor assigns each
 * view argument to the field of the same name in parameter order. Static factories inflate or bind
 * R.layout.dialog_calendar_daily_layout through ViewDataBinding and cast the result; overloads
 * without a component fetch DataBindingUtil's default one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.AdView;
import com.welvatia.groot.R;

public abstract class CalendarDailyLayoutBinding extends ViewDataBinding {
  /**
   * Typed only as View, so callers reach just View methods, such as visibility or click listeners,
   * without a cast.
   */
  @NonNull
  public final View adLayout;

  /**
   * Typed as the Google Mobile Ads AdView, so ad requests can be made on it directly.
   */
  @NonNull
  public final AdView adView;

  @NonNull
  public final View buttonAddMemo;

  @NonNull
  public final View buttonGotoReport;

  /**
   * TextView, so text can be set without a cast.
   */
  @NonNull
  public final TextView calendarSelectDate;

  /**
   * Typed as ListView, so an adapter can be attached without a cast.
   */
  @NonNull
  public final ListView listviewCalendarMemo;

  @NonNull
  public final View selectWorkingLayout;

  /**
   * Plain View; it can be shown or hidden but holds no typed content.
   */
  @NonNull
  public final View textviewMemoEmpty;

  @NonNull
  public final TextView tvWorking;

  @NonNull
  public final TextView tvWorkingTitle;

  /**
   * The four working-day views are plain Views; a caller needing a subtype must cast.
   */
  @NonNull
  public final View workingDayAllday;

  @NonNull
  public final View workingDayAm;

  @NonNull
  public final View workingDayDayoff;

  @NonNull
  public final View workingDayPm;

  /**
   * Fourteen view arguments arrive in field order; a subclass that passes two of them swapped
   * would store views under the wrong names.
   */
  protected CalendarDailyLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View adLayout, AdView adView, View buttonAddMemo, View buttonGotoReport,
      TextView calendarSelectDate, ListView listviewCalendarMemo, View selectWorkingLayout,
      View textviewMemoEmpty, TextView tvWorking, TextView tvWorkingTitle, View workingDayAllday,
      View workingDayAm, View workingDayDayoff, View workingDayPm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adLayout = adLayout;
    this.adView = adView;
    this.buttonAddMemo = buttonAddMemo;
    this.buttonGotoReport = buttonGotoReport;
    this.calendarSelectDate = calendarSelectDate;
    this.listviewCalendarMemo = listviewCalendarMemo;
    this.selectWorkingLayout = selectWorkingLayout;
    this.textviewMemoEmpty = textviewMemoEmpty;
    this.tvWorking = tvWorking;
    this.tvWorkingTitle = tvWorkingTitle;
    this.workingDayAllday = workingDayAllday;
    this.workingDayAm = workingDayAm;
    this.workingDayDayoff = workingDayDayoff;
    this.workingDayPm = workingDayPm;
  }

  @NonNull
  public static CalendarDailyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CalendarDailyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CalendarDailyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal builds the binding the runtime registers for dialog_calendar_daily_layout,
    // and the cast narrows it to this type.
    return (CalendarDailyLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_calendar_daily_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CalendarDailyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attaching, the root is returned detached.
    return (CalendarDailyLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_calendar_daily_layout, null, false, component);
  }

  public static CalendarDailyLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CalendarDailyLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to a view already inflated from this layout.
    return (CalendarDailyLayoutBinding) ViewDataBinding.bind(component, view, R.layout.dialog_calendar_daily_layout);
  }
}
