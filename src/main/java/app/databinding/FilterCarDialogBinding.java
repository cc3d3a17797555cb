/*
 * Exposes the OK button and the list view of the dialog_filter_car_layout layout as public fields,
 * with static factories that either inflate that layout or attach to an already inflated view. The
 * factories that take no component fill in DataBindingUtil's default component and delegate to the
 * deprecated overloads, which pass the layout id to ViewDataBinding and cast the result.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welvatia.groot.R;

public abstract class FilterCarDialogBinding extends ViewDataBinding {
  @NonNull
  public final Button btnOk;

  @NonNull
  public final ListView listView;

  /**
   * Subclasses pass in the views they located, and this constructor stores them as given, so they
   * must come from the matching layout.
   */
  protected FilterCarDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnOk, ListView listView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOk = btnOk;
    this.listView = listView;
  }

  @NonNull
  public static FilterCarDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FilterCarDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FilterCarDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FilterCarDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_filter_car_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FilterCarDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated view is returned unattached to any parent.
    return (FilterCarDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_filter_car_layout, null, false, component);
  }

  public static FilterCarDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FilterCarDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that the view's binding comes from dialog_filter_car_layout.
    return (FilterCarDialogBinding) ViewDataBinding.bind(component, view, R.layout.dialog_filter_car_layout);
  }
}
