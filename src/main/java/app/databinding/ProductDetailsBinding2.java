/*
 * Abstract binding base for a product details screen. It holds the ComposeView, RecyclerView,
 * share and favorite image buttons, product image and the name, price, brand and discount text
 * views as final fields. It also holds public product, favorite and expanded values that this
 * class never assigns itself; subclasses implement setProduct and setFavorite.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;

import com.renneno.ecommerce.data.api.models.Product;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ProductDetailsBinding2 extends ViewDataBinding {
  public static final int NO_ID;

  public Product mProduct;

  public Boolean mFavorite;

  /**
   * No setter for this value is declared here, unlike product and favorite.
   */
  public Boolean mExpanded;

  public final ComposeView composeView;

  public final RecyclerView recyclerView;

  public final ImageButton shareButton;

  public final ImageView imageView;

  public final TextView nameView;

  public final TextView priceView;

  public final TextView brandView;

  public final ImageButton favoriteButton;

  public final TextView discountView;

  static {
    NO_ID = 0;
  }

  public ProductDetailsBinding2(DataBindingComponent _bindingComponent,
      View _root, ComposeView composeView, RecyclerView recyclerView,
      ImageButton shareButton, ImageView imageView, TextView nameView,
      TextView priceView, TextView brandView,
      ImageButton favoriteButton, TextView discountView) {
    // Zero observed local fields are passed, so no field change reaches onFieldChange through this
    // base.
    super(_bindingComponent, _root, 0);
    this.composeView = composeView;
    this.recyclerView = recyclerView;
    this.shareButton = shareButton;
    this.imageView = imageView;
    this.nameView = nameView;
    this.priceView = priceView;
    this.brandView = brandView;
    this.favoriteButton = favoriteButton;
    this.discountView = discountView;
  }

  /**
   * Set the {@code favorite} attribute.
   *
   * @param favorite The new value of {@code favorite} to set.
   */
  public abstract void setFavorite(Boolean favorite);

  /**
   * Set the {@code product} attribute.
   *
   * @param product The new value of {@code product} to set.
   */
  public abstract void setProduct(Product product);
}
