/*
 * Gives typed access to the two views of the layout_flex_item layout: the container layoutItem,
 * typed plain View, and the TextView tvContent. Every static factory resolves to
 * R.layout.layout_flex_item through ViewDataBinding.inflateInternal or ViewDataBinding.bind. The
 * overloads without a component fetch DataBindingUtil.getDefaultComponent() and forward to the
 * deprecated ones. A subclass passes the located views to the protected constructor, which stores
 * them in final fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welvatia.groot.R;

public abstract class LayoutFlexItemBinding extends ViewDataBinding {
  @NonNull
  public final View layoutItem;

  @NonNull
  public final TextView tvContent;

  protected LayoutFlexItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View layoutItem, TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutItem = layoutItem;
    this.tvContent = tvContent;
  }

  @NonNull
  public static LayoutFlexItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated item joins root immediately; pass false when the parent
    // will add it itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutFlexItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFlexItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds only because inflateInternal builds the binding class belonging to this
    // layout id.
    return (LayoutFlexItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_flex_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutFlexItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (LayoutFlexItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_flex_item, null, false, component);
  }

  public static LayoutFlexItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutFlexItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutFlexItemBinding) ViewDataBinding.bind(component, view, R.layout.layout_flex_item);
  }
}
