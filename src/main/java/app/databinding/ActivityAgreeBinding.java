/*
 * Typed access to the activity_agree layout's one named view, a CustomViewPager. The static
 * inflate methods build the view tree and the binding together, while bind attaches a binding to a
 * view already inflated from that layout. In both cases the concrete subclass passes the pager to
 * the protected constructor.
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

public abstract class ActivityAgreeBinding extends ViewDataBinding {
  @NonNull
  public final CustomViewPager agreeViewpager;

  /**
   * Called only by subclasses, which pass the pager found while mapping the layout; it is stored
   * once in a final field.
   */
  protected ActivityAgreeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomViewPager agreeViewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreeViewpager = agreeViewpager;
  }

  @NonNull
  public static ActivityAgreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component, so all four inflate forms end in inflateInternal with
    // R.layout.activity_agree.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAgreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAgreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityAgreeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_agree, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityAgreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach: the returned root has no layout parent until the caller adds it.
    return (ActivityAgreeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_agree, null, false, component);
  }

  public static ActivityAgreeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAgreeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from activity_agree; a binding of another class fails the
    // cast.
    return (ActivityAgreeBinding) ViewDataBinding.bind(component, view, R.layout.activity_agree);
  }
}
