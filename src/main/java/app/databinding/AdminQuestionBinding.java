/*
 * Abstract binding for the admin question screen. It holds three view references, a back button
 * view, a SwipeRefreshLayout and a RecyclerView, plus a list of ContactRecord kept in mBoardList.
 * Subclasses decide how setBoardList stores a new list; getBoardList returns whatever is currently
 * in the field, and that is null until a subclass assigns it. Static factories inflate or bind
 * R.layout.activity_admin_question through ViewDataBinding and cast the result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welvatia.groot.R;
import java.util.List;
import records.ContactRecord;

public abstract class AdminQuestionBinding extends ViewDataBinding {
  @NonNull
  public final View btnBack;

  @NonNull
  public final SwipeRefreshLayout layoutSwipeRefresh;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Protected so the concrete subclass can assign it inside setBoardList.
   */
  protected List<ContactRecord> mBoardList;

  /**
   * The three view arguments map onto btnBack, layoutSwipeRefresh and recyclerView in this order.
   */
  protected AdminQuestionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View btnBack, SwipeRefreshLayout layoutSwipeRefresh, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.layoutSwipeRefresh = layoutSwipeRefresh;
    this.recyclerView = recyclerView;
  }

  /**
   * Implemented by the concrete binding; a null list is allowed.
   */
  public abstract void setBoardList(@Nullable List<ContactRecord> boardList);

  @Nullable
  public List<ContactRecord> getBoardList() {
    return mBoardList;
  }

  @NonNull
  public static AdminQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdminQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdminQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (AdminQuestionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_admin_question, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AdminQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with no attaching returns a detached root.
    return (AdminQuestionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_admin_question, null, false, component);
  }

  public static AdminQuestionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdminQuestionBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding the runtime returns for this view and layout.
    return (AdminQuestionBinding) ViewDataBinding.bind(component, view, R.layout.activity_admin_question);
  }
}
