/*
 * Holds typed references to five views of the event coupon layout and offers static factories that
 * either inflate that layout or attach to a view already inflated from it. Every factory ends in a
 * ViewDataBinding helper keyed by R.layout.activity_event_coupon, which builds the concrete
 * subclass the data binding runtime registers for that layout; the result is then cast back to
 * this type.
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

public abstract class ActivityEventCouponBinding extends ViewDataBinding {
  @NonNull
  public final View btnClose;

  @NonNull
  public final ImageView imgPromotion;

  @NonNull
  public final View saveBtn;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * The five view arguments map one to one onto the fields in declaration order, so a subclass
   * must pass them in exactly this sequence; the component, root and local field count go to
   * ViewDataBinding unchanged.
   */
  protected ActivityEventCouponBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View btnClose, ImageView imgPromotion, View saveBtn, TextView tvSubTitle, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.imgPromotion = imgPromotion;
    this.saveBtn = saveBtn;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityEventCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fetches the default binding component from DataBindingUtil, so callers of this overload
    // never pass one themselves.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityEventCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root view gets no layout params from a
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEventCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityEventCouponBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_event_coupon, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityEventCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityEventCouponBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_event_coupon, null, false, component);
  }

  public static ActivityEventCouponBinding bind(@NonNull View view) {
    // Binds an existing view from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEventCouponBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityEventCouponBinding) ViewDataBinding.bind(component, view, R.layout.activity_event_coupon);
  }
}
