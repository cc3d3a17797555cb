/*
 * Holds eighteen views of fragment_monthly_finance as public final fields: four LinearLayouts,
 * eleven TextViews, two ImageViews and one ListView. Subclasses find the views and hand them to
 * the protected constructor. The static inflate overloads create the layout from a LayoutInflater,
 * and the bind overloads wrap an existing view. Each resolves the default component when none is
 * passed and casts the library's result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welvatia.groot.R;

public abstract class FragmentMonthlyFinanceBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout adFramelayout;

  @NonNull
  public final TextView allCard;

  @NonNull
  public final TextView allCash;

  @NonNull
  public final TextView calendarDateDisplay;

  @NonNull
  public final ImageView calendarNextButton;

  @NonNull
  public final ImageView calendarPrevButton;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final TextView expenseAll;

  @NonNull
  public final TextView expenseCard;

  @NonNull
  public final TextView expenseCash;

  @NonNull
  public final ListView financeListview;

  @NonNull
  public final LinearLayout financeListviewLayout;

  @NonNull
  public final TextView incomeAll;

  @NonNull
  public final TextView incomeCard;

  @NonNull
  public final TextView incomeCash;

  @NonNull
  public final LinearLayout layoutFinance;

  @NonNull
  public final LinearLayout layoutFinanceList;

  @NonNull
  public final TextView netIncome;

  /**
   * Parameters are in alphabetical field order, and eleven of them are TextViews. Passing two of
   * those in the wrong position still compiles but exposes the wrong widget, for example
   * incomeCash receiving the view meant for expenseCash.
   */
  protected FragmentMonthlyFinanceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout adFramelayout, TextView allCard, TextView allCash,
      TextView calendarDateDisplay, ImageView calendarNextButton, ImageView calendarPrevButton,
      TextView emptyView, TextView expenseAll, TextView expenseCard, TextView expenseCash,
      ListView financeListview, LinearLayout financeListviewLayout, TextView incomeAll,
      TextView incomeCard, TextView incomeCash, LinearLayout layoutFinance,
      LinearLayout layoutFinanceList, TextView netIncome) {
    // Runs the base constructor first, as Java requires, before the final fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.adFramelayout = adFramelayout;
    this.allCard = allCard;
    this.allCash = allCash;
    this.calendarDateDisplay = calendarDateDisplay;
    this.calendarNextButton = calendarNextButton;
    this.calendarPrevButton = calendarPrevButton;
    this.emptyView = emptyView;
    this.expenseAll = expenseAll;
    this.expenseCard = expenseCard;
    this.expenseCash = expenseCash;
    this.financeListview = financeListview;
    this.financeListviewLayout = financeListviewLayout;
    this.incomeAll = incomeAll;
    this.incomeCard = incomeCard;
    this.incomeCash = incomeCash;
    this.layoutFinance = layoutFinance;
    this.layoutFinanceList = layoutFinanceList;
    this.netIncome = netIncome;
  }

  @NonNull
  public static FragmentMonthlyFinanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root is used only to
    // supply layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMonthlyFinanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMonthlyFinanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentMonthlyFinanceBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_monthly_finance, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentMonthlyFinanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false means the view is returned detached.
    return (FragmentMonthlyFinanceBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_monthly_finance, null, false, component);
  }

  public static FragmentMonthlyFinanceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMonthlyFinanceBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses a view inflated elsewhere; the cast holds only if that view came from
    // fragment_monthly_finance.
    return (FragmentMonthlyFinanceBinding) ViewDataBinding.bind(component, view, R.layout.fragment_monthly_finance);
  }
}
