/*
 * Gives typed access to seven views of the fragment_input_user_vehicle_type layout and creates
 * bindings through static factories that all use that one layout id. Every field is typed plain
 * View, so callers can set listeners or visibility directly but need a cast for widget-specific
 * calls. Short overloads fetch DataBindingUtil.getDefaultComponent() and forward to the deprecated
 * component-taking ones, which call ViewDataBinding.inflateInternal or ViewDataBinding.bind and
 * cast the result.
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

public abstract class InputUserVehicleTypeBinding extends ViewDataBinding {
  @NonNull
  public final View inputTypePrev;

  @NonNull
  public final View inputUserVehicleTypeBike;

  @NonNull
  public final View inputUserVehicleTypeBusIc;

  @NonNull
  public final View inputUserVehicleTypeCarIc;

  @NonNull
  public final View inputUserVehicleTypeTaxiIc;

  @NonNull
  public final View inputUserVehicleTypeTruckIc;

  /**
   * This is typed View like the rest, so setting text on it needs a cast that succeeds only if the
   * inflated view really is a TextView.
   */
  @NonNull
  public final View tvQuestion;

  protected InputUserVehicleTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View inputTypePrev, View inputUserVehicleTypeBike, View inputUserVehicleTypeBusIc,
      View inputUserVehicleTypeCarIc, View inputUserVehicleTypeTaxiIc,
      View inputUserVehicleTypeTruckIc, View tvQuestion) {
    // Stores each argument unchanged after base setup. All seven have type View, so a subclass
    // passing them out of order still compiles but binds the wrong views.
    super(_bindingComponent, _root, _localFieldCount);
    this.inputTypePrev = inputTypePrev;
    this.inputUserVehicleTypeBike = inputUserVehicleTypeBike;
    this.inputUserVehicleTypeBusIc = inputUserVehicleTypeBusIc;
    this.inputUserVehicleTypeCarIc = inputUserVehicleTypeCarIc;
    this.inputUserVehicleTypeTaxiIc = inputUserVehicleTypeTaxiIc;
    this.inputUserVehicleTypeTruckIc = inputUserVehicleTypeTruckIc;
    this.tvQuestion = tvQuestion;
  }

  @NonNull
  public static InputUserVehicleTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static InputUserVehicleTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, which ends in inflateInternal with root null and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InputUserVehicleTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (InputUserVehicleTypeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_input_user_vehicle_type, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static InputUserVehicleTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (InputUserVehicleTypeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_input_user_vehicle_type, null, false, component);
  }

  public static InputUserVehicleTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InputUserVehicleTypeBinding bind(@NonNull View view, @Nullable Object component) {
    return (InputUserVehicleTypeBinding) ViewDataBinding.bind(component, view, R.layout.fragment_input_user_vehicle_type);
  }
}
