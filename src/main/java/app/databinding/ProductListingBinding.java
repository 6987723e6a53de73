/*
 * Abstract binding holding a listing screen's title, product and sort lists, a filter sub-binding
 * and a button, plus a ProductListingViewModel variable.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renneno.ecommerce.ui.modules.product.listing.ProductListingViewModel;
import com.google.android.material.button.MaterialButton;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ProductListingBinding extends ViewDataBinding {
  public final TextView titleText;

  public final RecyclerView productList;

  public final ProductActionBinding filterView;

  public final RecyclerView sortList;

  public final MaterialButton button;

  /**
   * Not read anywhere in this class.
   */
  public ProductListingViewModel listingState;

  public ProductListingBinding(DataBindingComponent bindingComponent, View root,
      TextView titleText, RecyclerView productList, ProductActionBinding filterView,
      RecyclerView sortList, MaterialButton button) {
    // Passes 3 as ViewDataBinding's local field count, the number of observable fields it can
    // track.
    super(bindingComponent, root, 3);
    this.titleText = titleText;
    this.productList = productList;
    this.filterView = filterView;
    this.sortList = sortList;
    this.button = button;
  }

}
