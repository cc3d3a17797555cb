/*
 * Abstract binding for the cargo input screen, holding sixty-five view references. These are
 * buttons, TextView choice items, EditText and TextView entry fields, photo and receipt image
 * views, a FlexboxLayout, a BaseRecyclerView and many LinearLayout sections. The constructor
 * copies each view argument into the field of the same name, in parameter order. Static factories
 * inflate or bind R.layout.activity_cargo_input through ViewDataBinding, using DataBindingUtil's
 * default component when none is given, and cast the result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.welvatia.groot.R;
import com.welvatia.thanos.base.BaseRecyclerView;

public abstract class CargoInputBinding extends ViewDataBinding {
  /**
   * The btn-prefixed fields use several view types: LinearLayout, ImageView, TextView, FrameLayout
   * and one Button. A caller gets only the declared type's API without a cast.
   */
  @NonNull
  public final LinearLayout btnAddList;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnCompletePaid;

  /**
   * Three delete images pair by number with btnPhoto1 to btnPhoto3 and imgPhoto1 to imgPhoto3
   * below.
   */
  @NonNull
  public final ImageView btnDelete1;

  @NonNull
  public final ImageView btnDelete2;

  @NonNull
  public final ImageView btnDelete3;

  /**
   * A FrameLayout used as a clickable container; only ViewGroup and View methods apply without a
   * cast.
   */
  @NonNull
  public final FrameLayout btnLoadDrivingRecord;

  @NonNull
  public final LinearLayout btnPhoto1;

  @NonNull
  public final LinearLayout btnPhoto2;

  @NonNull
  public final LinearLayout btnPhoto3;

  @NonNull
  public final TextView btnPremium;

  @NonNull
  public final FrameLayout btnReceipt;

  @NonNull
  public final ImageView btnReceiptDelete;

  /**
   * The only field declared as Button.
   */
  @NonNull
  public final Button btnSave;

  @NonNull
  public final TextView btnToll;

  @NonNull
  public final TextView btnUnpaid;

  /**
   * The check-prefixed fields and checkboxTax are all TextView. TextView has no checked property,
   * so no selection can be read from them through a checkable API.
   */
  @NonNull
  public final TextView checkGetPaidDelivery;

  @NonNull
  public final TextView checkGetPaidPrepayment;

  @NonNull
  public final TextView checkGetPaidReceipt;

  @NonNull
  public final TextView checkOrderApp;

  @NonNull
  public final TextView checkOrderDirect;

  @NonNull
  public final TextView checkOrderEtc;

  @NonNull
  public final TextView checkReceiptMail;

  @NonNull
  public final TextView checkReceiptNone;

  @NonNull
  public final TextView checkReceiptPager;

  @NonNull
  public final TextView checkboxTax;

  /**
   * The edit-prefixed fields mix EditText and TextView. editCharge, editLoadDate, editPay,
   * editSum, editTax and editUnloadDate are TextView, so only the others return an Editable from
   * getText.
   */
  @NonNull
  public final TextView editCharge;

  /**
   * EditText fields such as this one accept typed input directly.
   */
  @NonNull
  public final EditText editChargeToCompany;

  @NonNull
  public final EditText editCompany;

  @NonNull
  public final EditText editItem;

  @NonNull
  public final EditText editLoadContact;

  /**
   * A TextView, so a date shown here is set in code rather than typed.
   */
  @NonNull
  public final TextView editLoadDate;

  @NonNull
  public final EditText editLoadDestination;

  @NonNull
  public final EditText editMemo;

  @NonNull
  public final EditText editOrder;

  @NonNull
  public final TextView editPay;

  @NonNull
  public final EditText editPhone;

  @NonNull
  public final TextView editSum;

  @NonNull
  public final TextView editTax;

  @NonNull
  public final EditText editUnloadContact;

  @NonNull
  public final TextView editUnloadDate;

  @NonNull
  public final EditText editUnloadDestination;

  @NonNull
  public final EditText editWeight;

  /**
   * Typed as the flexbox library's FlexboxLayout, which wraps its children across lines.
   */
  @NonNull
  public final FlexboxLayout flexbox;

  /**
   * Three photo images and one receipt image; each has matching btnPhoto, btnDelete or btnReceipt
   * fields above.
   */
  @NonNull
  public final ImageView imgPhoto1;

  @NonNull
  public final ImageView imgPhoto2;

  @NonNull
  public final ImageView imgPhoto3;

  @NonNull
  public final ImageView imgReceipt;

  /**
   * The layout-prefixed fields are all LinearLayout sections, so whole groups can be shown or
   * hidden as units.
   */
  @NonNull
  public final LinearLayout layoutCompany;

  @NonNull
  public final LinearLayout layoutFlexbox;

  @NonNull
  public final LinearLayout layoutGetPaid;

  @NonNull
  public final LinearLayout layoutItem;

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
  public final LinearLayout layoutTax;

  @NonNull
  public final LinearLayout layoutToll;

  @NonNull
  public final LinearLayout layoutWeight;

  /**
   * Typed as BaseRecyclerView, so its own methods are reachable without a cast.
   */
  @NonNull
  public final BaseRecyclerView recyclerDrivingView;

  /**
   * The last view in the constructor's parameter list.
   */
  @NonNull
  public final TextView tvInputFinance;

  /**
   * Sixty-five view arguments, copied into fields in this exact order. A subclass must pass them
   * in the same sequence, or views land under the wrong field names or fail their casts.
   */
  protected CargoInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout btnAddList, ImageView btnBack, TextView btnCompletePaid, ImageView btnDelete1,
      ImageView btnDelete2, ImageView btnDelete3, FrameLayout btnLoadDrivingRecord,
      LinearLayout btnPhoto1, LinearLayout btnPhoto2, LinearLayout btnPhoto3, TextView btnPremium,
      FrameLayout btnReceipt, ImageView btnReceiptDelete, Button btnSave, TextView btnToll,
      TextView btnUnpaid, TextView checkGetPaidDelivery, TextView checkGetPaidPrepayment,
      TextView checkGetPaidReceipt, TextView checkOrderApp, TextView checkOrderDirect,
      TextView checkOrderEtc, TextView checkReceiptMail, TextView checkReceiptNone,
      TextView checkReceiptPager, TextView checkboxTax, TextView editCharge,
      EditText editChargeToCompany, EditText editCompany, EditText editItem,
      EditText editLoadContact, TextView editLoadDate, EditText editLoadDestination,
      EditText editMemo, EditText editOrder, TextView editPay, EditText editPhone, TextView editSum,
      TextView editTax, EditText editUnloadContact, TextView editUnloadDate,
      EditText editUnloadDestination, EditText editWeight, FlexboxLayout flexbox,
      ImageView imgPhoto1, ImageView imgPhoto2, ImageView imgPhoto3, ImageView imgReceipt,
      LinearLayout layoutCompany, LinearLayout layoutFlexbox, LinearLayout layoutGetPaid,
      LinearLayout layoutItem, LinearLayout layoutOrder, LinearLayout layoutPhone,
      LinearLayout layoutPhoto, LinearLayout layoutPremium, LinearLayout layoutPremiumInfo,
      LinearLayout layoutReceipt, LinearLayout layoutReceiptPhoto, LinearLayout layoutRecycler,
      LinearLayout layoutTax, LinearLayout layoutToll, LinearLayout layoutWeight,
      BaseRecyclerView recyclerDrivingView, TextView tvInputFinance) {
    // The component, root and local field count go to ViewDataBinding before any field is set.
    super(_bindingComponent, _root, _localFieldCount);
    // The assignments below mirror the parameter list one to one.
    this.btnAddList = btnAddList;
    this.btnBack = btnBack;
    this.btnCompletePaid = btnCompletePaid;
    this.btnDelete1 = btnDelete1;
    this.btnDelete2 = btnDelete2;
    this.btnDelete3 = btnDelete3;
    this.btnLoadDrivingRecord = btnLoadDrivingRecord;
    this.btnPhoto1 = btnPhoto1;
    this.btnPhoto2 = btnPhoto2;
    this.btnPhoto3 = btnPhoto3;
    this.btnPremium = btnPremium;
    this.btnReceipt = btnReceipt;
    this.btnReceiptDelete = btnReceiptDelete;
    this.btnSave = btnSave;
    this.btnToll = btnToll;
    this.btnUnpaid = btnUnpaid;
    this.checkGetPaidDelivery = checkGetPaidDelivery;
    this.checkGetPaidPrepayment = checkGetPaidPrepayment;
    this.checkGetPaidReceipt = checkGetPaidReceipt;
    this.checkOrderApp = checkOrderApp;
    this.checkOrderDirect = checkOrderDirect;
    this.checkOrderEtc = checkOrderEtc;
    this.checkReceiptMail = checkReceiptMail;
    this.checkReceiptNone = checkReceiptNone;
    this.checkReceiptPager = checkReceiptPager;
    this.checkboxTax = checkboxTax;
    this.editCharge = editCharge;
    this.editChargeToCompany = editChargeToCompany;
    this.editCompany = editCompany;
    this.editItem = editItem;
    this.editLoadContact = editLoadContact;
    this.editLoadDate = editLoadDate;
    this.editLoadDestination = editLoadDestination;
    this.editMemo = editMemo;
    this.editOrder = editOrder;
    this.editPay = editPay;
    this.editPhone = editPhone;
    this.editSum = editSum;
    this.editTax = editTax;
    this.editUnloadContact = editUnloadContact;
    this.editUnloadDate = editUnloadDate;
    this.editUnloadDestination = editUnloadDestination;
    this.editWeight = editWeight;
    this.flexbox = flexbox;
    this.imgPhoto1 = imgPhoto1;
    this.imgPhoto2 = imgPhoto2;
    this.imgPhoto3 = imgPhoto3;
    this.imgReceipt = imgReceipt;
    this.layoutCompany = layoutCompany;
    this.layoutFlexbox = layoutFlexbox;
    this.layoutGetPaid = layoutGetPaid;
    this.layoutItem = layoutItem;
    this.layoutOrder = layoutOrder;
    this.layoutPhone = layoutPhone;
    this.layoutPhoto = layoutPhoto;
    this.layoutPremium = layoutPremium;
    this.layoutPremiumInfo = layoutPremiumInfo;
    this.layoutReceipt = layoutReceipt;
    this.layoutReceiptPhoto = layoutReceiptPhoto;
    this.layoutRecycler = layoutRecycler;
    this.layoutTax = layoutTax;
    this.layoutToll = layoutToll;
    this.layoutWeight = layoutWeight;
    this.recyclerDrivingView = recyclerDrivingView;
    // After this assignment every final field holds the view passed for it.
    this.tvInputFinance = tvInputFinance;
  }

  @NonNull
  public static CargoInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, keeping the caller's parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CargoInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CargoInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal builds the binding registered for activity_cargo_input; the cast narrows it
    // to this type.
    return (CargoInputBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_cargo_input, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CargoInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attaching, the root comes back detached, with no layout params
    // from a parent.
    return (CargoInputBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_cargo_input, null, false, component);
  }

  public static CargoInputBinding bind(@NonNull View view) {
    // Binds a view already inflated from activity_cargo_input, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CargoInputBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding the runtime returns for this view and layout.
    return (CargoInputBinding) ViewDataBinding.bind(component, view, R.layout.activity_cargo_input);
  }
}
