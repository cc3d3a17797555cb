/*
 * Holds typed references to nine views of the item_driving_layout resource, three ImageViews and
 * six TextViews, and offers static factories that inflate that layout or bind an existing view
 * through ViewDataBinding. A subclass finds the views and passes them to the protected
 * constructor. inflate and bind rely on the library to build that subclass for the layout id and
 * cast it back to this type. Overloads without a component fill in
 * DataBindingUtil.getDefaultComponent().
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welvatia.groot.R;

public abstract class DrivingInfoBindingBase extends ViewDataBinding {
  @NonNull
  public final ImageView btnInputCargo;

  @NonNull
  public final ImageView btnRemove;

  @NonNull
  public final ImageView icGo;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvFinishDate;

  @NonNull
  public final TextView tvFinishLocation;

  @NonNull
  public final TextView tvStartDate;

  @NonNull
  public final TextView tvStartLocation;

  @NonNull
  public final TextView tvWorkingtime;

  /**
   * Each argument is stored by position into the field of the same name, and the ImageView and
   * TextView parameters could be swapped among themselves without a compile error, so callers must
   * keep this order.
   */
  protected DrivingInfoBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnInputCargo, ImageView btnRemove, ImageView icGo, TextView tvDistance,
      TextView tvFinishDate, TextView tvFinishLocation, TextView tvStartDate,
      TextView tvStartLocation, TextView tvWorkingtime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnInputCargo = btnInputCargo;
    this.btnRemove = btnRemove;
    this.icGo = icGo;
    this.tvDistance = tvDistance;
    this.tvFinishDate = tvFinishDate;
    this.tvFinishLocation = tvFinishLocation;
    this.tvStartDate = tvStartDate;
    this.tvStartLocation = tvStartLocation;
    this.tvWorkingtime = tvWorkingtime;
  }

  @NonNull
  public static DrivingInfoBindingBase inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DrivingInfoBindingBase inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DrivingInfoBindingBase inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches the inflated views to root only when attachToRoot is true, then casts the returned
    // binding.
    return (DrivingInfoBindingBase) ViewDataBinding.inflateInternal(inflater, R.layout.item_driving_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DrivingInfoBindingBase inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the caller attaches binding.getRoot() itself.
    return (DrivingInfoBindingBase) ViewDataBinding.inflateInternal(inflater, R.layout.item_driving_layout, null, false, component);
  }

  public static DrivingInfoBindingBase bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DrivingInfoBindingBase bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of item_driving_layout, since bind chooses the binding by that layout
    // id.
    return (DrivingInfoBindingBase) ViewDataBinding.bind(component, view, R.layout.item_driving_layout);
  }
}
