/*
 * Binds the memo dialog layout by mapping seven view ids plus the root into an eight-slot array
 * and handing the cast views to MemoDialogBinding. The root LinearLayout is kept privately, and
 * with no variables the only work after construction is setting and clearing dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.welvatia.groot.R;

public class MemoDialogBindingImpl extends MemoDialogBinding {

  @Nullable
  private static final IncludedLayouts includes = null;

  @Nullable
  private static final SparseIntArray viewIds;
  static {
    viewIds = new SparseIntArray();
    viewIds.put(R.id.btn_close, 1);
    viewIds.put(R.id.memo_title, 2);
    viewIds.put(R.id.memo_message, 3);
    viewIds.put(R.id.modify_btn, 4);
    viewIds.put(R.id.delete_memo_btn, 5);
    viewIds.put(R.id.delete_btn, 6);
    // delete_modify_btn takes slot 7, cast to ImageView as the fourth view argument.
    viewIds.put(R.id.delete_modify_btn, 7);
  }
  // views
  @NonNull
  private final LinearLayout rootLayout;
  // all flags start out dirty
  private long dirtyFlags = -1L;

  public MemoDialogBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Eight slots: the root plus seven ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewIds));
  }
  private MemoDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindingLocalizables) {
    // LinearLayout appears at slots 6 and 4 and ImageView at 1, 5 and 7, so a wrong index here
    // would compile and silently swap views.
    super(bindingComponent, root, 0
        , (ImageView) bindingLocalizables[1]
        , (LinearLayout) bindingLocalizables[6]
        , (ImageView) bindingLocalizables[5]
        , (ImageView) bindingLocalizables[7]
        , (TextView) bindingLocalizables[3]
        , (TextView) bindingLocalizables[2]
        , (LinearLayout) bindingLocalizables[4]
        );
    this.rootLayout = (LinearLayout) bindingLocalizables[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Schedules the first bind pass once the views are in place.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        // Nonzero means pending; only executeBindings sets it back to zero.
        dirtyFlags = 0x1L;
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
      // No variables are declared, yet every call reports success.
      return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so every change notification is ignored.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
        dirtyFlags = 0x0L;
    }
    // Don't execute any bindings
  }
}
