/*
 * Exposes a CustomViewPager and a left toolbar view for the car input screen, plus static
 * factories for R.layout.activity_car_input. Component-less overloads fetch DataBindingUtil's
 * default component. They delegate to the deprecated overloads, which inflate through
 * ViewDataBinding.inflateInternal or bind an existing view through ViewDataBinding.bind, and cast
 * the result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welvatia.groot.R;
import com.welvatia.groot.ui.CustomViewPager;

public abstract class CarInputActivityBinding extends ViewDataBinding {
  /**
   * Typed as the app's CustomViewPager, so its own methods are reachable without a cast.
   */
  @NonNull
  public final CustomViewPager agreeViewpager;

  /**
   * Plain View; only View methods, such as setting a click listener, are available without a cast.
   */
  @NonNull
  public final View toolbarLeftBtn;

  /**
   * The arguments map onto agreeViewpager and toolbarLeftBtn in this order.
   */
  protected CarInputActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomViewPager agreeViewpager, View toolbarLeftBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreeViewpager = agreeViewpager;
    this.toolbarLeftBtn = toolbarLeftBtn;
  }

  @NonNull
  public static CarInputActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Lets the caller choose the parent and whether to attach.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CarInputActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CarInputActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (CarInputActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_car_input, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CarInputActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attaching give a detached root.
    return (CarInputActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_car_input, null, false, component);
  }

  public static CarInputActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CarInputActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to an existing view; the cast relies on the runtime's mapping for
    // activity_car_input.
    return (CarInputActivityBinding) ViewDataBinding.bind(component, view, R.layout.activity_car_input);
  }
}
