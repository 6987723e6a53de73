/*
 * Binding for a single FlexboxLayout with no bound variables. executeBindings only clears
 * dirtyFlags, and setVariable and onFieldChange return false for every input. invalidateAll sets
 * bit 1 and requests a rebind, so hasPendingBindings reports true until that rebind has run.
 */
package app.databinding;

import android.view.View;

import com.google.android.flexbox.FlexboxLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public final class FlexboxBinding extends ViewDataBinding {
    public static final int PLAN;
    public long dirtyFlags;
    public final FlexboxLayout flexContainer;

    static {
        PLAN = 0;
    }

    /**
     * The container arrives as an already resolved view, and this constructor does not queue a
     * bind itself.
     */
    public FlexboxBinding(final DataBindingComponent dataBindingComponent, final View view, final FlexboxLayout flexContainer) {
        super(dataBindingComponent, view, 0);
        this.flexContainer = flexContainer;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
            return;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, final Object object, int fieldId) {
        return false;
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
