/*
 * Declares six plain View fields for the fragment_input_survey layout, plus the static factories
 * that produce a HowToKnowBinding from it. FragmentInputSurveyBinding in this package extends this
 * class and supplies the views. The inflate overloads without a component fill in
 * DataBindingUtil's default and delegate to the deprecated ones, which pass
 * R.layout.fragment_input_survey to ViewDataBinding and cast the result.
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

public abstract class HowToKnowBinding extends ViewDataBinding {
  @NonNull
  public final View btnAds;

  @NonNull
  public final View btnEtc;

  @NonNull
  public final View btnFlyers;

  @NonNull
  public final View btnInternet;

  @NonNull
  public final View btnPlaystore;

  @NonNull
  public final View btnRecommend;

  /**
   * Fields are stored as plain View, so callers needing a specific widget type must cast. The
   * order btnAds to btnRecommend matches the slot order that FragmentInputSurveyBinding forwards.
   */
  protected HowToKnowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View btnAds, View btnEtc, View btnFlyers, View btnInternet, View btnPlaystore,
      View btnRecommend) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAds = btnAds;
    this.btnEtc = btnEtc;
    this.btnFlyers = btnFlyers;
    this.btnInternet = btnInternet;
    this.btnPlaystore = btnPlaystore;
    this.btnRecommend = btnRecommend;
  }

  @NonNull
  public static HowToKnowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HowToKnowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HowToKnowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout name differs from the class name, so anything that looks this binding up must use
    // fragment_input_survey.
    return (HowToKnowBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_input_survey, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HowToKnowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (HowToKnowBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_input_survey, null, false, component);
  }

  public static HowToKnowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HowToKnowBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that the view was inflated from fragment_input_survey.
    return (HowToKnowBinding) ViewDataBinding.bind(component, view, R.layout.fragment_input_survey);
  }
}
