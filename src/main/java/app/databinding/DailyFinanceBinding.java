/*
 * Holds typed references to the twenty views of the fragment_daily_finance layout and offers
 * static factories that inflate or bind that layout through ViewDataBinding. The class is
 * abstract: a subclass locates the views and passes them to the protected constructor. Callers get
 * a binding back from inflate or bind, which rely on the library to pick the concrete binding for
 * the layout id and then cast it. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads that take one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welvatia.groot.R;

public abstract class DailyFinanceBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adFramelayout;

  @NonNull
  public final TextView allCard;

  @NonNull
  public final TextView allCash;

  @NonNull
  public final View btnDate;

  @NonNull
  public final TextView calendarDateDisplay;

  @NonNull
  public final View calendarNextButton;

  @NonNull
  public final View calendarPrevButton;

  @NonNull
  public final View emptyView;

  @NonNull
  public final View expense;

  @NonNull
  public final TextView expenseAll;

  @NonNull
  public final TextView expenseCard;

  @NonNull
  public final TextView expenseCash;

  @NonNull
  public final ListView financeListview;

  @NonNull
  public final View financeListviewLayout;

  @NonNull
  public final View income;

  @NonNull
  public final TextView incomeAll;

  @NonNull
  public final TextView incomeCard;

  @NonNull
  public final TextView incomeCash;

  @NonNull
  public final View layoutBtns;

  @NonNull
  public final TextView netIncome;

  /**
   * Parameters are stored by position into the field of the same name without checks, so a
   * subclass must pass its mapped views in exactly this order; many share a type and could be
   * swapped without a compile error. _localFieldCount goes to ViewDataBinding as the number of
   * observable fields it tracks.
   */
  protected DailyFinanceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adFramelayout, TextView allCard, TextView allCash, View btnDate,
      TextView calendarDateDisplay, View calendarNextButton, View calendarPrevButton,
      View emptyView, View expense, TextView expenseAll, TextView expenseCard, TextView expenseCash,
      ListView financeListview, View financeListviewLayout, View income, TextView incomeAll,
      TextView incomeCard, TextView incomeCash, View layoutBtns, TextView netIncome) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adFramelayout = adFramelayout;
    this.allCard = allCard;
    this.allCash = allCash;
    this.btnDate = btnDate;
    this.calendarDateDisplay = calendarDateDisplay;
    this.calendarNextButton = calendarNextButton;
    this.calendarPrevButton = calendarPrevButton;
    this.emptyView = emptyView;
    this.expense = expense;
    this.expenseAll = expenseAll;
    this.expenseCard = expenseCard;
    this.expenseCash = expenseCash;
    this.financeListview = financeListview;
    this.financeListviewLayout = financeListviewLayout;
    this.income = income;
    this.incomeAll = incomeAll;
    this.incomeCard = incomeCard;
    this.incomeCash = incomeCash;
    this.layoutBtns = layoutBtns;
    this.netIncome = netIncome;
  }

  @NonNull
  public static DailyFinanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DailyFinanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DailyFinanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_daily_finance, attaching it to root only when attachToRoot
    // is true, and the binding it returns is cast to this type.
    return (DailyFinanceBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_daily_finance, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DailyFinanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false inflates a detached hierarchy, so the caller must add
    // binding.getRoot() to a parent itself.
    return (DailyFinanceBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_daily_finance, null, false, component);
  }

  public static DailyFinanceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DailyFinanceBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind picks the binding by this layout id, so view has to be the root of
    // fragment_daily_finance.
    return (DailyFinanceBinding) ViewDataBinding.bind(component, view, R.layout.fragment_daily_finance);
  }
}
