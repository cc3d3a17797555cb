/*
 * Gives typed access to eight TextViews of the layout_pdf_list_finance_page layout and creates
 * bindings for it. All static factories use that one layout id. The overloads without a component
 * fetch DataBindingUtil.getDefaultComponent() and forward to the deprecated ones, which call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind and cast the result. A subclass locates
 * the views and passes them to the protected constructor, whose final fields keep the binding tied
 * to one view tree.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welvatia.groot.R;

public abstract class LayoutPdfListFinancePageBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvExpenseCard;

  @NonNull
  public final TextView tvExpenseCash;

  @NonNull
  public final TextView tvExpenseSum;

  @NonNull
  public final TextView tvIncomeCard;

  @NonNull
  public final TextView tvIncomeCash;

  @NonNull
  public final TextView tvIncomeSum;

  @NonNull
  public final TextView tvSum;

  protected LayoutPdfListFinancePageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvDate, TextView tvExpenseCard, TextView tvExpenseCash,
      TextView tvExpenseSum, TextView tvIncomeCard, TextView tvIncomeCash, TextView tvIncomeSum,
      TextView tvSum) {
    // Every parameter is a TextView, so order is the only guard. For example, a subclass passing
    // the income-sum view where tvExpenseSum belongs compiles but binds that view to tvExpenseSum.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDate = tvDate;
    this.tvExpenseCard = tvExpenseCard;
    this.tvExpenseCash = tvExpenseCash;
    this.tvExpenseSum = tvExpenseSum;
    this.tvIncomeCard = tvIncomeCard;
    this.tvIncomeCash = tvIncomeCash;
    this.tvIncomeSum = tvIncomeSum;
    this.tvSum = tvSum;
  }

  @NonNull
  public static LayoutPdfListFinancePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutPdfListFinancePageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, leaving the root detached for the caller to
    // place.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPdfListFinancePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (LayoutPdfListFinancePageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_pdf_list_finance_page, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutPdfListFinancePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (LayoutPdfListFinancePageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_pdf_list_finance_page, null, false, component);
  }

  public static LayoutPdfListFinancePageBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutPdfListFinancePageBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutPdfListFinancePageBinding) ViewDataBinding.bind(component, view, R.layout.layout_pdf_list_finance_page);
  }
}
