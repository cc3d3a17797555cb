/*
 * Concrete binding for dialog_calendar_memo_layout. mapBindings fills a five-slot array from the
 * inflated tree, with the root LinearLayout in slot 0 and the four ids of sViewsWithIds in slots 1
 * to 4. The private constructor passes those slots to the parent in alphabetical field order.
 * Since nothing is bound, a rebind only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welvatia.groot.R;

public class DialogCalendarMemoLayoutBindingImpl extends DialogCalendarMemoLayoutBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slot numbers here fix the indices read in the private constructor; adding an id means raising
   * the 5 given to mapBindings as well.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.btn_close, 1);
    sViewsWithIds.put(R.id.edittext_memo_title, 2);
    sViewsWithIds.put(R.id.edittext_memo_content, 3);
    sViewsWithIds.put(R.id.save_btn, 4);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;

  public DialogCalendarMemoLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private DialogCalendarMemoLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Order example: edittextMemoContent receives bindings[3] and edittextMemoTitle receives
    // bindings[2], matching R.id.edittext_memo_content mapped to 3 and R.id.edittext_memo_title
    // mapped to 2.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.EditText) bindings[3]
        , (android.widget.EditText) bindings[2]
        , (android.widget.TextView) bindings[4]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Drops the root's tag before setRootTag stores this binding there, so the view can later be
    // resolved back to this object.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Starts with a pending rebind so the first frame runs executeBindings once.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Single bit set; the only test of the flag elsewhere is nonzero versus zero.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Accepts every variable id and keeps nothing.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // False for all fields, since none is registered.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the flag is all a rebind does here.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
