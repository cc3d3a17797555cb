/*
 * Binds a cargo choice dialog whose root is a LinearLayout with close and confirm controls, nine
 * check entries, a delete control and a default cargo item. The public constructor gathers the
 * views into a fourteen-slot array, the private constructor casts them and forwards them to the
 * superclass, and pendingFlags tracks an outstanding rebind. Nothing is data-bound, so
 * executeBindings only resets the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welvatia.groot.R;

public class CargoCheckBinding extends DialogCargoChoiceItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds;

    static {
        // Slot numbers start at 1 because bindings[0] holds the root; for example R.id.btn_confirm
        // is stored at bindings[11].
        viewIds = new SparseIntArray();
        viewIds.put(R.id.btn_close, 1);
        viewIds.put(R.id.check_order, 2);
        viewIds.put(R.id.check_get_paid, 3);
        viewIds.put(R.id.check_phone, 4);
        viewIds.put(R.id.check_company, 5);
        viewIds.put(R.id.check_item, 6);
        viewIds.put(R.id.check_weight, 7);
        viewIds.put(R.id.check_toll, 8);
        viewIds.put(R.id.check_receipt, 9);
        viewIds.put(R.id.check_photo, 10);
        viewIds.put(R.id.btn_confirm, 11);
        viewIds.put(R.id.delete_memo_btn, 12);
        viewIds.put(R.id.check_default_cargo_item, 13);
    }

    // views
    @NonNull
    private final LinearLayout rootView;

    // non-zero while a rebind is pending
    private long pendingFlags = -1L;

    public CargoCheckBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots are the root plus the thirteen ids above; the count must stay one more than the
        // highest slot in viewIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, includes, viewIds));
    }
    private CargoCheckBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Arguments follow alphabetical order of the ids, not slot order: bindings[11]
        // (btn_confirm) comes second and bindings[12] (delete_memo_btn) last. Each cast must match
        // both its parameter position and the view class in the layout, or construction throws a
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[12]
            );
        this.rootView = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag records this binding on the root view.
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value means a rebind is pending; requestRebind then asks the
                // library to run executeBindings.
                pendingFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (pendingFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the flag under the same lock that invalidateAll and hasPendingBindings use.
            pendingFlags = 0;
        }
    }
}
