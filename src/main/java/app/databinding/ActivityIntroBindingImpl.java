/*
 * Builds the concrete intro binding. The public constructor walks the inflated tree once with
 * mapBindings, which uses sViewsWithIds to put each id-bearing view in a fixed array slot. The
 * private constructor then hands those slots to the abstract parent in the parent's parameter
 * order. Pending work is tracked in one dirty-flag word guarded by the instance lock:
 * invalidateAll sets it and schedules a rebind, hasPendingBindings reads it, and executeBindings
 * clears it without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.login.widget.LoginButton;
import com.welvatia.groot.R;
import com.welvatia.groot.ui.KakaoLoginButton;

public class ActivityIntroBindingImpl extends ActivityIntroBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is taken by the root, so ids start at 1; the highest slot, 6, plus one gives the
        // count of 7 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.logo, 1);
        sViewsWithIds.put(R.id.google_login_btn, 2);
        sViewsWithIds.put(R.id.kakao_login_btn, 3);
        sViewsWithIds.put(R.id.naver_login_btn, 4);
        sViewsWithIds.put(R.id.facebook_login_layout, 5);
        sViewsWithIds.put(R.id.facebook_login_btn, 6);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Any non-zero value means bindings are pending. The -1 start value is replaced by 0x1 when
     * the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;
    public ActivityIntroBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityIntroBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 matches onFieldChange returning false. The arguments follow the
        // parent's parameter order, not slot order: bindings[6], the facebook_login_btn view, goes
        // first, and bindings[1], the logo ImageView, goes fifth.
        super(bindingComponent, root, 0
            , (LoginButton) bindings[6]
            , (FrameLayout) bindings[5]
            , (LinearLayout) bindings[2]
            , (KakaoLoginButton) bindings[3]
            , (ImageView) bindings[1]
            , (LinearLayout) bindings[4]
            );
        // bindings[0] is the root view; if the layout's top element is not a LinearLayout, this
        // cast throws ClassCastException.
        this.rootLayout = (LinearLayout) bindings[0];
        // Clearing the plain tag after mapping leaves View.getTag free on the root. setRootTag
        // then stores this binding under the data-binding key, so DataBindingUtil.getBinding(root)
        // can find it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks all state dirty so that executeBindings runs once after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps this write from interleaving with executeBindings clearing the flag on
        // another thread.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock; the base class schedules the rebind instead of running it
        // inline.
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so no field change ever schedules a rebind from here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flag. No view property is written here, so the views keep what
            // inflation gave them.
            mDirtyFlags = 0;
        }
    }
}
