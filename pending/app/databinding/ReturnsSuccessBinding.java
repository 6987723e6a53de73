package app.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.renneno.ecommerce.ui.modules.account.rma.returns.success.ReturnSuccessViewModel;

import binding.BindingBase;
import binding.DataBindingComponent;

/**
 * Abstract binding for the return-success screen, exposing the list and an included
 * ProductActionBinding.
 */
public abstract class ReturnsSuccessBinding extends BindingBase {

  public ReturnSuccessViewModel item;

  public final RecyclerView recyclerView;

  public final ProductActionBinding adapter;

  public ReturnsSuccessBinding(DataBindingComponent bindingComponent, View root, RecyclerView recyclerView,
      ProductActionBinding adapter) {
    // Two observable local fields are registered with the base class.
    super(2, root, bindingComponent);
    this.recyclerView = recyclerView;
    this.adapter = adapter;
  }
}
