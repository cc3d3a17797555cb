/*
 * Concrete binding for the vehicle-type layout that evaluates no expressions; it locates the seven
 * views once and keeps a dirty flag. The public constructor has mapBindings walk the root and
 * return an 8-slot array: slot 0 holds the root and slots 1-7 hold the ids in viewIds. The private
 * constructor casts those slots and hands them to the parent. The constructor calls invalidateAll,
 * so hasPendingBindings is true from creation until executeBindings clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.welvatia.groot.R;

public class InputUserVehicleTypeBindingImpl extends InputUserVehicleTypeBinding {

  @Nullable
  private static final IncludedLayouts includes = null;

  @Nullable
  private static final SparseIntArray viewIds;
  static {
    viewIds = new SparseIntArray();
    // Values are slots in the mapBindings array and must match the private constructor's indexes,
    // e.g. tv_question → 7 → bindingLocalizables[7] → tvQuestion.
    viewIds.put(R.id.input_type_prev, 1);
    viewIds.put(R.id.input_user_vehicle_type_bike, 2);
    viewIds.put(R.id.input_user_vehicle_type_bus_ic, 3);
    viewIds.put(R.id.input_user_vehicle_type_car_ic, 4);
    viewIds.put(R.id.input_user_vehicle_type_taxi_ic, 5);
    viewIds.put(R.id.input_user_vehicle_type_truck_ic, 6);
    viewIds.put(R.id.tv_question, 7);
  }
  // views
  @NonNull
  private final View rootLayout;
  // all flags start out dirty
  private long dirtyFlags = -1L;

  public InputUserVehicleTypeBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // 8 is the root slot plus the seven mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewIds));
  }
  private InputUserVehicleTypeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindingLocalizables) {
    super(bindingComponent, root, 0
        , (View) bindingLocalizables[1]
        , (View) bindingLocalizables[2]
        , (View) bindingLocalizables[3]
        , (View) bindingLocalizables[4]
        , (View) bindingLocalizables[5]
        , (View) bindingLocalizables[6]
        , (View) bindingLocalizables[7]
        );
    this.rootLayout = (View) bindingLocalizables[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns true for any id without storing anything; this class holds no variable fields.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
        dirtyFlags = 0x0L;
    }
  }
}
