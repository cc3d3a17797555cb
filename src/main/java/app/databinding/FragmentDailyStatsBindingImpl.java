/*
 * Concrete binding for fragment_daily_stats. mapBindings walks the inflated tree and fills a
 * nine-slot array: slot 0 is the root LinearLayout and slots 1 to 8 come from sViewsWithIds. The
 * private constructor reorders those slots into the parent's alphabetical parameters, then tags
 * the root and schedules the first rebind. With nothing bound, each rebind only clears the dirty
 * flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welvatia.groot.R;

public class FragmentDailyStatsBindingImpl extends FragmentDailyStatsBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slots follow the declaration order here, prev button 1 through adView 8; the 9 passed to
   * mapBindings is that highest slot plus one for the root.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.calendar_prev_button, 1);
    sViewsWithIds.put(R.id.calendar_date_display, 2);
    sViewsWithIds.put(R.id.calendar_next_button, 3);
    sViewsWithIds.put(R.id.btn_download, 4);
    sViewsWithIds.put(R.id.recycler_view, 5);
    sViewsWithIds.put(R.id.emptyView, 6);
    sViewsWithIds.put(R.id.ad_framelayout, 7);
    sViewsWithIds.put(R.id.adView, 8);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;

  public FragmentDailyStatsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private FragmentDailyStatsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Example of the reordering: adFramelayout, the first parameter, takes bindings[7] and adView
    // takes bindings[8], while calendarPrevButton, sixth in the list, takes bindings[1].
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[7]
        , (com.google.android.gms.ads.AdView) bindings[8]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[6]
        , (com.welvatia.thanos.base.BaseRecyclerView) bindings[5]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the root's tag, then setRootTag stores this binding on root so bind can find it
    // later.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Leaves a rebind pending so executeBindings runs once after construction.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // One bit is enough because only zero against nonzero is ever tested.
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
    // Every id is reported as set; nothing is stored.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No field is observed, so field changes never request a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the flag is the whole rebind for this layout.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
