/*
 * Gives typed access to the views of layout_pdf_daily_page: LinearLayout containers for daily
 * distance, working time, a detail list and an item row, and TextViews for titles, page info and
 * card and cash amounts. The static factories pass the layout_pdf_daily_page id to
 * ViewDataBinding, and the binding it returns is cast to this type. The views reach the protected
 * constructor already found and are kept in final fields. Overloads with no component argument add
 * DataBindingUtil's default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welvatia.groot.R;

public abstract class LayoutPdfDailyPageBinding extends ViewDataBinding {
  /**
   * layoutDailyDistance and layoutDailyWorkingtime are kept apart from their TextViews
   * tvDailyDistance and tvDailyWorkingtime, so a caller can change the visibility of a whole row
   * without touching its text.
   */
  @NonNull
  public final LinearLayout layoutDailyDistance;

  @NonNull
  public final LinearLayout layoutDailyWorkingtime;

  /**
   * layoutDetailList and layoutItem are both LinearLayouts; a caller filling rows must add them to
   * the intended container itself, since no binding code here populates either one.
   */
  @NonNull
  public final LinearLayout layoutDetailList;

  @NonNull
  public final LinearLayout layoutItem;

  /**
   * Card and cash amounts each come in three TextViews, income, expense and net income, six fields
   * in all that callers must fill one by one.
   */
  @NonNull
  public final TextView tvCardExpense;

  @NonNull
  public final TextView tvCardIncome;

  @NonNull
  public final TextView tvCardNetIncome;

  @NonNull
  public final TextView tvCashExpense;

  @NonNull
  public final TextView tvCashIncome;

  @NonNull
  public final TextView tvCashNetIncome;

  @NonNull
  public final TextView tvDailyDistance;

  @NonNull
  public final TextView tvDailyTitle;

  @NonNull
  public final TextView tvDailyWorkingtime;

  @NonNull
  public final TextView tvFinanceTitle;

  /**
   * tvItemContent, tvItemExpense and tvItemIncome belong to the single item row in layoutItem;
   * tvNetincome is spelled with a lowercase i, unlike tvCardNetIncome and tvCashNetIncome.
   */
  @NonNull
  public final TextView tvItemContent;

  @NonNull
  public final TextView tvItemExpense;

  @NonNull
  public final TextView tvItemIncome;

  @NonNull
  public final TextView tvNetincome;

  @NonNull
  public final TextView tvPageInfo;

  /**
   * Nineteen views arrive in alphabetical field order; most share the TextView type, so a
   * reordering slip in a subclass would still compile but bind the wrong view.
   */
  protected LayoutPdfDailyPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutDailyDistance, LinearLayout layoutDailyWorkingtime,
      LinearLayout layoutDetailList, LinearLayout layoutItem, TextView tvCardExpense,
      TextView tvCardIncome, TextView tvCardNetIncome, TextView tvCashExpense,
      TextView tvCashIncome, TextView tvCashNetIncome, TextView tvDailyDistance,
      TextView tvDailyTitle, TextView tvDailyWorkingtime, TextView tvFinanceTitle,
      TextView tvItemContent, TextView tvItemExpense, TextView tvItemIncome, TextView tvNetincome,
      TextView tvPageInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutDailyDistance = layoutDailyDistance;
    this.layoutDailyWorkingtime = layoutDailyWorkingtime;
    this.layoutDetailList = layoutDetailList;
    this.layoutItem = layoutItem;
    this.tvCardExpense = tvCardExpense;
    this.tvCardIncome = tvCardIncome;
    this.tvCardNetIncome = tvCardNetIncome;
    this.tvCashExpense = tvCashExpense;
    this.tvCashIncome = tvCashIncome;
    this.tvCashNetIncome = tvCashNetIncome;
    this.tvDailyDistance = tvDailyDistance;
    this.tvDailyTitle = tvDailyTitle;
    this.tvDailyWorkingtime = tvDailyWorkingtime;
    this.tvFinanceTitle = tvFinanceTitle;
    this.tvItemContent = tvItemContent;
    this.tvItemExpense = tvItemExpense;
    this.tvItemIncome = tvItemIncome;
    this.tvNetincome = tvNetincome;
    this.tvPageInfo = tvPageInfo;
  }

  @NonNull
  public static LayoutPdfDailyPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the page's tree to root; false leaves the tree detached, with a
    // non-null root only supplying layout parameters.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutPdfDailyPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, giving a stand-alone tree that the caller must
    // measure or add to a container itself.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPdfDailyPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates layout_pdf_daily_page and casts the binding the base class returns for that id.
    return (LayoutPdfDailyPageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_pdf_daily_page, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutPdfDailyPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (LayoutPdfDailyPageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_pdf_daily_page, null, false, component);
  }

  public static LayoutPdfDailyPageBinding bind(@NonNull View view) {
    // view should be the root of a tree inflated from layout_pdf_daily_page.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutPdfDailyPageBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutPdfDailyPageBinding)bind(component, view, R.layout.layout_pdf_daily_page);
  }
}
