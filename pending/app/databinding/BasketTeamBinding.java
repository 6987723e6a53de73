package app.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import binding.DataBindingComponent;
import binding.ViewDataBinding;

import com.renneno.ecommerce.ui.modules.basketball.team.BasketballTeamViewModel;

/**
 * Base binding for the basketball team screen; the item adapter is an included
 * ProductActionBinding.
 */
public abstract class BasketTeamBinding extends ViewDataBinding {

	public final ProductActionBinding itemAdapter;

	public final RecyclerView recyclerView;

	public BasketballTeamViewModel viewModel;

	public BasketTeamBinding(
					DataBindingComponent bindingComponent, 
					View root,
					RecyclerView recyclerView,
					ProductActionBinding itemAdapter) {
		
		// Three local field slots are reserved for observables tracked by the subclass.
		super(3, root, bindingComponent);
		this.recyclerView = recyclerView;
		this.itemAdapter = itemAdapter;
	}
}
