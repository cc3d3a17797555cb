/*
 * Holds typed, non-null references to the views of fragment_monthly_stats: a date bar with
 * previous and next images, four stat images, a BaseRecyclerView with an empty-state text, and an
 * AdView inside a FrameLayout. A caller gets an instance by inflating through a static inflate
 * overload or by calling bind on an existing root view. The overloads lacking a component argument
 * fetch DataBindingUtil's default component and forward to the deprecated overloads. Those call
 * ViewDataBinding with R.layout.fragment_monthly_stats. The abstract class is completed by a
 * subclass that passes the views to the protected constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.AdView;
import com.welvatia.groot.R;
import com.welvatia.thanos.base.BaseRecyclerView;

public abstract class FragmentMonthlyStatsBinding extends ViewDataBinding {
  // views
  @NonNull
  public final FrameLayout adFramelayout;
  @NonNull
  public final AdView adView;
  @NonNull
  public final TextView calendarDateDisplay;
  @NonNull
  public final ImageView calendarNextButton;
  @NonNull
  public final ImageView calendarPrevButton;
  @NonNull
  public final TextView emptyView;
  @NonNull
  public final BaseRecyclerView recyclerView;
  @NonNull
  public final ImageView statDate;
  @NonNull
  public final ImageView statDistance;
  @NonNull
  public final ImageView statIncome;
  @NonNull
  public final ImageView statWorkingtime;

  /**
   * The four stat ImageView parameters share a class, so their order must match the subclass's
   * arguments exactly; a swap compiles but sets the wrong field.
   */
  protected FragmentMonthlyStatsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull FrameLayout adFramelayout, @NonNull AdView adView,
      @NonNull TextView calendarDateDisplay, @NonNull ImageView calendarNextButton,
      @NonNull ImageView calendarPrevButton, @NonNull TextView emptyView,
      @NonNull BaseRecyclerView recyclerView, @NonNull ImageView statDate,
      @NonNull ImageView statDistance, @NonNull ImageView statIncome,
      @NonNull ImageView statWorkingtime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adFramelayout = adFramelayout;
    this.adView = adView;
    this.calendarDateDisplay = calendarDateDisplay;
    this.calendarNextButton = calendarNextButton;
    this.calendarPrevButton = calendarPrevButton;
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
    this.statDate = statDate;
    this.statDistance = statDistance;
    this.statIncome = statIncome;
    this.statWorkingtime = statWorkingtime;
  }

  @NonNull
  public static FragmentMonthlyStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null; attachToRoot true adds the new view to root at once.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMonthlyStatsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMonthlyStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both deprecated inflate overloads pass R.layout.fragment_monthly_stats, so every inflate
    // path builds the same tree.
    return ViewDataBinding.<FragmentMonthlyStatsBinding>inflateInternal(inflater, R.layout.fragment_monthly_stats, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentMonthlyStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMonthlyStatsBinding>inflateInternal(inflater, R.layout.fragment_monthly_stats, null, false, component);
  }

  public static FragmentMonthlyStatsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMonthlyStatsBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the superclass result; view should be the root of a fragment_monthly_stats layout.
    return (FragmentMonthlyStatsBinding)bind(component, view, R.layout.fragment_monthly_stats);
  }
}
