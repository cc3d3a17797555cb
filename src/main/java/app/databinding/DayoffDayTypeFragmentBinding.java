/*
 * Declares the typed view handle for the fragment_input_user_dayoff_day_type layout. It exposes
 * seven views: two LinearLayouts, two FrameLayouts, two TextViews and one ImageView, each assigned
 * once by the protected constructor. It declares no bindable variables, so a binding obtained here
 * only gives direct access to those views. Every bind and inflate overload goes through either
 * inflateInternal or the base bind with that one layout id, and the non-deprecated ones fill in
 * the default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welvatia.groot.R;

public abstract class DayoffDayTypeFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout corporateDayPeriodSpinnerLayout;

  @NonNull
  public final LinearLayout dayoffDayPeriodBtn;

  @NonNull
  public final FrameLayout dayoffDayPeriodLastBtn;

  @NonNull
  public final TextView dayoffDayPeriodValue;

  @NonNull
  public final TextView dayoffLastValue;

  @NonNull
  public final FrameLayout inputTypeNext;

  @NonNull
  public final ImageView inputTypePrev;

  /**
   * The two LinearLayouts, the two FrameLayouts and the two TextViews form same-typed pairs.
   * Swapping either member of a pair in the subclass's call would compile yet bind the fields to
   * the wrong views, so the call must keep this exact order.
   */
  protected DayoffDayTypeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout corporateDayPeriodSpinnerLayout, LinearLayout dayoffDayPeriodBtn,
      FrameLayout dayoffDayPeriodLastBtn, TextView dayoffDayPeriodValue,
      TextView dayoffLastValue, FrameLayout inputTypeNext, ImageView inputTypePrev) {
    super(_bindingComponent, _root, _localFieldCount);
    this.corporateDayPeriodSpinnerLayout = corporateDayPeriodSpinnerLayout;
    this.dayoffDayPeriodBtn = dayoffDayPeriodBtn;
    this.dayoffDayPeriodLastBtn = dayoffDayPeriodLastBtn;
    this.dayoffDayPeriodValue = dayoffDayPeriodValue;
    this.dayoffLastValue = dayoffLastValue;
    this.inputTypeNext = inputTypeNext;
    this.inputTypePrev = inputTypePrev;
  }

  @NonNull
  public static DayoffDayTypeFragmentBinding bind(@NonNull View view) {
    // Uses the default component, which is null unless one was installed through
    // DataBindingUtil.setDefaultComponent.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DayoffDayTypeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree becomes a child of root, as with LayoutInflater. With
    // false, a non-null root only supplies layout parameters for the inflated root.
    return ViewDataBinding.<DayoffDayTypeFragmentBinding>inflateInternal(inflater, R.layout.fragment_input_user_dayoff_day_type, root, attachToRoot, component);
  }

  @NonNull
  public static DayoffDayTypeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DayoffDayTypeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Ends in the deprecated two-argument form, so the result has no parent and is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DayoffDayTypeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is returned detached; a fragment or other caller must attach getRoot() itself.
    return ViewDataBinding.<DayoffDayTypeFragmentBinding>inflateInternal(inflater, R.layout.fragment_input_user_dayoff_day_type, null, false, component);
  }

  @Deprecated
  @NonNull
  public static DayoffDayTypeFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the base bind producing a binding for this same layout id, so view should
    // be the root of that layout's tree.
    return (DayoffDayTypeFragmentBinding)bind(component, view, R.layout.fragment_input_user_dayoff_day_type);
  }
}
