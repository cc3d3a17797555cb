/*
 * Holds non-null references to the eighteen views of the layout_pdf_finanace_page layout: two
 * LinearLayout containers and sixteen TextViews. Instances come only from the static factories.
 * The inflate overloads fill in the default component and forward to inflateInternal with the
 * fixed layout id, and bind wraps an existing view. The protected constructor stores each view
 * unchanged and passes the local field count to ViewDataBinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welvatia.groot.R;

public abstract class PdfFinancePageBinding extends ViewDataBinding {
  /**
   * Fields are final and assigned once; callers set content on these views directly, since the
   * class declares no binding variables.
   */
  @NonNull
  public final LinearLayout layoutFinanceInfo;

  @NonNull
  public final LinearLayout layoutFinanceItem;

  @NonNull
  public final TextView tvAllNetincome;

  @NonNull
  public final TextView tvAverageSum;

  @NonNull
  public final TextView tvExpenseAllSum;

  @NonNull
  public final TextView tvExpenseAverageCard;

  @NonNull
  public final TextView tvExpenseAverageCash;

  @NonNull
  public final TextView tvExpenseAverageSum;

  @NonNull
  public final TextView tvExpenseSumCard;

  @NonNull
  public final TextView tvExpenseSumCash;

  @NonNull
  public final TextView tvFinancePageInfo;

  @NonNull
  public final TextView tvFinancePageTitle;

  @NonNull
  public final TextView tvIncomeAllSum;

  @NonNull
  public final TextView tvIncomeAverageCard;

  @NonNull
  public final TextView tvIncomeAverageCash;

  @NonNull
  public final TextView tvIncomeAverageSum;

  @NonNull
  public final TextView tvIncomeSumCard;

  @NonNull
  public final TextView tvIncomeSumCash;

  /**
   * Parameters are in alphabetical order of field name; because sixteen of them share the TextView
   * type, a swapped argument still compiles and puts values in the wrong view.
   */
  protected PdfFinancePageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutFinanceInfo, LinearLayout layoutFinanceItem, TextView tvAllNetincome,
      TextView tvAverageSum, TextView tvExpenseAllSum, TextView tvExpenseAverageCard,
      TextView tvExpenseAverageCash, TextView tvExpenseAverageSum, TextView tvExpenseSumCard,
      TextView tvExpenseSumCash, TextView tvFinancePageInfo, TextView tvFinancePageTitle,
      TextView tvIncomeAllSum, TextView tvIncomeAverageCard, TextView tvIncomeAverageCash,
      TextView tvIncomeAverageSum, TextView tvIncomeSumCard, TextView tvIncomeSumCash) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutFinanceInfo = layoutFinanceInfo;
    this.layoutFinanceItem = layoutFinanceItem;
    this.tvAllNetincome = tvAllNetincome;
    this.tvAverageSum = tvAverageSum;
    this.tvExpenseAllSum = tvExpenseAllSum;
    this.tvExpenseAverageCard = tvExpenseAverageCard;
    this.tvExpenseAverageCash = tvExpenseAverageCash;
    this.tvExpenseAverageSum = tvExpenseAverageSum;
    this.tvExpenseSumCard = tvExpenseSumCard;
    this.tvExpenseSumCash = tvExpenseSumCash;
    this.tvFinancePageInfo = tvFinancePageInfo;
    this.tvFinancePageTitle = tvFinancePageTitle;
    this.tvIncomeAllSum = tvIncomeAllSum;
    this.tvIncomeAverageCard = tvIncomeAverageCard;
    this.tvIncomeAverageCash = tvIncomeAverageCash;
    this.tvIncomeAverageSum = tvIncomeAverageSum;
    this.tvIncomeSumCard = tvIncomeSumCard;
    this.tvIncomeSumCash = tvIncomeSumCash;
  }

  @NonNull
  public static PdfFinancePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component. When root is given it supplies layout parameters, and with
    // attachToRoot true it also becomes the parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PdfFinancePageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller decides where, or whether, the root
    // view is added.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PdfFinancePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both deprecated overloads give inflateInternal the same layout id, so every inflate path
    // produces the same layout.
    return ViewDataBinding.<PdfFinancePageBinding>inflateInternal(inflater, R.layout.layout_pdf_finanace_page, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PdfFinancePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PdfFinancePageBinding>inflateInternal(inflater, R.layout.layout_pdf_finanace_page, null, false, component);
  }

  public static PdfFinancePageBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PdfFinancePageBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding's static bind with the fixed layout id and casts the result to
    // this type.
    return (PdfFinancePageBinding)bind(component, view, R.layout.layout_pdf_finanace_page);
  }
}
