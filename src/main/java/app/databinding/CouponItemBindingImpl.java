/*
 * Binds the coupon item layout: the static viewIds table tells mapBindings which array slot each
 * view id fills, and the private constructor casts those slots and hands them to the
 * CouponItemBinding base. No variables or expressions are bound, so dirtyFlags is the only state;
 * invalidateAll sets it and executeBindings clears it.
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

public class CouponItemBindingImpl extends CouponItemBinding {

  @Nullable
  private static final IncludedLayouts includes = null;

  @Nullable
  private static final SparseIntArray viewIds;
  static {
    viewIds = new SparseIntArray();
    // Slot numbers here must match the indexes the constructor reads; for example btn_use_coupon
    // goes to slot 6, which is cast to TextView and passed as the first view argument.
    viewIds.put(R.id.layout_bg, 1);
    viewIds.put(R.id.img_coupon, 2);
    viewIds.put(R.id.tv_coupon_title, 3);
    viewIds.put(R.id.tv_coupon_desc, 4);
    viewIds.put(R.id.tv_use_date_info, 5);
    viewIds.put(R.id.btn_use_coupon, 6);
  }
  // all flags start out dirty
  private long dirtyFlags = -1L;

  public CouponItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // The array size 7 is one slot for the root plus the six ids in viewIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewIds));
  }
  private CouponItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindingLocalizables) {
    super(bindingComponent, root, 0
        , (TextView) bindingLocalizables[6]
        , (ImageView) bindingLocalizables[2]
        , (LinearLayout) bindingLocalizables[1]
        , (LinearLayout) bindingLocalizables[0]
        , (TextView) bindingLocalizables[4]
        , (TextView) bindingLocalizables[3]
        , (TextView) bindingLocalizables[5]
        );
    // Clears layoutItem's tag, then setRootTag attaches this binding to root so later lookups on
    // that view return it.
    this.layoutItem.setTag(null);
    setRootTag(root);
    // Runs last, so the first rebind is requested only after every view field is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        // Any nonzero value makes hasPendingBindings return true until executeBindings resets it
        // to zero.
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
      // Accepts every id and value, stores nothing, and reports success.
      return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
        // Clearing the flags is the whole pass; no view is touched.
        dirtyFlags = 0x0L;
    }
    // Don't execute any bindings
  }
}
