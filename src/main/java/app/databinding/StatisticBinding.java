/*
 * Declares the typed view handle for the activity_statistic layout: a TabLayout, a GrootToolbar
 * and a CustomViewPager, each set once by the protected constructor. Each bind and inflate
 * overload reaches either inflateInternal or the base bind with that single layout id. The
 * non-deprecated forms pass DataBindingUtil's default component, and the deprecated ones take it
 * from the caller.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.welvatia.groot.R;
import com.welvatia.groot.ui.CustomViewPager;
import com.welvatia.groot.ui.GrootToolbar;

public abstract class StatisticBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final GrootToolbar toolbar;

  @NonNull
  public final CustomViewPager viewpager;

  /**
   * The three parameters all have distinct types, so a subclass passing them in the wrong order
   * would fail at compile time.
   */
  protected StatisticBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tabs, GrootToolbar toolbar, CustomViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabs = tabs;
    this.toolbar = toolbar;
    this.viewpager = viewpager;
  }

  @NonNull
  public static StatisticBinding bind(@NonNull View view) {
    // The default component is null unless one was set through
    // DataBindingUtil.setDefaultComponent.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StatisticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed, so only the parent, the attach choice and the component come from
    // the caller.
    return ViewDataBinding.<StatisticBinding>inflateInternal(inflater, R.layout.activity_statistic, root, attachToRoot, component);
  }

  @NonNull
  public static StatisticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, but with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static StatisticBinding inflate(@NonNull LayoutInflater inflater) {
    // Ends in the deprecated two-argument form, with no parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StatisticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a detached root that the caller, for example an activity via setContentView, must
    // place itself.
    return ViewDataBinding.<StatisticBinding>inflateInternal(inflater, R.layout.activity_statistic, null, false, component);
  }

  @Deprecated
  @NonNull
  public static StatisticBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an activity_statistic tree.
    return (StatisticBinding)bind(component, view, R.layout.activity_statistic);
  }
}
