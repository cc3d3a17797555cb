/*
 * Declares the typed view handle for the dialog_today_report_layout layout. It exposes ten views,
 * all assigned once by the protected constructor: one FrameLayout, two LinearLayouts, two
 * ImageViews, a FragmentContainerView and four TextViews. The reportMap field gives access to the
 * container view only; any fragment inside it must be looked up through a FragmentManager. Every
 * static bind and inflate overload resolves to inflateInternal or the base bind with that one
 * layout id, and the non-deprecated forms supply the default binding component.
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
import androidx.fragment.app.FragmentContainerView;

import com.welvatia.groot.R;

public abstract class TodayReportDialogBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adFramelayout;

  @NonNull
  public final LinearLayout captureLayout;

  @NonNull
  public final ImageView captureMapLayout;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final FragmentContainerView reportMap;

  @NonNull
  public final TextView textDialogTitle;

  @NonNull
  public final LinearLayout todayReportMsg;

  @NonNull
  public final TextView todayReportMsgDistance;

  @NonNull
  public final TextView todayReportMsgIncome;

  @NonNull
  public final TextView todayReportMsgWorkingtime;

  /**
   * The same-typed groups (two LinearLayouts, two ImageViews, four TextViews) still compile if
   * reordered within a group. The subclass's arguments must therefore match this list exactly, or
   * fields will point at the wrong views.
   */
  protected TodayReportDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adFramelayout, LinearLayout captureLayout, ImageView captureMapLayout,
      ImageView closeBtn, FragmentContainerView reportMap, TextView textDialogTitle,
      LinearLayout todayReportMsg, TextView todayReportMsgDistance,
      TextView todayReportMsgIncome, TextView todayReportMsgWorkingtime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adFramelayout = adFramelayout;
    this.captureLayout = captureLayout;
    this.captureMapLayout = captureMapLayout;
    this.closeBtn = closeBtn;
    this.reportMap = reportMap;
    this.textDialogTitle = textDialogTitle;
    this.todayReportMsg = todayReportMsg;
    this.todayReportMsgDistance = todayReportMsgDistance;
    this.todayReportMsgIncome = todayReportMsgIncome;
    this.todayReportMsgWorkingtime = todayReportMsgWorkingtime;
  }

  @NonNull
  public static TodayReportDialogBinding bind(@NonNull View view) {
    // The default component is null unless DataBindingUtil.setDefaultComponent installed one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TodayReportDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Only the parent, the attach choice and the component vary; the layout id is always
    // dialog_today_report_layout.
    return ViewDataBinding.<TodayReportDialogBinding>inflateInternal(inflater, R.layout.dialog_today_report_layout, root, attachToRoot, component);
  }

  @NonNull
  public static TodayReportDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TodayReportDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Ends in the deprecated two-argument form, so the root has no parent and is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TodayReportDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // For a dialog, the caller typically hands getRoot() to the dialog as its content, because
    // nothing attaches it here.
    return ViewDataBinding.<TodayReportDialogBinding>inflateInternal(inflater, R.layout.dialog_today_report_layout, null, false, component);
  }

  @Deprecated
  @NonNull
  public static TodayReportDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of a dialog_today_report_layout tree.
    return (TodayReportDialogBinding)bind(component, view, R.layout.dialog_today_report_layout);
  }
}
