/*
 * Abstract binding for a returns-success screen that holds a RecyclerView, a nested
 * ProductActionBinding as its top bar and a ReturnSuccessViewModel field.
 */
package app.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.renneno.ecommerce.ui.modules.account.rma.returns.success.ReturnSuccessViewModel;

import app.binding.BindingBase;
import app.binding.BindingComponent;

public abstract class ReturnsSuccessBinding extends BindingBase {

  public ReturnSuccessViewModel viewModel;

  public final RecyclerView recyclerView;

  public final ProductActionBinding topBar;

  public ReturnsSuccessBinding(BindingComponent bindingComponent, View root, RecyclerView recyclerView,
      ProductActionBinding adapter) {
    super(2, root, bindingComponent);
    this.recyclerView = recyclerView;
    // The constructor argument named adapter is the binding stored as topBar.
    this.topBar = adapter;
  }
}
