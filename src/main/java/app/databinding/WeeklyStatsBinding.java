/*
 * Exposes the views of fragment_weekly_stats as public final fields and offers static factories to
 * inflate that layout or bind to it. The fields include an ad FrameLayout and AdView, date
 * navigation views, a BaseRecyclerView with an emptyView TextView, and four stat ImageViews. The
 * protected constructor, called by a concrete subclass, is the only place they are assigned.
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

public abstract class WeeklyStatsBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adFramelayout;

  /**
   * An AdView from Google Mobile Ads. The binding only holds the reference and loads nothing into
   * it.
   */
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
   * All eleven views are passed by position, and several share ImageView or TextView types. A
   * swapped argument compiles but fills the wrong field.
   */
  protected WeeklyStatsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adFramelayout, AdView adView, TextView calendarDateDisplay,
      ImageView calendarNextButton, ImageView calendarPrevButton, TextView emptyView,
      BaseRecyclerView recyclerView, ImageView statDate, ImageView statDistance,
      ImageView statIncome, ImageView statWorkingtime) {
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
  public static WeeklyStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default DataBindingComponent and delegates, so both inflate paths share one layout
    // id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WeeklyStatsBinding inflate(@NonNull LayoutInflater inflater) {
    // The two-argument form inflates with a null root and attachToRoot false, which leaves the
    // root view unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WeeklyStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, root only supplies layout params. The layout id
    // decides which concrete binding comes back.
    return ViewDataBinding.<WeeklyStatsBinding>inflateInternal(inflater, R.layout.fragment_weekly_stats, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static WeeklyStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WeeklyStatsBinding>inflateInternal(inflater, R.layout.fragment_weekly_stats, null, false, component);
  }

  public static WeeklyStatsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WeeklyStatsBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects view to be the root of a fragment_weekly_stats inflation, and casts the returned
    // binding to this type.
    return (WeeklyStatsBinding)bind(component, view, R.layout.fragment_weekly_stats);
  }
}
