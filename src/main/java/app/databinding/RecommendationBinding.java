/*
 * Binding for a recommendation item that passes a RecyclerView and a Compose view to its parent
 * class; it binds no values, so its work is only dirty-flag bookkeeping.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;
import pl.com.renneno.ecommerce.R;

public final class RecommendationBinding extends ComposeRecyclerBinding {
    /**
     * Associates the recycler and Compose view ids with indices 1 and 2.
     */
    public static final SparseIntArray idMap = new SparseIntArray();
    public long dirtyFlags;

    static {
        idMap.put(R.id.page_container_recommendation_item_recycler, 1);
        idMap.put(R.id.page_container_recommendation_item_compose, 2);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag this class uses.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public RecommendationBinding(DataBindingComponent component, View view, ComposeView composeView, RecyclerView recyclerView) {
        super(component, view, composeView, recyclerView);
    }


    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the entire pass, so hasPendingBindings turns false after one
            // run.
            this.dirtyFlags = 0;
        }
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No variables exist to set, so every id is rejected.
    return false;
  }
}
