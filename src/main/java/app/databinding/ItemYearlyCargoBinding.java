/*
 * Gives typed access to the views of the item_yearly_cargo layout: layoutContent, typed plain
 * View, and seven TextViews. Static inflate and bind factories create the binding. The ones
 * without a component fetch DataBindingUtil.getDefaultComponent() and forward to the deprecated
 * overloads, which call ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.item_yearly_cargo and cast the result to this type. A subclass supplies the located
 * views through the protected constructor, and the final fields keep each binding tied to one view
 * tree.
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

public abstract class ItemYearlyCargoBinding extends ViewDataBinding {
  /**
   * This is typed View rather than a layout class, so adding children or making layout-specific
   * calls needs a cast.
   */
  @NonNull
  public final View layoutContent;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvExpense;

  @NonNull
  public final TextView tvIncome;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvPaid;

  @NonNull
  public final TextView tvPaidCount;

  @NonNull
  public final TextView tvUnpaidCount;

  protected ItemYearlyCargoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View layoutContent, TextView tvCount, TextView tvExpense, TextView tvIncome, TextView tvMonth,
      TextView tvPaid, TextView tvPaidCount, TextView tvUnpaidCount) {
    // Each argument lands in the field of the same name. Seven are TextViews, so a subclass
    // swapping two of them compiles but binds the wrong views.
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutContent = layoutContent;
    this.tvCount = tvCount;
    this.tvExpense = tvExpense;
    this.tvIncome = tvIncome;
    this.tvMonth = tvMonth;
    this.tvPaid = tvPaid;
    this.tvPaidCount = tvPaidCount;
    this.tvUnpaidCount = tvUnpaidCount;
  }

  @NonNull
  public static ItemYearlyCargoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemYearlyCargoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, leaving the root detached for the caller to
    // place.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemYearlyCargoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemYearlyCargoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_yearly_cargo, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemYearlyCargoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemYearlyCargoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_yearly_cargo, null, false, component);
  }

  public static ItemYearlyCargoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemYearlyCargoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemYearlyCargoBinding) ViewDataBinding.bind(component, view, R.layout.item_yearly_cargo);
  }
}
