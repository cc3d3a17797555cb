/*
 * Gives typed access to four views of activity_notice_layout: a Button, a LinearLayout, a
 * BaseRecyclerView and a GrootToolbar. Every static factory ends in
 * ViewDataBinding.inflateInternal or the base bind with the activity_notice_layout id, and the
 * binding that comes back is cast to this type. The views reach the protected constructor already
 * found and are stored as final fields. Overloads without a component argument pass
 * DataBindingUtil's default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welvatia.groot.R;
import com.welvatia.groot.ui.GrootToolbar;
import com.welvatia.thanos.base.BaseRecyclerView;

public abstract class ActivityNoticeLayoutBinding extends ViewDataBinding {
  @NonNull
  public final Button btnDownload;

  @NonNull
  public final LinearLayout layoutEmpty;

  @NonNull
  public final BaseRecyclerView recyclerView;

  @NonNull
  public final GrootToolbar toolbar;

  /**
   * Subclasses pass the views in the order of these parameters, which is alphabetical by field
   * name and not the order of the slots in the views array.
   */
  protected ActivityNoticeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnDownload, LinearLayout layoutEmpty, BaseRecyclerView recyclerView,
      GrootToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDownload = btnDownload;
    this.layoutEmpty = layoutEmpty;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityNoticeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null; then attachToRoot has nothing to attach to.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityNoticeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNoticeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityNoticeLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_notice_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityNoticeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The detached tree gets no layout parameters from a container, so the caller must add it to a
    // parent itself.
    return (ActivityNoticeLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_notice_layout, null, false, component);
  }

  public static ActivityNoticeLayoutBinding bind(@NonNull View view) {
    // Looks up or creates the binding for a view already inflated from activity_notice_layout.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNoticeLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityNoticeLayoutBinding)bind(component, view, R.layout.activity_notice_layout);
  }
}
