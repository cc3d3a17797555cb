/*
 * Concrete binding for the question item layout: mapBindings fills ten slots from viewIds, the
 * constructor casts them for the QuestionItemBinding fields, and setVariable routes two numeric
 * ids to setUtil and setBoardData. Those setters only store the value and executeBindings only
 * clears dirtyFlags, so no view is updated from the stored data inside this class.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.base2.DateUtils;
import records.ContactRecord;
import com.welvatia.groot.R;

public class QuestionItemBindingImpl extends QuestionItemBinding {

  @Nullable
  private static final IncludedLayouts includes = null;

  @Nullable
  private static final SparseIntArray viewIds;
  static {
    viewIds = new SparseIntArray();
    viewIds.put(R.id.tv_finish, 1);
    viewIds.put(R.id.tv_date, 2);
    viewIds.put(R.id.tv_user_name, 3);
    viewIds.put(R.id.tv_email, 4);
    viewIds.put(R.id.tv_content, 5);
    viewIds.put(R.id.tv_company_info, 6);
    viewIds.put(R.id.layout_admin_menu, 7);
    viewIds.put(R.id.btn_not_working, 8);
    // btn_penalty_finish is slot 9, the highest, which sets the array size of 10 below.
    viewIds.put(R.id.btn_penalty_finish, 9);
  }
  // views
  @NonNull
  private final LinearLayout rootLayout;
  // all flags start out dirty
  private long dirtyFlags = -1L;

  public QuestionItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includes, viewIds));
  }
  private QuestionItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindingLocalizables) {
    // Order follows the base parameters, so btn_not_working (slot 8) comes first and tv_user_name
    // (slot 3) last.
    super(bindingComponent, root, 0
        , (TextView) bindingLocalizables[8]
        , (TextView) bindingLocalizables[9]
        , (FrameLayout) bindingLocalizables[7]
        , (TextView) bindingLocalizables[6]
        , (TextView) bindingLocalizables[5]
        , (TextView) bindingLocalizables[2]
        , (TextView) bindingLocalizables[4]
        , (TextView) bindingLocalizables[1]
        , (TextView) bindingLocalizables[3]
        );
    // Slot 0 is the only index absent from viewIds; it is kept privately as the root.
    this.rootLayout = (LinearLayout) bindingLocalizables[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        // Uses 0x4 rather than 1 to mark everything dirty; hasPendingBindings only tests for
        // nonzero, so either works there.
        dirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Example: setVariable(3, utils) casts to DateUtils, stores it in mUtil and returns true; an
    // object of another type throws ClassCastException, while null is stored as is.
    if (3 == variableId) {
      setUtil((DateUtils) variable);
    }
    else if (1 == variableId) {
      setBoardData((ContactRecord) variable);
    }
    else {
      // Any other id, such as 2, leaves both fields unchanged and returns false.
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setBoardData(@Nullable ContactRecord BoardData) {
    // Stores the reference only; dirtyFlags is not touched and no rebind is requested.
    this.mBoardData = BoardData;
  }

  @Override
  public void setUtil(@Nullable DateUtils Util) {
    // Same as setBoardData: assignment only, no rebind.
    this.mUtil = Util;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
        // Clears the pending state without reading mBoardData or mUtil.
        dirtyFlags = 0x0L;
    }
    // Don't execute any bindings
  }
}
