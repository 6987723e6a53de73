/*
 * Wraps a ComposeView root that has no bound variables. The dirty flag only records that
 * invalidateAll has run, and executeBindings just clears it, so this binding never writes to
 * composeView itself.
 */
package app.databinding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class ComposeHostBinding extends ViewDataBinding {

    public long dirtyFlags;

    public final ComposeView composeView;

    public ComposeHostBinding(
                    DataBindingComponent bindingComponent, View root, ComposeView composeView) {
        super(bindingComponent, root, 0);
        this.composeView = composeView;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only one used, and hasPendingBindings stays true until
            // executeBindings clears it.
            dirtyFlags = 0x1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void executeBindings() {
        // Nothing is bound, so clearing the flag under the lock is all that ends the pending
        // state.
        synchronized (this) {
            dirtyFlags = 0;
        }
        return;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// No observable fields are tracked, so no field change ever triggers a rebind.
		return false;
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
