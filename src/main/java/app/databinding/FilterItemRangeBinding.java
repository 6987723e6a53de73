/*
 * Binding for a filter range row whose ComposeView and RangeSeekBar are held by
 * RangeSliderBinding. It binds no data: executeBindings() only clears the dirty mask,
 * invalidateAll() sets bit 0x1 and requests a rebind, and field changes and variables are always
 * declined.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.compose.ui.platform.ComposeView;

import com.jaygoo.widget.RangeSeekBar;

import pl.com.renneno.ecommerce.R;

public final class FilterItemRangeBinding extends RangeSliderBinding {

    /**
     * Gives the seek bar id slot 1 and the range id slot 2.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.filter_item_range_seek_bar, 1);
        viewIdMap.put(R.id.filter_item_range, 2);
    }

    public long dirtyFlags;

    public FilterItemRangeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, ComposeView range, RangeSeekBar seekBar) {
        super(bindingComponent, root, range, seekBar);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero mask, even just the 0x1 from invalidateAll(), counts as pending until
            // executeBindings() zeroes it.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
