/*
 * Abstract binding for a return shipping details layout holding a title, a list, a container frame
 * and a nested ProductActionBinding kept as emptyState, plus a view model field left for
 * subclasses to bind.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.BindingBase;
import app.binding.BindingComponent;
import com.renneno.ecommerce.ui.modules.account.rma.returns.shippingdetails.ReturnShippingDetailsViewModel;

public abstract class ReturnDetailsBinding extends BindingBase {
    public final ProductActionBinding emptyState;
    public final FrameLayout frameLayout;
    public final RecyclerView recyclerView;
    public final TextView titleText;
    public ReturnShippingDetailsViewModel viewModel;

    public ReturnDetailsBinding(BindingComponent component, View view, TextView textView, RecyclerView list, FrameLayout container, ProductActionBinding productActionBinding) {
        super(5, view, component);
        titleText = textView;
        recyclerView = list;
        frameLayout = container;
        // The nested binding is kept as a field so its views can be reached through this holder.
        emptyState = productActionBinding;
    }
}
