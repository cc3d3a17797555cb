/*
 * Exposes the nine views of the question item layout along with two binding variables, a
 * ContactRecord and a DateUtils, that a subclass stores. Setters are abstract so the concrete
 * binding decides what a change triggers, while the getters here return the protected fields. The
 * static inflate and bind overloads fill in DataBindingUtil's default component when none is given
 * and end in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.layout_question_item.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.base2.DateUtils;
import records.ContactRecord;
import com.welvatia.groot.R;

public abstract class QuestionItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnNotWorking;

  @NonNull
  public final TextView btnPenaltyFinish;

  @NonNull
  public final FrameLayout layoutAdminMenu;

  @NonNull
  public final TextView tvCompanyInfo;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvFinish;

  @NonNull
  public final TextView tvUserName;

  /**
   * Assigned only through setBoardData in a subclass; null until then, so getBoardData may return
   * null.
   */
  protected ContactRecord mBoardData;

  /**
   * Same null-until-set rule as mBoardData, assigned through setUtil.
   */
  protected DateUtils mUtil;

  /**
   * View parameters follow the alphabetical order of the field names; a subclass must supply them
   * in this order.
   */
  protected QuestionItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnNotWorking, TextView btnPenaltyFinish, FrameLayout layoutAdminMenu,
      TextView tvCompanyInfo, TextView tvContent, TextView tvDate, TextView tvEmail,
      TextView tvFinish, TextView tvUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNotWorking = btnNotWorking;
    this.btnPenaltyFinish = btnPenaltyFinish;
    this.layoutAdminMenu = layoutAdminMenu;
    this.tvCompanyInfo = tvCompanyInfo;
    this.tvContent = tvContent;
    this.tvDate = tvDate;
    this.tvEmail = tvEmail;
    this.tvFinish = tvFinish;
    this.tvUserName = tvUserName;
  }

  /**
   * The subclass also routes setVariable with id 1 here.
   */
  public abstract void setBoardData(@Nullable ContactRecord boardData);

  @Nullable
  public ContactRecord getBoardData() {
    return mBoardData;
  }

  /**
   * The subclass routes setVariable with id 3 here.
   */
  public abstract void setUtil(@Nullable DateUtils util);

  @Nullable
  public DateUtils getUtil() {
    return mUtil;
  }

  @NonNull
  public static QuestionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes root and attachToRoot through unchanged with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static QuestionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with a null parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QuestionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root; with a null root it stays detached.
    return (QuestionItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_question_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static QuestionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (QuestionItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_question_item, null, false, component);
  }

  public static QuestionItemBinding bind(@NonNull View view) {
    // For a view already inflated from layout_question_item.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QuestionItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (QuestionItemBinding) ViewDataBinding.bind(component, view, R.layout.layout_question_item);
  }
}
