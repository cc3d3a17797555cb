/*
 * Exposes the three views of the dialog_make_pdf layout, an ImageView, a LinearLayout and a
 * TextView, as final fields that a subclass sets through the protected constructor. Each bind or
 * inflate overload without a component adds DataBindingUtil's default component and forwards to a
 * deprecated overload. That overload passes R.layout.dialog_make_pdf to ViewDataBinding and casts
 * the result to this class.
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

import com.welvatia.groot.R;

public abstract class DialogMakePdfBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnDownload;

  @NonNull
  public final LinearLayout layoutPdf;

  @NonNull
  public final TextView tvTicketName;

  /**
   * The three view parameters all have different types, so passing them in the wrong order fails
   * to compile instead of silently swapping fields.
   */
  protected DialogMakePdfBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnDownload, LinearLayout layoutPdf, TextView tvTicketName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDownload = btnDownload;
    this.layoutPdf = layoutPdf;
    this.tvTicketName = tvTicketName;
  }

  @NonNull
  public static DialogMakePdfBinding bind(@NonNull View view) {
    // Uses the default component from DataBindingUtil.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogMakePdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Calling this with root null and attachToRoot false behaves the same as the one-argument
    // form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogMakePdfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogMakePdfBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on this layout id belonging to this binding type.
    return (DialogMakePdfBinding)bind(component, view, R.layout.dialog_make_pdf);
  }

  @Deprecated
  @NonNull
  public static DialogMakePdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (DialogMakePdfBinding)inflateInternal(inflater, R.layout.dialog_make_pdf, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogMakePdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the dialog's top view comes back unattached.
    return (DialogMakePdfBinding)inflateInternal(inflater, R.layout.dialog_make_pdf, null, false, component);
  }
}
