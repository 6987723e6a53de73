/*
 * Binding for a layout that holds a single recycler, found by id through VIEW_IDS. It has no
 * variables or observed fields, so executeBindings has no views to update and only clears the
 * dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;
import pl.com.renneno.ecommerce.R;

public final class RegulationsBinding extends RecyclerBinding {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    public long dirtyFlags;

    static {
        // The recycler has no binding expression, so it is mapped by id to slot 1.
        VIEW_IDS.put(R.id.regulations_recycler, 1);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The flag only makes hasPendingBindings report true until the scheduled pass clears
            // it.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public RegulationsBinding(DataBindingComponent component, View view, RecyclerView recyclerView) {
        super(component, view, recyclerView);
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
