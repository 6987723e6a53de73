/*
 * Binds the order payment layout: a web view plus an included top-bar layout whose binding is
 * contained in this one. The constructor maps three slots using the include table, links the
 * included binding, creates the click callback and invalidates. Invalidation, pending checks and
 * the lifecycle owner are all passed on to the included binding. executeBindings shows the top bar
 * only while the view model's payment flag is off, attaches the callback on a full refresh, and
 * then runs the included binding's pending work.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.lifecycle.LifecycleOwner;

import com.renneno.ecommerce.ui.modules.orderpayment.OrderPaymentViewModel;

import pl.com.renneno.ecommerce.R;

import androidx.databinding.ViewDataBinding;
import app.listener2.ClickHandler;
import app.listener2.ClickListener;
import app.util.ViewBindingAdapter;

/**
 * The data binding proxy class.
 */
public final class OrderPaymentBinding extends PaymentWebBinding implements ClickHandler {

    public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(3);
    public static final SparseIntArray viewsWithIds;
    static {
        final String[] layouts = {"general_topbar"};
        // The general_topbar layout is included under slot 0 and bound into slot 1.
        includes.setIncludes(0, layouts, new int[]{1}, new int[]{R.layout.general_topbar});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.order_payment_web, 2);
    }
    public long dirtyFlags = -1L;
    public final ProductActionBinding includedLayout;
    public final ClickListener callback;

    public OrderPaymentBinding(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 3, includes, viewsWithIds));
    }

    private OrderPaymentBinding(View root, Object[] bindings) {
        super(null, root, (WebView) bindings[2]);
        this.includedLayout = (ProductActionBinding) bindings[1];
        // Marks this binding as the included binding's container, linking the two for rebinding.
        setContainedBinding(this.includedLayout);
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        callback = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        if (includedLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x2L;
        }
        includedLayout.invalidateAll();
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

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includedLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void onItemClick(int sourceId) {
        // sourceId is ignored; a click calls retry on the view model, or does nothing when no view
        // model is set.
        OrderPaymentViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.retry();
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        OrderPaymentViewModel viewModel = this.viewModel;
        long viewModelFlags = dirtyFlags & 0x3L;
        boolean viewModelIsPaymentFlagEnabled = false;

        if (viewModelFlags != 0L) {
            if (viewModel != null) {
                viewModelIsPaymentFlagEnabled = viewModel.isPaymentFlagEnabled();
            }
            // the top bar is shown only while the flag is off
            viewModelIsPaymentFlagEnabled ^= true;
        }
        if (viewModelFlags != 0L) {
            // A null view model leaves the flag false, which the inversion turns into a visible
            // bar.
            ViewBindingAdapter.setVisible(this.includedLayout.getRoot(), viewModelIsPaymentFlagEnabled);
        }
        // Only a full refresh (bit 0x2, set by invalidateAll) reattaches the callback to the top
        // bar.
        if ((dirtyFlags & 0x2L) != 0L) {
            this.includedLayout.setClickListener(callback);
        }
        // Runs the included binding's pending work in this same pass instead of waiting for its
        // own rebind.
        executeBindingsOn(includedLayout);
    }
}
