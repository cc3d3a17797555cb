/*
 * Typed access to the activity_calendar layout's CalendarView and GrootToolbar, both fixed at
 * construction. The static inflate methods create the views and the binding at once from
 * R.layout.activity_calendar, with the shorter forms taking the component from DataBindingUtil.
 * bind wraps a view already inflated from that layout.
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
import com.welvatia.groot.calendar.CalendarView;
import com.welvatia.groot.ui.GrootToolbar;

public abstract class ActivityCalendarBinding extends ViewDataBinding {
  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final GrootToolbar toolbar;

  /**
   * Views arrive in the order calendarView then toolbar, and both are kept in final non-null
   * fields.
   */
  protected ActivityCalendarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CalendarView calendarView, GrootToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.calendarView = calendarView;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the layout is inflated detached, and its root layout params are not resolved
    // against any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityCalendarBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_calendar, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityCalendarBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_calendar, null, false, component);
  }

  public static ActivityCalendarBinding bind(@NonNull View view) {
    // The component is whatever DataBindingUtil holds as default at call time, which may be null.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCalendarBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_calendar.
    return (ActivityCalendarBinding) ViewDataBinding.bind(component, view, R.layout.activity_calendar);
  }
}
