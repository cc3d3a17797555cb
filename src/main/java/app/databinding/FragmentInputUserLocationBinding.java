/*
 * Gives typed access to the fragment_input_user_location layout, an ImageView and a GridView,
 * which the protected constructor stores once in final fields. Static factories inflate the layout
 * or attach to an already inflated view. The overloads without a component fill in
 * DataBindingUtil's default one and delegate to deprecated overloads that call ViewDataBinding and
 * cast the result. No binding variables are declared, so the grid's adapter and click handling
 * must be set up by the caller.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welvatia.groot.R;

public abstract class FragmentInputUserLocationBinding extends ViewDataBinding {
  public final ImageView inputTypePrev;
  
  public final GridView userInputLocationGridview;
  
  /**
   * localFieldCount is forwarded so ViewDataBinding can size its observable-field listeners. The
   * two views are kept as given, for the life of the binding.
   */
  protected FragmentInputUserLocationBinding(Object bindingComponent, View root, int localFieldCount, ImageView inputTypePrev, GridView userInputLocationGridview) {
    super(bindingComponent, root, localFieldCount);
    this.inputTypePrev = inputTypePrev;
    this.userInputLocationGridview = userInputLocationGridview;
  }
  
  public static FragmentInputUserLocationBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  public static FragmentInputUserLocationBinding bind(View view, Object bindingComponent) {
    // ViewDataBinding finds or creates the binding for R.layout.fragment_input_user_location. The
    // cast throws ClassCastException if the result is another binding class.
    return (FragmentInputUserLocationBinding)bind(bindingComponent, view, R.layout.fragment_input_user_location);
  }
  
  public static FragmentInputUserLocationBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  public static FragmentInputUserLocationBinding inflate(LayoutInflater inflater, Object bindingComponent) {
    // Inflates detached, with no parent, so the root's XML layout params are not applied.
    return (FragmentInputUserLocationBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_input_user_location, null, false, bindingComponent);
  }
  
  public static FragmentInputUserLocationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  public static FragmentInputUserLocationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object bindingComponent) {
    // For a fragment, pass the container with attachToParent false and let the fragment manager
    // add the view; passing true adds it here as well.
    return (FragmentInputUserLocationBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_input_user_location, parent, attachToParent, bindingComponent);
  }
}
