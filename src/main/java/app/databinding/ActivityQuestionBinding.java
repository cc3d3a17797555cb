/*
 * Exposes the toolbar of the question screen and static factories for R.layout.activity_question.
 * Component-less overloads pass DataBindingUtil's default component to the deprecated overloads.
 * Those either inflate the layout through ViewDataBinding.inflateInternal or attach to an existing
 * view through ViewDataBinding.bind, then cast the result to this type.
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
import com.welvatia.groot.ui.GrootToolbar;

public abstract class ActivityQuestionBinding extends ViewDataBinding {
  @NonNull
  public final GrootToolbar toolbar;

  /**
   * A subclass supplies the toolbar view; component, root and local field count go to
   * ViewDataBinding unchanged.
   */
  protected ActivityQuestionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GrootToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Lets the caller pick the parent and whether the inflated root is attached to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds only if the runtime maps activity_question to a subclass of this type.
    return (ActivityQuestionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_question, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityQuestionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_question, null, false, component);
  }

  public static ActivityQuestionBinding bind(@NonNull View view) {
    // Binds to an already inflated view, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityQuestionBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityQuestionBinding) ViewDataBinding.bind(component, view, R.layout.activity_question);
  }
}
