/*
 * Typed access to the ten named views of the activity_car layout: two list views, the toolbar, a
 * filter TextView, and six views held only as View. The static inflate methods create the tree
 * from R.layout.activity_car, and bind wraps one already inflated. Both routes end in a subclass
 * calling the protected constructor with the views it found.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welvatia.groot.R;
import com.welvatia.groot.ui.GrootToolbar;

public abstract class ActivityCarBinding extends ViewDataBinding {
  /**
   * Six fields here are typed only as View, so anything beyond View's methods needs a cast by the
   * caller.
   */
  @NonNull
  public final View btnAddCar;

  @NonNull
  public final View btnChangeFilter;

  @NonNull
  public final View emptyHistoryView;

  @NonNull
  public final View emptyView;

  @NonNull
  public final ListView listCarHistory;

  @NonNull
  public final ListView listThisMonth;

  @NonNull
  public final GrootToolbar toolbar;

  @NonNull
  public final View tvBtnDesc;

  @NonNull
  public final View tvBtnInput;

  @NonNull
  public final TextView txtFilter;

  /**
   * Views arrive in field order, alphabetical by name; a subclass must pass them in exactly this
   * sequence, since several share the type View and a swap would still compile.
   */
  protected ActivityCarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View btnAddCar, View btnChangeFilter, View emptyHistoryView, View emptyView,
      ListView listCarHistory, ListView listThisMonth, GrootToolbar toolbar, View tvBtnDesc,
      View tvBtnInput, TextView txtFilter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddCar = btnAddCar;
    this.btnChangeFilter = btnChangeFilter;
    this.emptyHistoryView = emptyHistoryView;
    this.emptyView = emptyView;
    this.listCarHistory = listCarHistory;
    this.listThisMonth = listThisMonth;
    this.toolbar = toolbar;
    this.tvBtnDesc = tvBtnDesc;
    this.tvBtnInput = tvBtnInput;
    this.txtFilter = txtFilter;
  }

  @NonNull
  public static ActivityCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Shared route: each inflate form fills in the default component and reaches inflateInternal
    // with R.layout.activity_car.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityCarBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_car, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityCarBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_car, null, false, component);
  }

  public static ActivityCarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCarBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding cast to ActivityCarBinding, which holds only for a view from
    // activity_car.
    return (ActivityCarBinding) ViewDataBinding.bind(component, view, R.layout.activity_car);
  }
}
