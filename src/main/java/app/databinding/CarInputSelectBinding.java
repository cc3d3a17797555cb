/*
 * Holds a typed reference to the one ListView in the fragment_input_car_input_select layout and
 * offers static factories that either inflate that layout or attach to a view already inflated
 * from it. Every overload ends in a ViewDataBinding call keyed by
 * R.layout.fragment_input_car_input_select, so that layout id is what ties this class to its XML.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welvatia.groot.R;

public abstract class CarInputSelectBinding extends ViewDataBinding {
  @NonNull
  public final ListView listView;

  /**
   * Only a subclass can call this. It passes in the ListView it has already located, and
   * _localFieldCount tells the base class how many observed fields to track.
   */
  protected CarInputSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ListView listView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listView = listView;
  }

  @NonNull
  public static CarInputSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CarInputSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CarInputSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id lets the library pick the concrete binding for this layout. If root is
    // non-null and attachToRoot is false, root only supplies layout params.
    return ViewDataBinding.<CarInputSelectBinding>inflateInternal(inflater, R.layout.fragment_input_car_input_select, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CarInputSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CarInputSelectBinding>inflateInternal(inflater, R.layout.fragment_input_car_input_select, null, false, component);
  }

  public static CarInputSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CarInputSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects view to be the root of a fragment_input_car_input_select inflation, and casts
    // whatever binding comes back to this type.
    return (CarInputSelectBinding)bind(component, view, R.layout.fragment_input_car_input_select);
  }
}
