/*
 * Holds typed references to thirteen views of the dialog_cargo_chioce_item_layout resource: one
 * ImageView, two LinearLayouts and ten TextViews. Static factories inflate or bind that resource
 * through ViewDataBinding. A concrete subclass locates the views and passes them to the protected
 * constructor, and inflate and bind rely on the library to create that subclass for the layout id
 * and cast the result. Overloads without a component substitute
 * DataBindingUtil.getDefaultComponent().
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welvatia.groot.R;

public abstract class DialogCargoChoiceItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final LinearLayout btnConfirm;

  @NonNull
  public final TextView checkCompany;

  @NonNull
  public final LinearLayout checkDefaultCargoItem;

  @NonNull
  public final TextView checkGetPaid;

  @NonNull
  public final TextView checkItem;

  @NonNull
  public final TextView checkOrder;

  @NonNull
  public final TextView checkPhone;

  @NonNull
  public final TextView checkPhoto;

  @NonNull
  public final TextView checkReceipt;

  @NonNull
  public final TextView checkToll;

  @NonNull
  public final TextView checkWeight;

  @NonNull
  public final TextView deleteMemoBtn;

  /**
   * Arguments are stored purely by position, and the two LinearLayouts and ten TextViews can be
   * swapped among themselves without a compile error, so the order a subclass passes them in is
   * the only guard.
   */
  protected DialogCargoChoiceItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnClose, LinearLayout btnConfirm, TextView checkCompany,
      LinearLayout checkDefaultCargoItem, TextView checkGetPaid, TextView checkItem,
      TextView checkOrder, TextView checkPhone, TextView checkPhoto, TextView checkReceipt,
      TextView checkToll, TextView checkWeight, TextView deleteMemoBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnConfirm = btnConfirm;
    this.checkCompany = checkCompany;
    this.checkDefaultCargoItem = checkDefaultCargoItem;
    this.checkGetPaid = checkGetPaid;
    this.checkItem = checkItem;
    this.checkOrder = checkOrder;
    this.checkPhone = checkPhone;
    this.checkPhoto = checkPhoto;
    this.checkReceipt = checkReceipt;
    this.checkToll = checkToll;
    this.checkWeight = checkWeight;
    this.deleteMemoBtn = deleteMemoBtn;
  }

  @NonNull
  public static DialogCargoChoiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogCargoChoiceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCargoChoiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout, attaching it to root only when attachToRoot is true, and casts the
    // binding that inflateInternal returns.
    return (DialogCargoChoiceItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_cargo_chioce_item_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogCargoChoiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller attaches binding.getRoot() itself.
    return (DialogCargoChoiceItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_cargo_chioce_item_layout, null, false, component);
  }

  public static DialogCargoChoiceItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCargoChoiceItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in must be the root of this layout, since ViewDataBinding.bind chooses the
    // binding by the layout id.
    return (DialogCargoChoiceItemBinding) ViewDataBinding.bind(component, view, R.layout.dialog_cargo_chioce_item_layout);
  }
}
