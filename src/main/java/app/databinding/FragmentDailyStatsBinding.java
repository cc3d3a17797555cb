/*
 * Gives typed access to the eight views of fragment_daily_stats: prev and next ImageViews, a date
 * TextView, a TextView named btnDownload, a BaseRecyclerView, a TextView named emptyView, a
 * FrameLayout and an AdView. The static factories pass the fragment_daily_stats id to
 * ViewDataBinding and cast the binding it returns. The found views enter through the protected
 * constructor and stay in final fields. Overloads with no component argument use DataBindingUtil's
 * default component.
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
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.AdView;
import com.welvatia.groot.R;
import com.welvatia.thanos.base.BaseRecyclerView;

public abstract class FragmentDailyStatsBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adFramelayout;

  @NonNull
  public final AdView adView;

  @NonNull
  public final TextView btnDownload;

  @NonNull
  public final TextView calendarDateDisplay;

  @NonNull
  public final ImageView calendarNextButton;

  @NonNull
  public final ImageView calendarPrevButton;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final BaseRecyclerView recyclerView;

  /**
   * Views arrive in alphabetical field order, from adFramelayout to recyclerView, not in the order
   * of their slots.
   */
  protected FragmentDailyStatsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adFramelayout, AdView adView, TextView btnDownload, TextView calendarDateDisplay,
      ImageView calendarNextButton, ImageView calendarPrevButton, TextView emptyView,
      BaseRecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adFramelayout = adFramelayout;
    this.adView = adView;
    this.btnDownload = btnDownload;
    this.calendarDateDisplay = calendarDateDisplay;
    this.calendarNextButton = calendarNextButton;
    this.calendarPrevButton = calendarPrevButton;
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentDailyStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A fragment usually passes its container with attachToRoot false, since attaching the view is
    // left to the fragment framework.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDailyStatsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the tree must be added to a container by the caller.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDailyStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_daily_stats and casts the binding the base class returns for that id.
    return (FragmentDailyStatsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_daily_stats, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentDailyStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentDailyStatsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_daily_stats, null, false, component);
  }

  public static FragmentDailyStatsBinding bind(@NonNull View view) {
    // view should be the root of a tree inflated from fragment_daily_stats.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDailyStatsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentDailyStatsBinding)bind(component, view, R.layout.fragment_daily_stats);
  }
}
