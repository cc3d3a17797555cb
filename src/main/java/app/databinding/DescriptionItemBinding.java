/*
 * Concrete binding for a LinearLayout row with a title text and a pencil image; it hands both
 * views to FinanceDescItemBinding. mapBindings fills a three-slot array, with the root in slot 0
 * and the two id-mapped views in slots 1 and 2. The private constructor passes them on, tags the
 * root with this binding and invalidates. The dirty flags only record whether executeBindings has
 * run since the last invalidateAll, because no view is updated.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welvatia.groot.R;

public class DescriptionItemBinding extends FinanceDescItemBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  
  private long mDirtyFlags = -1L;
  
  private final LinearLayout mboundView0;
  
  // Maps view ids to their slot in the bindings array
  static {
    sViewsWithIds.put(R.id.desc_title, 1);
    sViewsWithIds.put(R.id.desc_pencil, 2);
  }
  
  public DescriptionItemBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  
  private DescriptionItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The pencil image from slot 2 is passed before the title text from slot 1, matching the
    // superclass's parameter order.
    super(bindingComponent, root, 0, (ImageView)bindings[2], (TextView)bindings[1]);
    this.mboundView0 = (LinearLayout)bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  
  /**
   * True from construction until executeBindings runs, and again after each invalidateAll.
   */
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
    return true;
  }
}
