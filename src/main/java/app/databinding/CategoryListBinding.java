/*
 * Abstract binding for a category list layout: it keeps a final reference to the RecyclerView it
 * is given and a public category view model field that callers fill in.
 */
package app.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;
import com.renneno.ecommerce.ui.modules.dashboard.category.DashboardCategoryViewModel;

public abstract class CategoryListBinding extends AbstractBinding {
    public DashboardCategoryViewModel categoryViewModel;
    public final RecyclerView recyclerView;

    public CategoryListBinding(DataBindingComponent bindingComponent, View root, RecyclerView recyclerView) {
        super(2, root, bindingComponent);
        this.recyclerView = recyclerView;
    }
}
