/*
 * Holds the single ImageView of the dialog_talk_img_layout resource and provides static factories
 * that inflate that layout, or bind an existing view to it, through ViewDataBinding. A subclass
 * supplies the view to the protected constructor. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() before delegating.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welvatia.groot.R;

public abstract class DialogImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgProduct;

  protected DialogImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgProduct) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgProduct = imgProduct;
  }

  @NonNull
  public static DialogImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The inflated hierarchy is attached to root only when attachToRoot is true, and the returned
    // binding is cast to this type.
    return (DialogImageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_talk_img_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must add binding.getRoot() to a view group itself.
    return (DialogImageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_talk_img_layout, null, false, component);
  }

  public static DialogImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogImageBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind picks the binding by this layout id, so view has to be the root of
    // dialog_talk_img_layout.
    return (DialogImageBinding) ViewDataBinding.bind(component, view, R.layout.dialog_talk_img_layout);
  }
}
