/*
 * Holds eleven views of fragment_graph_finance as public final fields: three TextViews, a Button,
 * two ImageViews, a PieChartView, a LinearLayout, a FrameLayout, a ScrollView and a ListView.
 * Subclasses locate the views and pass them to the protected constructor. The static inflate and
 * bind methods obtain an instance either from a LayoutInflater or from an existing view, using
 * DataBindingUtil's default component when none is given.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welvatia.groot.R;
import com.welvatia.groot.ui.PieChartView;

public abstract class FragmentGraphFinanceBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnExpense;

  @NonNull
  public final TextView btnIncome;

  @NonNull
  public final Button btnSubscribe;

  @NonNull
  public final TextView calendarDateDisplay;

  @NonNull
  public final ImageView calendarNextButton;

  @NonNull
  public final ImageView calendarPrevButton;

  @NonNull
  public final PieChartView chartPie;

  @NonNull
  public final LinearLayout layoutChart;

  @NonNull
  public final FrameLayout layoutFinance;

  @NonNull
  public final ScrollView layoutPremium;

  @NonNull
  public final ListView listChart;

  /**
   * Parameters follow alphabetical field order and must be passed in that sequence. Swapping two
   * views of the same type, such as btnExpense and btnIncome, would still compile but would expose
   * the wrong widget under each name.
   */
  protected FragmentGraphFinanceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnExpense, TextView btnIncome, Button btnSubscribe, TextView calendarDateDisplay,
      ImageView calendarNextButton, ImageView calendarPrevButton, PieChartView chartPie,
      LinearLayout layoutChart, FrameLayout layoutFinance, ScrollView layoutPremium,
      ListView listChart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnExpense = btnExpense;
    this.btnIncome = btnIncome;
    this.btnSubscribe = btnSubscribe;
    this.calendarDateDisplay = calendarDateDisplay;
    this.calendarNextButton = calendarNextButton;
    this.calendarPrevButton = calendarPrevButton;
    this.chartPie = chartPie;
    this.layoutChart = layoutChart;
    this.layoutFinance = layoutFinance;
    this.layoutPremium = layoutPremium;
    this.listChart = listChart;
  }

  @NonNull
  public static FragmentGraphFinanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so callers need not supply one; the result is cast from whatever
    // binding the library builds for fragment_graph_finance.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentGraphFinanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout root's layout params are not applied until the view
    // is added somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGraphFinanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentGraphFinanceBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_graph_finance, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentGraphFinanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentGraphFinanceBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_graph_finance, null, false, component);
  }

  public static FragmentGraphFinanceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGraphFinanceBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to a view already inflated from fragment_graph_finance instead of inflating a new
    // one.
    return (FragmentGraphFinanceBinding) ViewDataBinding.bind(component, view, R.layout.fragment_graph_finance);
  }
}
