/*
 * Exposes the four views of the fragment_input_complete_type layout, a FrameLayout, two ImageViews
 * and a TextView, as final fields that a subclass sets through the protected constructor. The bind
 * and inflate overloads without a component add DataBindingUtil's default component and forward to
 * the deprecated overloads. Those pass R.layout.fragment_input_complete_type to ViewDataBinding,
 * either binding an existing view or inflating a new tree, and cast the result to this class.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welvatia.groot.R;

public abstract class FragmentInputCompleteTypeBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout inputTypeNext;

  @NonNull
  public final ImageView inputTypePrev;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView term;

  /**
   * inputTypePrev and logo are both ImageViews, so a subclass that passes them in swapped order
   * still compiles but puts each view in the other's field. The FrameLayout and the TextView would
   * fail to compile if misplaced.
   */
  protected FragmentInputCompleteTypeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout inputTypeNext, ImageView inputTypePrev, ImageView logo,
      TextView term) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputTypeNext = inputTypeNext;
    this.inputTypePrev = inputTypePrev;
    this.logo = logo;
    this.term = term;
  }

  @NonNull
  public static FragmentInputCompleteTypeBinding bind(@NonNull View view) {
    // Uses DataBindingUtil's default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentInputCompleteTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the new tree is added to root. With false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentInputCompleteTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentInputCompleteTypeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast depends on this layout id belonging to this binding type.
    return (FragmentInputCompleteTypeBinding)bind(component, view, R.layout.fragment_input_complete_type);
  }

  @Deprecated
  @NonNull
  public static FragmentInputCompleteTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The inflate overloads end either here or in the two-argument component form below. Both pass
    // this layout's id to inflateInternal.
    return (FragmentInputCompleteTypeBinding)inflateInternal(inflater, R.layout.fragment_input_complete_type, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentInputCompleteTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the fragment's top view comes back with no
    // parent.
    return (FragmentInputCompleteTypeBinding)inflateInternal(inflater, R.layout.fragment_input_complete_type, null, false, component);
  }
}
