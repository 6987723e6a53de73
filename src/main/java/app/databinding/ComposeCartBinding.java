/*
 * Abstract binding for a cart layout made of three ComposeView hosts, with a public CartViewModel
 * slot. It passes 2, the root and the component to AbstractBinding and stores the three views.
 */
package app.databinding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;

import androidx.databinding.DataBindingComponent;
import com.renneno.ecommerce.ui.modules.cart.CartViewModel;

public abstract class ComposeCartBinding extends AbstractBinding {

    public CartViewModel viewModel;

    public final ComposeView summaryView;

    public final ComposeView detailsView;

    public final ComposeView actionsView;

    public ComposeCartBinding(DataBindingComponent component, View root, ComposeView summaryView, ComposeView detailsView,
            ComposeView actionsView) {
        super(2, root, component);
        this.summaryView = summaryView;
        this.detailsView = detailsView;
        this.actionsView = actionsView;
    }
}
