/*
 * Exposes typed, non-null references to the views of dialog_cargo_driving_layout: close, date and
 * direct controls, a date display with previous and next images, a delete control, an empty-state
 * layout and a RecyclerView. An instance comes either from a static inflate overload or from bind
 * on an already-inflated root. The overloads without a component argument pass DataBindingUtil's
 * default component to the deprecated overloads, which call ViewDataBinding with the layout id.
 * The constructor is protected, so a concrete subclass finds the views and hands them in.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welvatia.groot.R;

public abstract class DialogCargoDrivingBinding extends ViewDataBinding {
  // views
  @NonNull
  public final ImageView btnClose;
  @NonNull
  public final ImageView btnDate;
  @NonNull
  public final LinearLayout btnDirect;
  @NonNull
  public final TextView calendarDateDisplay;
  @NonNull
  public final ImageView calendarNextButton;
  @NonNull
  public final ImageView calendarPrevButton;
  @NonNull
  public final TextView deleteMemoBtn;
  @NonNull
  public final LinearLayout layoutCalendarDateDisplay;
  @NonNull
  public final LinearLayout layoutEmpty;
  @NonNull
  public final RecyclerView recyclerDrivingView;

  /**
   * Keeps each passed view in a final field; the parameter order is what a subclass must follow
   * when passing its cast views, and the three ImageView parameters would compile in any order.
   */
  protected DialogCargoDrivingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull ImageView btnClose, @NonNull ImageView btnDate, @NonNull LinearLayout btnDirect,
      @NonNull TextView calendarDateDisplay, @NonNull ImageView calendarNextButton,
      @NonNull ImageView calendarPrevButton, @NonNull TextView deleteMemoBtn,
      @NonNull LinearLayout layoutCalendarDateDisplay, @NonNull LinearLayout layoutEmpty,
      @NonNull RecyclerView recyclerDrivingView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnDate = btnDate;
    this.btnDirect = btnDirect;
    this.calendarDateDisplay = calendarDateDisplay;
    this.calendarNextButton = calendarNextButton;
    this.calendarPrevButton = calendarPrevButton;
    this.deleteMemoBtn = deleteMemoBtn;
    this.layoutCalendarDateDisplay = layoutCalendarDateDisplay;
    this.layoutEmpty = layoutEmpty;
    this.recyclerDrivingView = recyclerDrivingView;
  }

  @NonNull
  public static DialogCargoDrivingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing a parent as root lets the inflated root take its layout params from it; attachToRoot
    // decides whether the view is also added to that parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogCargoDrivingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCargoDrivingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both deprecated inflate overloads use R.layout.dialog_cargo_driving_layout, so the view tree
    // matches the fields declared here.
    return ViewDataBinding.<DialogCargoDrivingBinding>inflateInternal(inflater, R.layout.dialog_cargo_driving_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogCargoDrivingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as above with no parent, so the root is left unattached and gets no container layout
    // params.
    return ViewDataBinding.<DialogCargoDrivingBinding>inflateInternal(inflater, R.layout.dialog_cargo_driving_layout, null, false, component);
  }

  public static DialogCargoDrivingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCargoDrivingBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses an inflated view instead of inflating a new one; the result is cast to this type.
    return (DialogCargoDrivingBinding)bind(component, view, R.layout.dialog_cargo_driving_layout);
  }
}
