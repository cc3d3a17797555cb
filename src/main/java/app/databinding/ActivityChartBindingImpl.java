/*
 * Concrete binding that fills a FragmentGraphStatsBinding. It maps an ad frame and ad view, a date
 * label with next and previous image views, a combined chart, daily and monthly tabs, a unit label
 * and two axis layouts into slots 1–11, then passes them to the base constructor. Slot 0 holds the
 * root, which is tagged with this binding. With no variables, a bind only clears the dirty flag
 * set at construction.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.github.mikephil.charting.charts.CombinedChart;
import com.google.android.gms.ads.AdView;
import com.welvatia.groot.R;

public class ActivityChartBindingImpl extends FragmentGraphStatsBinding {

  @Nullable
  private static final IncludedLayouts includes = null;

  @Nullable
  private static final SparseIntArray viewIds;
  static {
    viewIds = new SparseIntArray();
    // Slot numbers follow both the alphabetical id order and the base constructor's parameters;
    // e.g. slot 6, combined_chart, is cast to CombinedChart.
    viewIds.put(R.id.ad_framelayout, 1);
    viewIds.put(R.id.ad_view, 2);
    viewIds.put(R.id.calendar_date_display, 3);
    viewIds.put(R.id.calendar_next_button, 4);
    viewIds.put(R.id.calendar_prev_button, 5);
    viewIds.put(R.id.combined_chart, 6);
    viewIds.put(R.id.tab_daily, 7);
    viewIds.put(R.id.tab_monthly, 8);
    viewIds.put(R.id.tv_date_unit, 9);
    viewIds.put(R.id.xaxis_layout, 10);
    viewIds.put(R.id.yaxis_layout, 11);
  }
  // views
  @NonNull
  private final View rootLayout;
  // all flags start out dirty
  private long dirtyFlags = -1L;

  public ActivityChartBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // 12 slots: the root at 0 plus the eleven ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, includes, viewIds));
  }
  private ActivityChartBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindingLocalizables) {
    super(bindingComponent, root, 0
        , (FrameLayout) bindingLocalizables[1]
        , (AdView) bindingLocalizables[2]
        , (TextView) bindingLocalizables[3]
        , (ImageView) bindingLocalizables[4]
        , (ImageView) bindingLocalizables[5]
        , (CombinedChart) bindingLocalizables[6]
        , (TextView) bindingLocalizables[7]
        , (TextView) bindingLocalizables[8]
        , (TextView) bindingLocalizables[9]
        , (LinearLayout) bindingLocalizables[10]
        , (LinearLayout) bindingLocalizables[11]
        );
    this.rootLayout = (View) bindingLocalizables[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // The constructor ends by invalidating, so the flag goes from -1 to 1 and a rebind is
    // requested at once.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Reports pending work while any dirty bit is set, that is, from construction until
    // executeBindings runs.
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
        dirtyFlags = 0x0L;
    }
  }
}
