/*
 * Gives typed access to the views of fragment_monthly_cargo: prev and next ImageViews around a
 * date TextView, a ListView, a TextView named emptyView, an ImageView named btnInputDump,
 * LinearLayout containers, and TextViews for counts and money split into total, paid and unpaid.
 * The static factories pass the fragment_monthly_cargo id to ViewDataBinding and cast the binding
 * it returns. The views enter through the protected constructor, already found, and are stored in
 * final fields for direct use. Overloads with no component argument add DataBindingUtil's default
 * component.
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
import androidx.databinding.ViewDataBinding;

import com.welvatia.groot.R;

public abstract class FragmentMonthlyCargoBinding extends ViewDataBinding {
  /**
   * This field is a LinearLayout here, while the field of the same name in
   * FragmentDailyStatsBinding is a FrameLayout, so code shared by the two screens cannot treat it
   * as one type.
   */
  @NonNull
  public final LinearLayout adFramelayout;

  @NonNull
  public final ImageView btnInputDump;

  @NonNull
  public final TextView calendarDateDisplay;

  @NonNull
  public final ImageView calendarNextButton;

  @NonNull
  public final ImageView calendarPrevButton;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final LinearLayout layoutFinance;

  @NonNull
  public final LinearLayout layoutFinanceList;

  /**
   * A plain ListView, unlike the BaseRecyclerView fields of the other screens, so it takes a
   * ListAdapter.
   */
  @NonNull
  public final ListView listView;

  @NonNull
  public final TextView tvBtnDesc;

  @NonNull
  public final TextView tvBtnInput;

  /**
   * tvCount and tvMoney sit beside the paid and unpaid pairs; each of the six is a separate
   * TextView that callers must set on their own.
   */
  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvPaidCount;

  @NonNull
  public final TextView tvPaidMoney;

  @NonNull
  public final TextView tvUnpaidCount;

  @NonNull
  public final TextView tvUnpaidMoney;

  /**
   * Eighteen views arrive in alphabetical field order; a subclass must match this order exactly,
   * since several neighbouring parameters share a type and a swap would still compile.
   */
  protected FragmentMonthlyCargoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout adFramelayout, ImageView btnInputDump, TextView calendarDateDisplay,
      ImageView calendarNextButton, ImageView calendarPrevButton, TextView emptyView,
      LinearLayout layoutContent, LinearLayout layoutFinance, LinearLayout layoutFinanceList,
      ListView listView, TextView tvBtnDesc, TextView tvBtnInput, TextView tvCount,
      TextView tvMoney, TextView tvPaidCount, TextView tvPaidMoney, TextView tvUnpaidCount,
      TextView tvUnpaidMoney) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adFramelayout = adFramelayout;
    this.btnInputDump = btnInputDump;
    this.calendarDateDisplay = calendarDateDisplay;
    this.calendarNextButton = calendarNextButton;
    this.calendarPrevButton = calendarPrevButton;
    this.emptyView = emptyView;
    this.layoutContent = layoutContent;
    this.layoutFinance = layoutFinance;
    this.layoutFinanceList = layoutFinanceList;
    this.listView = listView;
    this.tvBtnDesc = tvBtnDesc;
    this.tvBtnInput = tvBtnInput;
    this.tvCount = tvCount;
    this.tvMoney = tvMoney;
    this.tvPaidCount = tvPaidCount;
    this.tvPaidMoney = tvPaidMoney;
    this.tvUnpaidCount = tvUnpaidCount;
    this.tvUnpaidMoney = tvUnpaidMoney;
  }

  @NonNull
  public static FragmentMonthlyCargoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false and a non-null root, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMonthlyCargoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller must add the tree to a container.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMonthlyCargoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_monthly_cargo and casts the binding the base class returns for that id.
    return (FragmentMonthlyCargoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_monthly_cargo, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentMonthlyCargoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentMonthlyCargoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_monthly_cargo, null, false, component);
  }

  public static FragmentMonthlyCargoBinding bind(@NonNull View view) {
    // view should be the root of a tree inflated from fragment_monthly_cargo.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMonthlyCargoBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMonthlyCargoBinding)bind(component, view, R.layout.fragment_monthly_cargo);
  }
}
