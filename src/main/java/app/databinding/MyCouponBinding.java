/*
 * Declares the typed view references for the coupon list screen and the static factories that
 * produce them. Each inflate overload without a component falls through to a deprecated one that
 * passes the default DataBindingComponent to ViewDataBinding.inflateInternal with
 * R.layout.activity_my_coupon. The bind overloads do the same for a view that is already inflated.
 * A concrete subclass fills the three fields from its constructor, and this class only stores
 * them.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welvatia.groot.R;
import com.welvatia.groot.ui.GrootToolbar;

public abstract class MyCouponBinding extends ViewDataBinding {
  @NonNull
  public final View emptyView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final GrootToolbar toolbar;

  protected MyCouponBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View emptyView, RecyclerView recyclerView, GrootToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @NonNull
  public static MyCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing the default component lets the caller skip choosing one; with a non-null root and
    // attachToRoot false, LayoutInflater uses root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MyCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast succeeds only when the implementation registered for activity_my_coupon is a
    // subclass of this type.
    return (MyCouponBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_my_coupon, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MyCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the returned root view is left detached for the
    // caller to add.
    return (MyCouponBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_my_coupon, null, false, component);
  }

  public static MyCouponBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyCouponBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated view rather than inflating one, so view must be the root of
    // activity_my_coupon.
    return (MyCouponBinding) ViewDataBinding.bind(component, view, R.layout.activity_my_coupon);
  }
}
