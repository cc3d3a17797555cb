/*
 * Gives typed, non-null access to three TextViews in layout_pdf_detail_finance_page: item content,
 * expense and income. Callers inflate the layout through a static inflate overload or wrap an
 * existing root with bind. The short overloads add DataBindingUtil's default component and forward
 * to the deprecated ones, which call ViewDataBinding with the layout id.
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

public abstract class LayoutPdfDetailFinanceBinding extends ViewDataBinding {
  // views
  @NonNull
  public final TextView tvItemContent;
  @NonNull
  public final TextView tvItemExpense;
  @NonNull
  public final TextView tvItemIncome;

  /**
   * All three parameters are TextViews, so argument order alone decides which field each view
   * lands in.
   */
  protected LayoutPdfDetailFinanceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, @NonNull TextView tvItemContent, @NonNull TextView tvItemExpense,
      @NonNull TextView tvItemIncome) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvItemContent = tvItemContent;
    this.tvItemExpense = tvItemExpense;
    this.tvItemIncome = tvItemIncome;
  }

  @NonNull
  public static LayoutPdfDetailFinanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null; with attachToRoot true the view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutPdfDetailFinanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPdfDetailFinanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutPdfDetailFinanceBinding>inflateInternal(inflater, R.layout.layout_pdf_detail_finance_page, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutPdfDetailFinanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, leaving the root unattached.
    return ViewDataBinding.<LayoutPdfDetailFinanceBinding>inflateInternal(inflater, R.layout.layout_pdf_detail_finance_page, null, false, component);
  }

  public static LayoutPdfDetailFinanceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutPdfDetailFinanceBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the superclass result; view should be the root of layout_pdf_detail_finance_page.
    return (LayoutPdfDetailFinanceBinding)bind(component, view, R.layout.layout_pdf_detail_finance_page);
  }
}
