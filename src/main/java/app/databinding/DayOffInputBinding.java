/*
 * Concrete binding for a layout rooted in a FrameLayout with previous and next controls plus
 * day-period buttons and values; it hands those views to DayoffDayTypeFragmentBinding. The public
 * constructor collects the root and seven id-mapped views into an eight-slot array through
 * mapBindings. The private constructor passes them on, clears the root's tag, sets this binding as
 * the root tag and invalidates. The binding keeps only dirty flags: executeBindings clears them
 * without touching any view, and setVariable accepts every id without storing anything.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welvatia.groot.R;

public class DayOffInputBinding extends DayoffDayTypeFragmentBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  
  /**
   * Initialised to -1 so the binding counts as pending before the first executeBindings.
   */
  private long mDirtyFlags = -1L;
  
  private final FrameLayout mboundView0;
  
  // Maps view ids to their slot in the bindings array
  static {
    sViewsWithIds.put(R.id.input_type_prev, 1);
    sViewsWithIds.put(R.id.corporate_day_period_spinner_layout, 2);
    sViewsWithIds.put(R.id.dayoff_day_period_btn, 3);
    sViewsWithIds.put(R.id.dayoff_day_period_value, 4);
    sViewsWithIds.put(R.id.dayoff_day_period_last_btn, 5);
    sViewsWithIds.put(R.id.dayoff_last_value, 6);
    sViewsWithIds.put(R.id.input_type_next, 7);
  }
  
  public DayOffInputBinding(DataBindingComponent bindingComponent, View root) {
    // 8 slots: slot 0 for the root FrameLayout and slots 1 to 7 from sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  
  private DayOffInputBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass's order. bindings[2], the
    // corporate_day_period_spinner_layout view, comes first, and bindings[1], input_type_prev,
    // comes last.
    super(bindingComponent, root, 0, (LinearLayout)bindings[2], (LinearLayout)bindings[3], (FrameLayout)bindings[5], (TextView)bindings[4], (TextView)bindings[6], (FrameLayout)bindings[7], (ImageView)bindings[1]);
    this.mboundView0 = (FrameLayout)bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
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
      this.mDirtyFlags = 1L;
    }
    requestRebind();
  }
  
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  
  public boolean setVariable(int variableId, Object variable) {
    // Returns true for any id, so callers see every variable as accepted although nothing is kept.
    return true;
  }
}
