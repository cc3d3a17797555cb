/*
 * Concrete binding for the admin question layout. It maps the root plus three views into a
 * four-slot array, passes slots 1 to 3 to the parent and keeps slot 0 as rootLayout. setVariable
 * routes variable id 2 to setBoardList, which stores the list in mBoardList, and executeBindings
 * only clears dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welvatia.groot.R;
import java.util.List;
import records.ContactRecord;

public class AdminQuestionBindingImpl extends AdminQuestionBinding {

  @Nullable
  private static final IncludedLayouts includes = null;

  @Nullable
  private static final SparseIntArray viewIds;
  static {
    // Slots 1, 2 and 3 for btn_back, layout_swipe_refresh and recycler_view must match the cast
    // indexes in the private constructor.
    viewIds = new SparseIntArray();
    viewIds.put(R.id.btn_back, 1);
    viewIds.put(R.id.layout_swipe_refresh, 2);
    viewIds.put(R.id.recycler_view, 3);
  }
  // views
  @NonNull
  private final View rootLayout;
  // all flags start out dirty
  private long dirtyFlags = -1L;

  public AdminQuestionBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // The count 4 is the root slot plus the three ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewIds));
  }
  private AdminQuestionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindingLocalizables) {
    super(bindingComponent, root, 0
        , (View) bindingLocalizables[1]
        , (SwipeRefreshLayout) bindingLocalizables[2]
        , (RecyclerView) bindingLocalizables[3]
        );
    this.rootLayout = (View) bindingLocalizables[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        // Uses bit 0x2; hasPendingBindings checks only for nonzero, so any set bit counts as
        // pending.
        dirtyFlags = 0x2L;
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Id 2 selects boardList; for any other id the method returns false, telling the caller the
    // variable was not taken. With id 2, a value that is not a List throws ClassCastException at
    // the cast.
    if (2 == variableId) {
      setBoardList((List<ContactRecord>) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setBoardList(@Nullable List<ContactRecord> BoardList) {
    // Stores the reference as given, which getBoardList then returns.
    this.mBoardList = BoardList;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
        dirtyFlags = 0x0L;
    }
  }
}
