/*
 * Exposes typed references to the views of fragment_premium_graph_stats, together with factories
 * that inflate or bind that layout. The views include a BarChartView, a CombiedChartView, buttons,
 * image views, layouts and text views. Inflate overloads without a component supply
 * DataBindingUtil's default and forward to the deprecated overloads, which call inflateInternal
 * with the fixed layout id; bind does the same for an existing view. The protected constructor
 * stores each reference once and passes the local field count to ViewDataBinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welvatia.groot.R;
import com.welvatia.groot.ui.BarChartView;
import com.welvatia.groot.ui.CombiedChartView;

public abstract class PremiumGraphStatsBinding extends ViewDataBinding {
  @NonNull
  public final BarChartView barChart;

  /**
   * The btnGraph fields mix Button and TextView types, so code that handles them alike must use
   * the TextView or View API; Button extends TextView.
   */
  @NonNull
  public final Button btnGraphDistance;

  @NonNull
  public final TextView btnGraphExpense;

  @NonNull
  public final Button btnGraphFinance;

  @NonNull
  public final TextView btnGraphIncome;

  @NonNull
  public final TextView btnGraphNetIncome;

  @NonNull
  public final Button btnGraphWorkingTime;

  @NonNull
  public final TextView calendarDateDisplay;

  @NonNull
  public final ImageView calendarNextButton;

  @NonNull
  public final ImageView calendarPrevButton;

  /**
   * combinedChart is typed as the project's CombiedChartView, keeping the spelling of the imported
   * class, and the container field layoutCombiedChart keeps that spelling too.
   */
  @NonNull
  public final CombiedChartView combinedChart;

  @NonNull
  public final LinearLayout layoutCombiedChart;

  @NonNull
  public final LinearLayout layoutFinanceBtns;

  @NonNull
  public final LinearLayout layoutPremiumGraphBtns;

  @NonNull
  public final TextView tabDaily;

  @NonNull
  public final TextView tabMonthly;

  @NonNull
  public final TextView tabRecentlyWeek;

  @NonNull
  public final TextView tvAllSum;

  @NonNull
  public final TextView tvEmptyDate;

  /**
   * Parameters run in alphabetical order of field name, and a subclass must follow that order
   * exactly. Neighbouring TextView parameters, such as the three tabs, would accept each other's
   * views without a compile error.
   */
  protected PremiumGraphStatsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BarChartView barChart, Button btnGraphDistance, TextView btnGraphExpense,
      Button btnGraphFinance, TextView btnGraphIncome, TextView btnGraphNetIncome,
      Button btnGraphWorkingTime, TextView calendarDateDisplay, ImageView calendarNextButton,
      ImageView calendarPrevButton, CombiedChartView combinedChart, LinearLayout layoutCombiedChart,
      LinearLayout layoutFinanceBtns, LinearLayout layoutPremiumGraphBtns, TextView tabDaily,
      TextView tabMonthly, TextView tabRecentlyWeek, TextView tvAllSum, TextView tvEmptyDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barChart = barChart;
    this.btnGraphDistance = btnGraphDistance;
    this.btnGraphExpense = btnGraphExpense;
    this.btnGraphFinance = btnGraphFinance;
    this.btnGraphIncome = btnGraphIncome;
    this.btnGraphNetIncome = btnGraphNetIncome;
    this.btnGraphWorkingTime = btnGraphWorkingTime;
    this.calendarDateDisplay = calendarDateDisplay;
    this.calendarNextButton = calendarNextButton;
    this.calendarPrevButton = calendarPrevButton;
    this.combinedChart = combinedChart;
    this.layoutCombiedChart = layoutCombiedChart;
    this.layoutFinanceBtns = layoutFinanceBtns;
    this.layoutPremiumGraphBtns = layoutPremiumGraphBtns;
    this.tabDaily = tabDaily;
    this.tabMonthly = tabMonthly;
    this.tabRecentlyWeek = tabRecentlyWeek;
    this.tvAllSum = tvAllSum;
    this.tvEmptyDate = tvEmptyDate;
  }

  @NonNull
  public static PremiumGraphStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component. When root is given it supplies layout parameters, and with
    // attachToRoot true it also becomes the parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PremiumGraphStatsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving attachment to the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PremiumGraphStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PremiumGraphStatsBinding>inflateInternal(inflater, R.layout.fragment_premium_graph_stats, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PremiumGraphStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Takes the same path as the four-argument overload, but with a null parent and no attachment.
    return ViewDataBinding.<PremiumGraphStatsBinding>inflateInternal(inflater, R.layout.fragment_premium_graph_stats, null, false, component);
  }

  public static PremiumGraphStatsBinding bind(@NonNull View view) {
    // Binds an existing view from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PremiumGraphStatsBinding bind(@NonNull View view, @Nullable Object component) {
    return (PremiumGraphStatsBinding)bind(component, view, R.layout.fragment_premium_graph_stats);
  }
}
