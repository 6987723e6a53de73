/*
 * Tracks a single dirty bit and binds nothing. invalidateAll sets bit 1 and requests a rebind, and
 * executeBindings clears it without touching views, so hasPendingBindings is true only in between.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public final class FlaggedBinding extends ViewDataBinding {

    public static final int viewsWithIds;

    static {
        viewsWithIds = 0;
    }

    public long dirtyFlags;

    /**
     * Parameter order is count, root, component; super takes component, root, count.
     */
    public FlaggedBinding(int localFieldCount, View root, Object bindingComponent) {
        super(bindingComponent, root, localFieldCount);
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
