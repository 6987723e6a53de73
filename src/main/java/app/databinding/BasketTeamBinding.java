/*
 * Holds the views of a screen with a RecyclerView and an embedded ProductActionBinding, plus a
 * BasketballTeamViewModel field. It implements no rebind methods, so subclasses supply all binding
 * logic.
 */
package app.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renneno.ecommerce.ui.modules.basketball.team.BasketballTeamViewModel;

public abstract class BasketTeamBinding extends ViewDataBinding {

	public final ProductActionBinding itemAdapter;

	public final RecyclerView recyclerView;

	public BasketballTeamViewModel viewModel;

	public BasketTeamBinding(
					DataBindingComponent bindingComponent, 
					View root,
					RecyclerView recyclerView,
					ProductActionBinding itemAdapter) {
		
		// The third argument is the local field count the base class sizes its observer slots
		// from, here three.
		super(bindingComponent, root, 3);
		this.recyclerView = recyclerView;
		this.itemAdapter = itemAdapter;
	}
}
