/*
 * Concrete binding for a layout whose root is a FrameLayout holding a back button and five sign
 * and login text views; it passes those views to the AdminLoginBinding superclass. The public
 * constructor has mapBindings collect the root and the id-mapped views into a seven-slot array.
 * The private constructor hands them on, tags the root and calls invalidateAll. invalidateAll
 * marks the binding dirty and requests a rebind, and executeBindings then only clears the flags
 * without touching any view. setVariable accepts one variable id and forwards its value to
 * setBoardList.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welvatia.groot.R;

import java.util.List;

import records.ContactRecord;

public class AttendanceSignBinding extends AdminLoginBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  
  /**
   * Starts at -1, with all bits set, so hasPendingBindings reports true from construction until
   * executeBindings first runs.
   */
  private long mDirtyFlags = -1L;
  
  private final FrameLayout mboundView0;
  
  // Maps view ids to their slot in the bindings array
  static {
    sViewsWithIds.put(R.id.btn_back, 1);
    sViewsWithIds.put(R.id.tv_yesterday_sign, 2);
    sViewsWithIds.put(R.id.tv_today_sign, 3);
    sViewsWithIds.put(R.id.tv_week_sign, 4);
    sViewsWithIds.put(R.id.tv_today_login, 5);
    sViewsWithIds.put(R.id.tv_week_login, 6);
  }
  
  public AttendanceSignBinding(DataBindingComponent bindingComponent, View root) {
    // 7 is the array size: slot 0 for the root plus slots 1 to 6 from sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  
  private AttendanceSignBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are passed in the superclass's parameter order, not slot order. For example,
    // bindings[5], the tv_today_login view, goes second, right after the back button from slot 1.
    super(bindingComponent, root, 0, (FrameLayout)bindings[1], (TextView)bindings[5], (TextView)bindings[3], (TextView)bindings[6], (TextView)bindings[4], (TextView)bindings[2]);
    this.mboundView0 = (FrameLayout)bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Called last, so the flags are set and a rebind is queued only after every field has been
    // assigned.
    invalidateAll();
  }
  
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.mDirtyFlags != 0L)
        return true; 
      return false;
    } 
  }
  
  protected void executeBindings() {
    synchronized (this) {
      this.mDirtyFlags = 0L;
    }
  }
  
  public void invalidateAll() {
    synchronized (this) {
      this.mDirtyFlags = 2L;
    }
    requestRebind();
  }
  
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  
  public void setBoardList(List<ContactRecord> boardList) {
    this.boardList = boardList;
  }
  
  public boolean setVariable(int variableId, Object variable) {
    boolean bool;
    if (2 == variableId) {
      // A value that is not a List throws ClassCastException here instead of making setVariable
      // return false.
      setBoardList((List)variable);
      bool = true;
    } else {
      bool = false;
    }
    return bool;
  }
}
