/*
 * Declares the typed view handle for the item_finance_desc layout, with two views: an ImageView
 * and a TextView, both set once by the protected constructor. The static bind and inflate
 * overloads all resolve to the base bind or inflateInternal with that fixed layout id. The
 * deprecated overloads accept an explicit binding component, and the rest use the default.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welvatia.groot.R;

public abstract class FinanceDescItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView descPencil;

  @NonNull
  public final TextView descTitle;

  /**
   * The two parameters have different types, so a subclass passing them out of order would fail to
   * compile instead of misbinding.
   */
  protected FinanceDescItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView descPencil, TextView descTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descPencil = descPencil;
    this.descTitle = descTitle;
  }

  @NonNull
  public static FinanceDescItemBinding bind(@NonNull View view) {
    // Uses the default component, which is null unless DataBindingUtil.setDefaultComponent was
    // called.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FinanceDescItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Only the parent, the attach choice and the component vary; the layout is always
    // item_finance_desc.
    return ViewDataBinding.<FinanceDescItemBinding>inflateInternal(inflater, R.layout.item_finance_desc, root, attachToRoot, component);
  }

  @NonNull
  public static FinanceDescItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing a parent with attachToRoot false lets the inflater apply that parent's layout
    // parameters to the root without adding it as a child.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FinanceDescItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the deprecated two-argument form, which has no parent and does not attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FinanceDescItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root gets no parent-derived layout parameters from the inflater.
    return ViewDataBinding.<FinanceDescItemBinding>inflateInternal(inflater, R.layout.item_finance_desc, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FinanceDescItemBinding bind(@NonNull View view, @Nullable Object component) {
    // view is expected to be the root of an item_finance_desc tree for the cast to hold.
    return (FinanceDescItemBinding)bind(component, view, R.layout.item_finance_desc);
  }
}
