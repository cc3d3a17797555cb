/*
 * Declares typed, non-null references to the views of the activity_cargo_detail layout, plus the
 * entry points that create or attach this binding. The inflate overloads without a component fill
 * in DataBindingUtil's default component and forward to the deprecated overloads, which pass the
 * fixed layout id to inflateInternal. bind does the same for a view that is already inflated. The
 * constructor only stores each view in its field and passes the local field count up to
 * ViewDataBinding, so a concrete subclass must supply the views in parameter order.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welvatia.groot.R;
import com.welvatia.thanos.base.BaseRecyclerView;

/**
 * Abstract: a concrete subclass maps the view tree and calls the protected constructor, and
 * callers get instances through inflate or bind rather than by construction.
 */
public abstract class CargoDetailBinding extends ViewDataBinding {
  /**
   * Every view field is final and set exactly once in the constructor, so the references stay
   * fixed for the life of the binding.
   */
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final FrameLayout btnDelete;

  @NonNull
  public final FrameLayout btnEdit;

  @NonNull
  public final TextView btnPaid;

  @NonNull
  public final LinearLayout btnPhoto1;

  @NonNull
  public final LinearLayout btnPhoto2;

  @NonNull
  public final LinearLayout btnPhoto3;

  @NonNull
  public final FrameLayout btnReceipt;

  @NonNull
  public final TextView btnSubscribe;

  @NonNull
  public final TextView editCollect;

  @NonNull
  public final TextView editCompany;

  @NonNull
  public final TextView editItem;

  @NonNull
  public final TextView editLoadContact;

  @NonNull
  public final TextView editLoadDate;

  @NonNull
  public final TextView editLoadDestination;

  @NonNull
  public final TextView editMemo;

  @NonNull
  public final TextView editOrder;

  @NonNull
  public final TextView editPhone;

  @NonNull
  public final TextView editReceipt;

  @NonNull
  public final TextView editSum;

  @NonNull
  public final TextView editTax;

  @NonNull
  public final TextView editToll;

  @NonNull
  public final TextView editUnloadContact;

  @NonNull
  public final TextView editUnloadDate;

  @NonNull
  public final TextView editUnloadDestination;

  @NonNull
  public final LinearLayout financeSelectTypeLayout;

  @NonNull
  public final ImageView imgPhoto1;

  @NonNull
  public final ImageView imgPhoto2;

  @NonNull
  public final ImageView imgPhoto3;

  @NonNull
  public final ImageView imgReceipt;

  @NonNull
  public final LinearLayout layoutCollect;

  @NonNull
  public final LinearLayout layoutCompany;

  @NonNull
  public final LinearLayout layoutDrivingInfo;

  @NonNull
  public final LinearLayout layoutItem;

  @NonNull
  public final LinearLayout layoutMemo;

  @NonNull
  public final LinearLayout layoutOrder;

  @NonNull
  public final LinearLayout layoutPhone;

  @NonNull
  public final LinearLayout layoutPhoto;

  @NonNull
  public final LinearLayout layoutPremium;

  @NonNull
  public final LinearLayout layoutPremiumInfo;

  @NonNull
  public final LinearLayout layoutReceipt;

  @NonNull
  public final LinearLayout layoutReceiptPhoto;

  @NonNull
  public final LinearLayout layoutRecycler;

  @NonNull
  public final LinearLayout layoutToll;

  /**
   * The field type is the project's BaseRecyclerView, so the view supplied for this parameter must
   * be that class or a subclass of it.
   */
  @NonNull
  public final BaseRecyclerView recyclerDrivingView;

  @NonNull
  public final TextView tvInputFinance;

  @NonNull
  public final TextView tvPaid;

  /**
   * Parameters follow the alphabetical order of the field names, not the layout order; a subclass
   * must match this order exactly, because many parameters share a type and a swapped argument
   * would still compile.
   */
  protected CargoDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnBack, FrameLayout btnDelete, FrameLayout btnEdit, TextView btnPaid,
      LinearLayout btnPhoto1, LinearLayout btnPhoto2, LinearLayout btnPhoto3,
      FrameLayout btnReceipt, TextView btnSubscribe, TextView editCollect, TextView editCompany,
      TextView editItem, TextView editLoadContact, TextView editLoadDate,
      TextView editLoadDestination, TextView editMemo, TextView editOrder, TextView editPhone,
      TextView editReceipt, TextView editSum, TextView editTax, TextView editToll,
      TextView editUnloadContact, TextView editUnloadDate, TextView editUnloadDestination,
      LinearLayout financeSelectTypeLayout, ImageView imgPhoto1, ImageView imgPhoto2,
      ImageView imgPhoto3, ImageView imgReceipt, LinearLayout layoutCollect,
      LinearLayout layoutCompany, LinearLayout layoutDrivingInfo, LinearLayout layoutItem,
      LinearLayout layoutMemo, LinearLayout layoutOrder, LinearLayout layoutPhone,
      LinearLayout layoutPhoto, LinearLayout layoutPremium, LinearLayout layoutPremiumInfo,
      LinearLayout layoutReceipt, LinearLayout layoutReceiptPhoto, LinearLayout layoutRecycler,
      LinearLayout layoutToll, BaseRecyclerView recyclerDrivingView, TextView tvInputFinance,
      TextView tvPaid) {
    // _localFieldCount tells ViewDataBinding how many observable fields to track; it is passed
    // through unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnDelete = btnDelete;
    this.btnEdit = btnEdit;
    this.btnPaid = btnPaid;
    this.btnPhoto1 = btnPhoto1;
    this.btnPhoto2 = btnPhoto2;
    this.btnPhoto3 = btnPhoto3;
    this.btnReceipt = btnReceipt;
    this.btnSubscribe = btnSubscribe;
    this.editCollect = editCollect;
    this.editCompany = editCompany;
    this.editItem = editItem;
    this.editLoadContact = editLoadContact;
    this.editLoadDate = editLoadDate;
    this.editLoadDestination = editLoadDestination;
    this.editMemo = editMemo;
    this.editOrder = editOrder;
    this.editPhone = editPhone;
    this.editReceipt = editReceipt;
    this.editSum = editSum;
    this.editTax = editTax;
    this.editToll = editToll;
    this.editUnloadContact = editUnloadContact;
    this.editUnloadDate = editUnloadDate;
    this.editUnloadDestination = editUnloadDestination;
    this.financeSelectTypeLayout = financeSelectTypeLayout;
    this.imgPhoto1 = imgPhoto1;
    this.imgPhoto2 = imgPhoto2;
    this.imgPhoto3 = imgPhoto3;
    this.imgReceipt = imgReceipt;
    this.layoutCollect = layoutCollect;
    this.layoutCompany = layoutCompany;
    this.layoutDrivingInfo = layoutDrivingInfo;
    this.layoutItem = layoutItem;
    this.layoutMemo = layoutMemo;
    this.layoutOrder = layoutOrder;
    this.layoutPhone = layoutPhone;
    this.layoutPhoto = layoutPhoto;
    this.layoutPremium = layoutPremium;
    this.layoutPremiumInfo = layoutPremiumInfo;
    this.layoutReceipt = layoutReceipt;
    this.layoutReceiptPhoto = layoutReceiptPhoto;
    this.layoutRecycler = layoutRecycler;
    this.layoutToll = layoutToll;
    this.recyclerDrivingView = recyclerDrivingView;
    this.tvInputFinance = tvInputFinance;
    this.tvPaid = tvPaid;
  }

  @NonNull
  public static CargoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component. When root is given it supplies layout parameters, and with
    // attachToRoot true it also becomes the parent of the inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CargoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller decides where, or whether, the root
    // view is added.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CargoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here or in the next method, and the two differ only in parent
    // handling; because the layout id is fixed, the result is always a binding for
    // activity_cargo_detail.
    return ViewDataBinding.<CargoDetailBinding>inflateInternal(inflater, R.layout.activity_cargo_detail, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CargoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, the standalone form of inflation.
    return ViewDataBinding.<CargoDetailBinding>inflateInternal(inflater, R.layout.activity_cargo_detail, null, false, component);
  }

  public static CargoDetailBinding bind(@NonNull View view) {
    // Binds an existing view inflated from activity_cargo_detail, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CargoDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding's static bind with the fixed layout id and casts the result to
    // this type.
    return (CargoDetailBinding)bind(component, view, R.layout.activity_cargo_detail);
  }
}
