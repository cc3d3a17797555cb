/*
 * Gives typed access to the dialog_tutorial layout, which holds a skip text view, a dots indicator
 * and a ViewPager; the protected constructor stores these in final fields. The factories inflate
 * the layout or bind an existing view tree. Each short overload adds DataBindingUtil's default
 * component before delegating to a deprecated overload that casts the ViewDataBinding result.
 * Nothing here connects the indicator to the pager, so the caller must do it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.welvatia.groot.R;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public abstract class DialogTutorialBinding extends ViewDataBinding {
  public final TextView btnSkip;
  
  /**
   * Comes from the viewpagerdotsindicator library, so that library must be on the classpath for
   * the layout to inflate.
   */
  public final DotsIndicator layoutCircleIndicator;
  
  public final ViewPager viewpager;
  
  protected DialogTutorialBinding(Object bindingComponent, View root, int localFieldCount, TextView btnSkip, DotsIndicator layoutCircleIndicator, ViewPager viewpager) {
    super(bindingComponent, root, localFieldCount);
    this.btnSkip = btnSkip;
    this.layoutCircleIndicator = layoutCircleIndicator;
    this.viewpager = viewpager;
  }
  
  public static DialogTutorialBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  public static DialogTutorialBinding bind(View view, Object bindingComponent) {
    // Resolves the binding for R.layout.dialog_tutorial on this view and casts it. A view from
    // another layout makes the cast fail with ClassCastException.
    return (DialogTutorialBinding)bind(bindingComponent, view, R.layout.dialog_tutorial);
  }
  
  public static DialogTutorialBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  public static DialogTutorialBinding inflate(LayoutInflater inflater, Object bindingComponent) {
    // No parent is given, so the root's XML layout params are dropped. A dialog window usually
    // sizes its content anyway.
    return (DialogTutorialBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_tutorial, null, false, bindingComponent);
  }
  
  public static DialogTutorialBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  public static DialogTutorialBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object bindingComponent) {
    // With attachToParent false, the parent is used only to build the root's layout params, and
    // the view is returned unattached.
    return (DialogTutorialBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_tutorial, parent, attachToParent, bindingComponent);
  }
}
