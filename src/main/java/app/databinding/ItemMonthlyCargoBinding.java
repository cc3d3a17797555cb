/*
 * Gives typed access to the item_monthly_cargo row layout: a content container and nine text views
 * for load and unload dates and locations, distance, working time, paid amount, sum, and sum with
 * tax. The protected constructor stores each view once in a final field, and a concrete subclass
 * supplies them. Static factories inflate the row or bind an existing one. The overloads without a
 * component use DataBindingUtil's default component and delegate to deprecated overloads that cast
 * the ViewDataBinding result. No variables are declared, so whoever fills the row sets each text
 * view directly.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welvatia.groot.R;

public abstract class ItemMonthlyCargoBinding extends ViewDataBinding {
  public final LinearLayout layoutContent;
  
  public final TextView tvDistance;
  
  public final TextView tvLoadDate;
  
  public final TextView tvLoadLocation;
  
  public final TextView tvPaid;
  
  public final TextView tvSum;
  
  public final TextView tvSumTax;
  
  public final TextView tvUnloadDate;
  
  public final TextView tvUnloadLocation;
  
  public final TextView tvWorkingtime;
  
  /**
   * All ten views arrive positionally and in field order, so a view added to the row needs a
   * parameter inserted at the same place in every caller. localFieldCount goes to ViewDataBinding
   * unchanged.
   */
  protected ItemMonthlyCargoBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout layoutContent, TextView tvDistance, TextView tvLoadDate, TextView tvLoadLocation, TextView tvPaid, TextView tvSum, TextView tvSumTax, TextView tvUnloadDate, TextView tvUnloadLocation, TextView tvWorkingtime) {
    super(bindingComponent, root, localFieldCount);
    this.layoutContent = layoutContent;
    this.tvDistance = tvDistance;
    this.tvLoadDate = tvLoadDate;
    this.tvLoadLocation = tvLoadLocation;
    this.tvPaid = tvPaid;
    this.tvSum = tvSum;
    this.tvSumTax = tvSumTax;
    this.tvUnloadDate = tvUnloadDate;
    this.tvUnloadLocation = tvUnloadLocation;
    this.tvWorkingtime = tvWorkingtime;
  }
  
  public static ItemMonthlyCargoBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  public static ItemMonthlyCargoBinding bind(View view, Object bindingComponent) {
    // Resolves the binding for R.layout.item_monthly_cargo on an existing view, which lets a
    // recycled row view be rebound instead of inflated again. The cast throws if the layout
    // differs.
    return (ItemMonthlyCargoBinding)bind(bindingComponent, view, R.layout.item_monthly_cargo);
  }
  
  public static ItemMonthlyCargoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  public static ItemMonthlyCargoBinding inflate(LayoutInflater inflater, Object bindingComponent) {
    // No parent is given, so the row's XML width and height params are ignored. Rows placed in a
    // list usually need the parent overload.
    return (ItemMonthlyCargoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_monthly_cargo, null, false, bindingComponent);
  }
  
  public static ItemMonthlyCargoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  public static ItemMonthlyCargoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object bindingComponent) {
    // Pass the list container with attachToParent false, so the row gets proper layout params
    // while the list stays in charge of adding it.
    return (ItemMonthlyCargoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_monthly_cargo, parent, attachToParent, bindingComponent);
  }
}
