/*
 * Abstract binding for a sort list layout. It holds the RecyclerView and the included top bar
 * binding it is given, plus a public ProductSortViewModel field, and it tells the base class to
 * track two observed local fields.
 */
package app.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import com.renneno.ecommerce.ui.modules.product.listing.sort.ProductSortViewModel;

public abstract class SortListBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public ProductSortViewModel sortViewModel;
    public final ProductActionBinding topBar;

    public SortListBinding(DataBindingComponent bindingComponent, View root, RecyclerView recyclerView, ProductActionBinding topBar) {
        super(bindingComponent, root, 2);
        this.recyclerView = recyclerView;
        this.topBar = topBar;
    }
}
