/*
 * Gives typed access to three TextViews of the layout_pdf_detail_driving_page layout (tvDateValue,
 * tvDistanceValue and tvTimeValue) and creates bindings for it. All static factories resolve to
 * that layout id. The overloads without a component fetch DataBindingUtil.getDefaultComponent()
 * and forward to the deprecated ones, which call ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind and cast the result. A subclass passes the located views to the protected
 * constructor.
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

public abstract class LayoutPdfDetailDrivingPageBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvDateValue;

  @NonNull
  public final TextView tvDistanceValue;

  @NonNull
  public final TextView tvTimeValue;

  protected LayoutPdfDetailDrivingPageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvDateValue, TextView tvDistanceValue, TextView tvTimeValue) {
    // All three parameters are TextViews, so a subclass passing them out of order compiles but
    // binds the date, distance and time fields to the wrong views.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDateValue = tvDateValue;
    this.tvDistanceValue = tvDistanceValue;
    this.tvTimeValue = tvTimeValue;
  }

  @NonNull
  public static LayoutPdfDetailDrivingPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutPdfDetailDrivingPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false; the root stays detached until the caller
    // attaches it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPdfDetailDrivingPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (LayoutPdfDetailDrivingPageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_pdf_detail_driving_page, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutPdfDetailDrivingPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (LayoutPdfDetailDrivingPageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_pdf_detail_driving_page, null, false, component);
  }

  public static LayoutPdfDetailDrivingPageBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout instead of inflating a new tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutPdfDetailDrivingPageBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutPdfDetailDrivingPageBinding) ViewDataBinding.bind(component, view, R.layout.layout_pdf_detail_driving_page);
  }
}
