/*
 * Backs an empty-state layout that has no variables. invalidateAll sets dirty bit 1 and requests a
 * rebind, and executeBindings only clears that bit, writing nothing to views. hasPendingBindings
 * reports true between those two calls.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import pl.com.renneno.ecommerce.R;

public final class EmptyStateBinding extends UnknownEmptyStateBinding {

    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // Maps the icon and title ids to binding slots 1 and 2.
        viewsWithIds.put(R.id.cart_inpost_search_empty_item_icon, 1);
        viewsWithIds.put(R.id.cart_inpost_search_empty_item_title, 2);
    }

    public long dirtyFlags;

    /**
     * Parameters arrive as count, root, component and are passed to super as component, root,
     * count.
     */
    public EmptyStateBinding(int localFieldCount, View _root, Object _bindingComponent) {
        super(_bindingComponent, _root, localFieldCount);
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
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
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
