/*
 * Holds typed, non-null references to the views of fragment_graph_stats: a date bar with previous
 * and next images, daily and monthly tabs, a date unit label, a CombinedChart with x- and y-axis
 * layouts, and an AdView inside a FrameLayout. Instances come from a static inflate overload,
 * which inflates the layout, or from bind, which wraps an existing root view. The overloads
 * without a component pass DataBindingUtil's default component to the deprecated overloads. Those
 * call ViewDataBinding with R.layout.fragment_graph_stats. A concrete subclass supplies the views
 * through the protected constructor.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.CombinedChart;
import com.google.android.gms.ads.AdView;
import com.welvatia.groot.R;

public abstract class FragmentGraphStatsBinding extends ViewDataBinding {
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
  public final CombinedChart combinedChart;
  @NonNull
  public final TextView tabDaily;
  @NonNull
  public final TextView tabMonthly;
  @NonNull
  public final TextView tvDateUnit;
  @NonNull
  public final LinearLayout xaxisLayout;
  @NonNull
  public final LinearLayout yaxisLayout;

  /**
   * Parameter order is the contract with the subclass; several views share a class, so swapping
   * two of them would compile but put the wrong widget in a field.
   */
  protected FragmentGraphStatsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull FrameLayout adFramelayout, @NonNull AdView adView,
      @NonNull TextView calendarDateDisplay, @NonNull ImageView calendarNextButton,
      @NonNull ImageView calendarPrevButton, @NonNull CombinedChart combinedChart,
      @NonNull TextView tabDaily, @NonNull TextView tabMonthly, @NonNull TextView tvDateUnit,
      @NonNull LinearLayout xaxisLayout, @NonNull LinearLayout yaxisLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adFramelayout = adFramelayout;
    this.adView = adView;
    this.calendarDateDisplay = calendarDateDisplay;
    this.calendarNextButton = calendarNextButton;
    this.calendarPrevButton = calendarPrevButton;
    this.combinedChart = combinedChart;
    this.tabDaily = tabDaily;
    this.tabMonthly = tabMonthly;
    this.tvDateUnit = tvDateUnit;
    this.xaxisLayout = xaxisLayout;
    this.yaxisLayout = yaxisLayout;
  }

  @NonNull
  public static FragmentGraphStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; root may be null, and attachToRoot true adds the inflated view
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentGraphStatsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is unattached and gets no container layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGraphStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // One of the two places that name the layout; the overload below must use the same id.
    return ViewDataBinding.<FragmentGraphStatsBinding>inflateInternal(inflater, R.layout.fragment_graph_stats, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentGraphStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentGraphStatsBinding>inflateInternal(inflater, R.layout.fragment_graph_stats, null, false, component);
  }

  public static FragmentGraphStatsBinding bind(@NonNull View view) {
    // Wraps a view already inflated from fragment_graph_stats instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGraphStatsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentGraphStatsBinding)bind(component, view, R.layout.fragment_graph_stats);
  }
}
