/*
 * Maps the cart layout's Compose hosts into the binding and runs data binding's dirty-flag cycle
 * with nothing to bind. dirtyFlags starts at -1, invalidateAll sets it to 1 and schedules a
 * rebind, and hasPendingBindings stays true until executeBindings sets it to zero.
 */
package app.databinding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;

import pl.com.renneno.ecommerce.R;

/**
 * The binding of {@code fragment_cart}: its three ComposeViews (tagged binding_1 to binding_3), with nothing
 * data-bound; executeBindings only clears the dirty state.
 */
public final class ComposeCartBindingImpl extends ComposeCartBinding {

    public long dirtyFlags = -1L;

    public ComposeCartBindingImpl(DataBindingComponent component, View root) {
        // Four slots: the three ComposeViews sit at indices 1 to 3, and slot 0 is not read here.
        this(component, root, AbstractBinding.mapBindings(component, root, 4, null, null));
    }

    private ComposeCartBindingImpl(DataBindingComponent component, View root, Object[] views) {
        super(component, root, (ComposeView) views[1], (ComposeView) views[2], (ComposeView) views[3]);
        summaryView.setTag(null);
        detailsView.setTag(null);
        actionsView.setTag(null);
        // The layout's mapping tags are cleared before the root gets its binding tag, so later
        // lookups find this binding.
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
