/*
 * Binding for a taxonomy history title row that passes a clear button to ButtonBinding and binds
 * no data: executeBindings() only zeroes the mask, invalidateAll() sets bit 0x1, and the
 * field-change switch has only a default branch that declines every id.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.google.android.material.button.MaterialButton;

import pl.com.renneno.ecommerce.R;

public final class TaxonomyHistoryTitleItemBinding extends ButtonBinding {

    /**
     * Gives the icon, the title and the clear button ids slots 1, 2 and 3.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.history_icon, 1);
        viewIdMap.put(R.id.history_title, 2);
        viewIdMap.put(R.id.taxonomy_history_title_item_clear, 3);
    }

    /**
     * Starts at 0, so no pass is pending until invalidateAll() runs.
     */
    public long dirtyFlags;

    public TaxonomyHistoryTitleItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, MaterialButton clearButton) {
        super(bindingComponent, root, clearButton);
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L)
                return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
