/*
 * Holds non-null, typed references to the views of the activity_daily_report layout, so callers
 * reach each view through a field instead of looking it up by id. A subclass finds the views and
 * passes them to the protected constructor, which stores each one once in a final field. The
 * static bind and inflate methods are the way in. The short forms add DataBindingUtil's default
 * component and call the deprecated forms, which pass R.layout.activity_daily_report to
 * ViewDataBinding and cast the result back to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welvatia.groot.R;
import com.welvatia.groot.ui.GrootToolbar;
import com.welvatia.thanos.base.BaseRecyclerView;

public abstract class ActivityDailyReportBinding extends ViewDataBinding {
  /**
   * Each view field is final and marked non-null: the constructor sets it once, and it is meant to
   * be read without null checks.
   */
  @NonNull
  public final FrameLayout adFramelayout;

  @NonNull
  public final TextView allCard;

  @NonNull
  public final TextView allCash;

  @NonNull
  public final TextView btnFinace;

  @NonNull
  public final ImageView btnTodayReport;

  @NonNull
  public final TextView calendarDateDisplay;

  @NonNull
  public final ImageView calendarNextButton;

  @NonNull
  public final ImageView calendarPrevButton;

  @NonNull
  public final CardView cardview;

  @NonNull
  public final TextView distance;

  @NonNull
  public final TextView emptyDailyMap;

  @NonNull
  public final TextView expenseAll;

  @NonNull
  public final TextView expenseCard;

  @NonNull
  public final TextView expenseCash;

  @NonNull
  public final LinearLayout financeBtnLayout;

  @NonNull
  public final LinearLayout financeLayout;

  @NonNull
  public final TextView incomeAll;

  @NonNull
  public final TextView incomeCard;

  @NonNull
  public final TextView incomeCash;

  @NonNull
  public final LinearLayout locationLayout;

  @NonNull
  public final TextView netIncome;

  @NonNull
  public final BaseRecyclerView recyclerDrivingView;

  @NonNull
  public final LinearLayout todayBtnLayout;

  @NonNull
  public final GrootToolbar toolbar;

  @NonNull
  public final TextView workingtime;

  /**
   * The first three arguments go to the base class. Each remaining parameter is stored in the
   * field of the same name. Many parameters share a type (most are TextViews), so a subclass that
   * passes two views in the wrong order still compiles but puts each view in the wrong field.
   */
  protected ActivityDailyReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adFramelayout, TextView allCard, TextView allCash, TextView btnFinace,
      ImageView btnTodayReport, TextView calendarDateDisplay, ImageView calendarNextButton,
      ImageView calendarPrevButton, CardView cardview, TextView distance, TextView emptyDailyMap,
      TextView expenseAll, TextView expenseCard, TextView expenseCash,
      LinearLayout financeBtnLayout, LinearLayout financeLayout, TextView incomeAll,
      TextView incomeCard, TextView incomeCash, LinearLayout locationLayout, TextView netIncome,
      BaseRecyclerView recyclerDrivingView, LinearLayout todayBtnLayout, GrootToolbar toolbar,
      TextView workingtime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adFramelayout = adFramelayout;
    this.allCard = allCard;
    this.allCash = allCash;
    this.btnFinace = btnFinace;
    this.btnTodayReport = btnTodayReport;
    this.calendarDateDisplay = calendarDateDisplay;
    this.calendarNextButton = calendarNextButton;
    this.calendarPrevButton = calendarPrevButton;
    this.cardview = cardview;
    this.distance = distance;
    this.emptyDailyMap = emptyDailyMap;
    this.expenseAll = expenseAll;
    this.expenseCard = expenseCard;
    this.expenseCash = expenseCash;
    this.financeBtnLayout = financeBtnLayout;
    this.financeLayout = financeLayout;
    this.incomeAll = incomeAll;
    this.incomeCard = incomeCard;
    this.incomeCash = incomeCash;
    this.locationLayout = locationLayout;
    this.netIncome = netIncome;
    this.recyclerDrivingView = recyclerDrivingView;
    this.todayBtnLayout = todayBtnLayout;
    this.toolbar = toolbar;
    this.workingtime = workingtime;
  }

  @NonNull
  public static ActivityDailyReportBinding bind(@NonNull View view) {
    // Uses DataBindingUtil's default component, so this is the form to call when no custom binding
    // component is set up.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDailyReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated tree is added to root. With false, root only supplies
    // layout parameters for the top view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDailyReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the layout's top view has no layout parameters resolved against a
    // parent until the caller adds it somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDailyReportBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on R.layout.activity_daily_report belonging to this binding type.
    return (ActivityDailyReportBinding)bind(component, view, R.layout.activity_daily_report);
  }

  @Deprecated
  @NonNull
  public static ActivityDailyReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends either here or in the two-argument component form below. Both
    // pass this layout's id to ViewDataBinding.inflateInternal.
    return (ActivityDailyReportBinding)inflateInternal(inflater, R.layout.activity_daily_report, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityDailyReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with root null and attachToRoot false, so the returned view
    // tree has no parent.
    return (ActivityDailyReportBinding)inflateInternal(inflater, R.layout.activity_daily_report, null, false, component);
  }
}
