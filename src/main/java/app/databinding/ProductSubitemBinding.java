/*
 * Abstract base for product tile bindings. It holds the tile's views, the product and two
 * click-listener variables that ProductSubitemPageBinding.executeBindings reads and applies.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;

import com.renneno.ecommerce.data.api.models.Product;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import app.ui.ProductClickListener;

public abstract class ProductSubitemBinding extends ViewDataBinding {
  public static final int NO_FLAGS = 0;

  public final ComposeView composeView;

  public final TextView nameText;

  public final TextView priceText;

  public final TextView omnibusPriceText;

  public final ImageView imageView;

  /**
   * ProductSubitemPageBinding fills this from its slot 6, while its wish-list listener goes to its
   * own wishListButton2.
   */
  public final ImageButton wishListButton;

  public Product product;

  public ProductClickListener wishListClickListener;

  public ProductClickListener containerClickListener;

  public ProductSubitemBinding(DataBindingComponent bindingComponent, View root,
      ComposeView composeView, TextView nameText, TextView priceText, TextView omnibusPriceText,
      ImageView imageView, ImageButton wishListButton) {
    // A local field count of 0 means no observable fields are tracked.
    super(bindingComponent, root, 0);
    this.composeView = composeView;
    this.nameText = nameText;
    this.priceText = priceText;
    this.omnibusPriceText = omnibusPriceText;
    this.imageView = imageView;
    this.wishListButton = wishListButton;
  }
}
