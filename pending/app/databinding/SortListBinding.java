package app.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.BindingBase;
import app.binding.BindingComponent;
import com.renneno.ecommerce.ui.modules.product.listing.sort.ProductSortViewModel;

/**
 * Sort list screen: a recycler view under a shared top bar, driven by the sort view model.
 */
public abstract class SortListBinding extends BindingBase {
    public final RecyclerView recyclerView;
    public ProductSortViewModel sortViewModel;
    public final GeneralTopbarBinding topBar;

    public SortListBinding(BindingComponent bindingComponent, View root, RecyclerView recyclerView, GeneralTopbarBinding topBar) {
        // Two observable field slots are reserved for this layout's watched values.
        super(2, root, bindingComponent);
        this.recyclerView = recyclerView;
        this.topBar = topBar;
    }
}
