/*
 * Exposes the views of the activity_main layout as public final fields and provides static
 * factories to inflate that layout or bind to an existing view tree. Each short overload supplies
 * DataBindingUtil's default component and delegates to a deprecated overload, which calls
 * ViewDataBinding.bind or inflateInternal with R.layout.activity_main and casts the result to this
 * type. Instances come only from a concrete subclass, since the class is abstract and its
 * constructor protected. That subclass finds the views and passes them in. No binding variables or
 * getters are declared here, so the class carries view references only.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welvatia.groot.R;
import com.welvatia.groot.main.ServiceBar;

public abstract class ActivityMainBinding extends ViewDataBinding {
  public final FrameLayout adFramelayout;
  
  public final LinearLayout btnCalendar;
  
  public final ImageView btnDump;
  
  public final LinearLayout btnManageCar;
  
  public final ImageView btnMore;
  
  public final ImageView calendar;
  
  public final FrameLayout calendarBtnLayout;
  
  public final TextView calendarDay;
  
  public final TextView distance;
  
  public final LinearLayout dumpBtnLayout;
  
  public final ImageView finance;
  
  public final ImageView graph;
  
  public final ImageView imgWeatherError;
  
  public final ImageView imgWeatherIcon;
  
  public final RelativeLayout layoutBackground;
  
  public final FrameLayout layoutLeftIcon;
  
  public final ListView listviewCalendarMemo;
  
  public final ListView listviewCarThisMonth;
  
  public final TextView mainRecordEndDate;
  
  public final ImageView manage;
  
  public final ImageView map;
  
  public final FrameLayout mapBtnLayout;
  
  public final TextView mapDistance;
  
  public final TextView mapWorkingtime;
  
  public final TextView netIncome;
  
  public final ImageView report;
  
  public final ScrollView scrollView;
  
  /**
   * Typed as the app's own ServiceBar rather than a framework widget, so the view the layout
   * places here must be a ServiceBar, or a subclass of it, to be passed to the constructor.
   */
  public final ServiceBar serviceBar;
  
  public final ImageView toolbarLeftBtn;
  
  public final ImageView toolbarLogoImgView;
  
  public final ImageView toolbarRightBtn;
  
  public final TextView txtCarThisMonthEmpty;
  
  public final TextView txtDate;
  
  public final TextView txtDayOfWeek;
  
  public final TextView txtLocation;
  
  public final TextView txtMemoEmpty;
  
  public final TextView txtTemperature;
  
  public final TextView workingtime;
  
  /**
   * Takes every view as a positional argument, in the same order the fields are declared, and
   * stores each one unchanged. Adding a view to the layout means inserting a parameter at the
   * matching place here and in every caller; otherwise views land in the wrong fields or fail a
   * cast. localFieldCount is forwarded to ViewDataBinding to size its observable-field tracking.
   */
  protected ActivityMainBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout adFramelayout, LinearLayout btnCalendar, ImageView btnDump, LinearLayout btnManageCar, ImageView btnMore, ImageView calendar, FrameLayout calendarBtnLayout, TextView calendarDay, TextView distance, LinearLayout dumpBtnLayout, ImageView finance, ImageView graph, ImageView imgWeatherError, ImageView imgWeatherIcon, RelativeLayout layoutBackground, FrameLayout layoutLeftIcon, ListView listviewCalendarMemo, ListView listviewCarThisMonth, TextView mainRecordEndDate, ImageView manage, ImageView map, FrameLayout mapBtnLayout, TextView mapDistance, TextView mapWorkingtime, TextView netIncome, ImageView report, ScrollView scrollView, ServiceBar serviceBar, ImageView toolbarLeftBtn, ImageView toolbarLogoImgView, ImageView toolbarRightBtn, TextView txtCarThisMonthEmpty, TextView txtDate, TextView txtDayOfWeek, TextView txtLocation, TextView txtMemoEmpty, TextView txtTemperature, TextView workingtime) {
    super(bindingComponent, root, localFieldCount);
    this.adFramelayout = adFramelayout;
    this.btnCalendar = btnCalendar;
    this.btnDump = btnDump;
    this.btnManageCar = btnManageCar;
    this.btnMore = btnMore;
    this.calendar = calendar;
    this.calendarBtnLayout = calendarBtnLayout;
    this.calendarDay = calendarDay;
    this.distance = distance;
    this.dumpBtnLayout = dumpBtnLayout;
    this.finance = finance;
    this.graph = graph;
    this.imgWeatherError = imgWeatherError;
    this.imgWeatherIcon = imgWeatherIcon;
    this.layoutBackground = layoutBackground;
    this.layoutLeftIcon = layoutLeftIcon;
    this.listviewCalendarMemo = listviewCalendarMemo;
    this.listviewCarThisMonth = listviewCarThisMonth;
    this.mainRecordEndDate = mainRecordEndDate;
    this.manage = manage;
    this.map = map;
    this.mapBtnLayout = mapBtnLayout;
    this.mapDistance = mapDistance;
    this.mapWorkingtime = mapWorkingtime;
    this.netIncome = netIncome;
    this.report = report;
    this.scrollView = scrollView;
    this.serviceBar = serviceBar;
    this.toolbarLeftBtn = toolbarLeftBtn;
    this.toolbarLogoImgView = toolbarLogoImgView;
    this.toolbarRightBtn = toolbarRightBtn;
    this.txtCarThisMonthEmpty = txtCarThisMonthEmpty;
    this.txtDate = txtDate;
    this.txtDayOfWeek = txtDayOfWeek;
    this.txtLocation = txtLocation;
    this.txtMemoEmpty = txtMemoEmpty;
    this.txtTemperature = txtTemperature;
    this.workingtime = workingtime;
  }
  
  public static ActivityMainBinding bind(View view) {
    // Uses the default component, so binding adapters resolve from whatever
    // DataBindingUtil.setDefaultComponent last installed, if anything.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  public static ActivityMainBinding bind(View view, Object bindingComponent) {
    // Reuses the binding already tagged on the view when there is one, otherwise creates one for
    // R.layout.activity_main. The cast throws ClassCastException if the result is not an
    // ActivityMainBinding.
    return (ActivityMainBinding)bind(bindingComponent, view, R.layout.activity_main);
  }
  
  public static ActivityMainBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  public static ActivityMainBinding inflate(LayoutInflater inflater, Object bindingComponent) {
    // Inflates with no parent, so the XML root's layout params are ignored and the returned root
    // is not attached anywhere.
    return (ActivityMainBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_main, null, false, bindingComponent);
  }
  
  public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Delegates with the default component so that callers who only supply a parent do not touch
    // the deprecated overload directly.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object bindingComponent) {
    // A parent with attachToParent true adds the inflated root to it immediately. With false, the
    // parent only shapes the root's layout params.
    return (ActivityMainBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_main, parent, attachToParent, bindingComponent);
  }
}
