/*
 * Binds the premium subscription screen, including detail buttons, the subscribe and cancel
 * controls, a policy check, layouts, the toolbar's left button and the price text, to typed view
 * references. mapBindings puts the root in slot 0 and the ids of viewIds in slots 1 to 12. The
 * private constructor casts each slot to the class the superclass expects. dirtyFlags tracks only
 * whether a rebind is pending; executeBindings clears it and binds no data.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.welvatia.groot.R;

public class PremiumActivityBindingImpl extends ActivityPremiumBinding {

  @Nullable
  private static final IncludedLayouts includes = null;

  /**
   * Slot classes differ here: slot 6 is cast to Button, slots 9 and 10 to LinearLayout, slot 11 to
   * ImageView and the others to TextView, so a layout change to any of those views must keep the
   * same class.
   */
  @Nullable
  private static final SparseIntArray viewIds;
  static {
    viewIds = new SparseIntArray();
    viewIds.put(R.id.btn_detail_ad, 1);
    viewIds.put(R.id.btn_detail_cargo, 2);
    viewIds.put(R.id.btn_detail_chart, 3);
    viewIds.put(R.id.btn_detail_graph, 4);
    viewIds.put(R.id.btn_detail_pdf, 5);
    viewIds.put(R.id.btn_subscribe, 6);
    viewIds.put(R.id.btn_subscribe_cancel, 7);
    viewIds.put(R.id.check_policy, 8);
    viewIds.put(R.id.layout_premium, 9);
    viewIds.put(R.id.layout_subscribe_btn, 10);
    viewIds.put(R.id.toolbar_left_btn, 11);
    viewIds.put(R.id.tv_premium_price, 12);
  }
  // views
  @NonNull
  private final View rootLayout;
  // all flags start out dirty
  private long dirtyFlags = -1L;

  public PremiumActivityBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // 13 = 12 mapped ids + the root in slot 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, includes, viewIds));
  }
  private PremiumActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindingLocalizables) {
    super(bindingComponent, root, 0
        , (TextView) bindingLocalizables[1]
        , (TextView) bindingLocalizables[2]
        , (TextView) bindingLocalizables[3]
        , (TextView) bindingLocalizables[4]
        , (TextView) bindingLocalizables[5]
        , (Button) bindingLocalizables[6]
        , (TextView) bindingLocalizables[7]
        , (TextView) bindingLocalizables[8]
        , (LinearLayout) bindingLocalizables[9]
        , (LinearLayout) bindingLocalizables[10]
        , (ImageView) bindingLocalizables[11]
        , (TextView) bindingLocalizables[12]
        );
    // Slot 0 is the root; its tag is cleared and the binding is attached to it before the first
    // invalidation.
    this.rootLayout = (View) bindingLocalizables[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        // Any non-zero value keeps hasPendingBindings true until executeBindings resets it.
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
    // Accepts all ids without storing anything, since no variables are declared for this binding.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false because nothing is observed; the local field count passed to super is 0.
    return false;
  }

  @Override
  protected void executeBindings() {
    // Marks the binding clean; no view is updated.
    synchronized (this) {
        dirtyFlags = 0x0L;
    }
  }
}
