package app.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.BindingBase;
import app.binding.BindingComponent;
import com.renneno.ecommerce.ui.modules.dashboard.category.DashboardCategoryViewModel;

/**
 * Category list screen: one recycler view bound to the dashboard category view model.
 */
public abstract class CategoryListBinding extends BindingBase {
    public DashboardCategoryViewModel categoryViewModel;
    public final RecyclerView recyclerView;

    public CategoryListBinding(BindingComponent bindingComponent, View root, RecyclerView recyclerView) {
        // Two observable field slots are reserved, matching the other list bindings.
        super(2, root, bindingComponent);
        this.recyclerView = recyclerView;
    }
}
