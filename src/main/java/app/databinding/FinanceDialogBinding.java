/*
 * Exposes the views of the dialog_finance_layout layout as public final fields and offers static
 * factories that inflate that layout or bind to it. The fields cover memo and monitor inputs, a
 * GridView, eleven TextViews named financeInputMoneyC, financeInputMoneyCashDot and T0 to T9, card
 * and cash selectors with their icons and labels, and the preBtn and nextBtn TextViews. A concrete
 * subclass finds the views and hands them to the protected constructor, which is the only place
 * the fields get values. Callers read the fields directly, and the class keeps no other state and
 * runs no logic.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welvatia.groot.R;

public abstract class FinanceDialogBinding extends ViewDataBinding {
  @NonNull
  public final EditText editMemo;

  @NonNull
  public final GridView financeInputDescGric;

  @NonNull
  public final LinearLayout financeInputDescLayout;

  @NonNull
  public final TextView financeInputMoneyC;

  /**
   * financeInputMoneyCashDot and financeInputMoneyCashT0 to T9 are separate fields with no array
   * over them. Code that treats them as a set has to list every field itself.
   */
  @NonNull
  public final TextView financeInputMoneyCashDot;

  @NonNull
  public final TextView financeInputMoneyCashT0;

  @NonNull
  public final TextView financeInputMoneyCashT1;

  @NonNull
  public final TextView financeInputMoneyCashT2;

  @NonNull
  public final TextView financeInputMoneyCashT3;

  @NonNull
  public final TextView financeInputMoneyCashT4;

  @NonNull
  public final TextView financeInputMoneyCashT5;

  @NonNull
  public final TextView financeInputMoneyCashT6;

  @NonNull
  public final TextView financeInputMoneyCashT7;

  @NonNull
  public final TextView financeInputMoneyCashT8;

  @NonNull
  public final TextView financeInputMoneyCashT9;

  @NonNull
  public final LinearLayout financeInputMoneyLayout;

  /**
   * Card and cash each come as a LinearLayout (financeInputSelectTypeCard/Cash), an ImageView
   * (imgFinanceInputSelectTypeCard/Cash) and a TextView (tvFinanceInputSelectTypeCard/Cash).
   * Changing how one type looks means touching all three fields.
   */
  @NonNull
  public final LinearLayout financeInputSelectTypeCard;

  @NonNull
  public final LinearLayout financeInputSelectTypeCash;

  @NonNull
  public final LinearLayout financeInputSelectTypeLayout;

  @NonNull
  public final TextView financeInputTitle;

  @NonNull
  public final EditText financeMonitorDescript;

  @NonNull
  public final EditText financeMonitorMoney;

  @NonNull
  public final ImageView financeMonitorMoneyType;

  @NonNull
  public final ImageView imgFinanceInputSelectTypeCard;

  @NonNull
  public final ImageView imgFinanceInputSelectTypeCash;

  @NonNull
  public final LinearLayout layoutBtns;

  @NonNull
  public final LinearLayout monitorLayout;

  /**
   * nextBtn and preBtn are typed as TextView, not Button. Any click handling is set on them as
   * plain views.
   */
  @NonNull
  public final TextView nextBtn;

  @NonNull
  public final TextView preBtn;

  @NonNull
  public final TextView tvFinanceInputSelectTypeCard;

  @NonNull
  public final TextView tvFinanceInputSelectTypeCash;

  /**
   * All 31 views arrive by position, and many share a type. A subclass that swaps two TextView
   * arguments still compiles but fills the wrong fields. The assignments below follow the
   * parameter order one for one.
   */
  protected FinanceDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editMemo, GridView financeInputDescGric, LinearLayout financeInputDescLayout,
      TextView financeInputMoneyC, TextView financeInputMoneyCashDot, TextView financeInputMoneyCashT0,
      TextView financeInputMoneyCashT1, TextView financeInputMoneyCashT2,
      TextView financeInputMoneyCashT3, TextView financeInputMoneyCashT4,
      TextView financeInputMoneyCashT5, TextView financeInputMoneyCashT6,
      TextView financeInputMoneyCashT7, TextView financeInputMoneyCashT8,
      TextView financeInputMoneyCashT9, LinearLayout financeInputMoneyLayout,
      LinearLayout financeInputSelectTypeCard, LinearLayout financeInputSelectTypeCash,
      LinearLayout financeInputSelectTypeLayout, TextView financeInputTitle,
      EditText financeMonitorDescript, EditText financeMonitorMoney,
      ImageView financeMonitorMoneyType, ImageView imgFinanceInputSelectTypeCard,
      ImageView imgFinanceInputSelectTypeCash, LinearLayout layoutBtns,
      LinearLayout monitorLayout, TextView nextBtn, TextView preBtn,
      TextView tvFinanceInputSelectTypeCard, TextView tvFinanceInputSelectTypeCash) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editMemo = editMemo;
    this.financeInputDescGric = financeInputDescGric;
    this.financeInputDescLayout = financeInputDescLayout;
    this.financeInputMoneyC = financeInputMoneyC;
    this.financeInputMoneyCashDot = financeInputMoneyCashDot;
    this.financeInputMoneyCashT0 = financeInputMoneyCashT0;
    this.financeInputMoneyCashT1 = financeInputMoneyCashT1;
    this.financeInputMoneyCashT2 = financeInputMoneyCashT2;
    this.financeInputMoneyCashT3 = financeInputMoneyCashT3;
    this.financeInputMoneyCashT4 = financeInputMoneyCashT4;
    this.financeInputMoneyCashT5 = financeInputMoneyCashT5;
    this.financeInputMoneyCashT6 = financeInputMoneyCashT6;
    this.financeInputMoneyCashT7 = financeInputMoneyCashT7;
    this.financeInputMoneyCashT8 = financeInputMoneyCashT8;
    this.financeInputMoneyCashT9 = financeInputMoneyCashT9;
    this.financeInputMoneyLayout = financeInputMoneyLayout;
    this.financeInputSelectTypeCard = financeInputSelectTypeCard;
    this.financeInputSelectTypeCash = financeInputSelectTypeCash;
    this.financeInputSelectTypeLayout = financeInputSelectTypeLayout;
    this.financeInputTitle = financeInputTitle;
    this.financeMonitorDescript = financeMonitorDescript;
    this.financeMonitorMoney = financeMonitorMoney;
    this.financeMonitorMoneyType = financeMonitorMoneyType;
    this.imgFinanceInputSelectTypeCard = imgFinanceInputSelectTypeCard;
    this.imgFinanceInputSelectTypeCash = imgFinanceInputSelectTypeCash;
    this.layoutBtns = layoutBtns;
    this.monitorLayout = monitorLayout;
    this.nextBtn = nextBtn;
    this.preBtn = preBtn;
    this.tvFinanceInputSelectTypeCard = tvFinanceInputSelectTypeCard;
    this.tvFinanceInputSelectTypeCash = tvFinanceInputSelectTypeCash;
  }

  @NonNull
  public static FinanceDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default DataBindingComponent and delegates to the four-argument form, so both
    // paths inflate the same dialog_finance_layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FinanceDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // The two-argument form passes a null root and attachToRoot false. The returned root view is
    // attached to nothing, so the caller must add it somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FinanceDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id picks which concrete binding the library builds. If root is non-null and
    // attachToRoot is false, root only supplies layout params.
    return ViewDataBinding.<FinanceDialogBinding>inflateInternal(inflater, R.layout.dialog_finance_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FinanceDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FinanceDialogBinding>inflateInternal(inflater, R.layout.dialog_finance_layout, null, false, component);
  }

  public static FinanceDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FinanceDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects view to be the root of a dialog_finance_layout inflation, and casts the returned
    // binding to this type.
    return (FinanceDialogBinding)bind(component, view, R.layout.dialog_finance_layout);
  }
}
