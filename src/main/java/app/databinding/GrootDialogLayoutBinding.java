/*
 * Exposes the eight views of a dialog layout as final fields that a subclass sets through the
 * protected constructor: two Buttons, a LinearLayout, a ListView, a ScrollView, an ImageView and
 * two TextViews. Each bind or inflate overload without a component adds DataBindingUtil's default
 * component and forwards to a deprecated overload. That overload passes the layout id to
 * ViewDataBinding and casts the result back to this class.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welvatia.groot.R;

public abstract class GrootDialogLayoutBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonDialogCancel;

  @NonNull
  public final Button buttonDialogOk;

  @NonNull
  public final LinearLayout dialogBtnLayout;

  @NonNull
  public final ListView dialogListLayout;

  @NonNull
  public final ScrollView dialogScrollLayout;

  @NonNull
  public final ImageView messageImg;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView textDialogTitle;

  /**
   * Fields are assigned in parameter order. The two Buttons share a type, as do the two TextViews,
   * so a subclass that swaps buttonDialogCancel with buttonDialogOk, or messageText with
   * textDialogTitle, still compiles but wires each view to the wrong field.
   */
  protected GrootDialogLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonDialogCancel, Button buttonDialogOk, LinearLayout dialogBtnLayout,
      ListView dialogListLayout, ScrollView dialogScrollLayout, ImageView messageImg,
      TextView messageText, TextView textDialogTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonDialogCancel = buttonDialogCancel;
    this.buttonDialogOk = buttonDialogOk;
    this.dialogBtnLayout = dialogBtnLayout;
    this.dialogListLayout = dialogListLayout;
    this.dialogScrollLayout = dialogScrollLayout;
    this.messageImg = messageImg;
    this.messageText = messageText;
    this.textDialogTitle = textDialogTitle;
  }

  @NonNull
  public static GrootDialogLayoutBinding bind(@NonNull View view) {
    // Uses DataBindingUtil's default component, the usual choice when no custom component is set
    // up.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GrootDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the dialog tree comes back
    // unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GrootDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the top view's layout parameters are not resolved against any
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GrootDialogLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the layout id belonging to this binding type.
    return (GrootDialogLayoutBinding)bind(component, view, R.layout.groot_dialog_layout);
  }

  @Deprecated
  @NonNull
  public static GrootDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The inflate overloads end either here or in the two-argument component form below. Both hand
    // this layout id to inflateInternal.
    return (GrootDialogLayoutBinding)inflateInternal(inflater, R.layout.groot_dialog_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static GrootDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with root null and attachToRoot false.
    return (GrootDialogLayoutBinding)inflateInternal(inflater, R.layout.groot_dialog_layout, null, false, component);
  }
}
