/*
 * Binds one product to a product tile: its name, image, an omnibus price line and the product
 * price, plus click listeners for the tile and a wish-list button. The constructor maps the
 * inflated views into slots and invalidates. executeBindings then reads the product and listener
 * fields inherited from ProductSubitemBinding and pushes them into the views through binding
 * adapters. In the bit set of changes, 0x8 means everything, and the masks 0x9, 0xa and 0xc pick
 * which groups a pass re-binds.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.renneno.ecommerce.data.api.models.ImageUrl;
import com.renneno.ecommerce.data.api.models.OmnibusPrice;
import com.renneno.ecommerce.data.api.models.Price;
import com.renneno.ecommerce.data.api.models.Product;
import com.renneno.ecommerce.data.api.models.ProductPrice;
import com.renneno.ecommerce.data.api.models.ProductPriceAmount;
import com.renneno.ecommerce.data.api.models.ProductPriceRange;

import adapters.ImageBindingAdapters;
import app.util.PriceBindingAdapters;
import app.util.TextBindingAdapters;
import adapters.ViewBindingAdapters;
import binding.BindingBase;
import app.ui.pagecontainer.ContainerUtils;
import pl.com.renneno.ecommerce.R;
import app.analytics3.PriceFormatter;
import product.ProductQuantityHelper;
import app.ui.ProductClickListener;

public final class ProductSubitemPageBinding extends ProductSubitemBinding {
  /**
   * Maps the wish-list and badges view ids to slots 6 and 7 of the eight-slot array built by
   * mapBindings in the constructor.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.subitem_page_container_product_wish_list, 6);
    sViewsWithIds.put(R.id.subitem_page_container_product_badges_new, 7);
  }

  /**
   * Starts with every bit set; the constructor's invalidateAll call replaces it with 0x8.
   */
  public long dirtyFlags = -1L;

  public final ConstraintLayout rootLayout;

  public final ImageButton wishListButton2;

  public ProductSubitemPageBinding(View root) {
    this(root, BindingBase.mapBindings(root, 8, null, sViewsWithIds));
  }

  private ProductSubitemPageBinding(View root, Object[] bindings) {
    // Slot 6 becomes the inherited wishListButton. Slot 5 becomes wishListButton2 below, which is
    // the button that gets the wish-list click listener.
    super(null, root, (ComposeView) bindings[7]
        , (TextView) bindings[2]
        , (TextView) bindings[4]
        , (TextView) bindings[3]
        , (ImageView) bindings[1]
        , (ImageButton) bindings[6]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Each mapped view's tag is cleared after mapping. The root is then tagged with this binding
    // under R.id.dataBinding so the binding can be found from its view.
    this.rootLayout.setTag(null);
    this.wishListButton2 = (ImageButton) bindings[5];
    this.wishListButton2.setTag(null);
    this.nameText.setTag(null);
    this.priceText.setTag(null);
    this.omnibusPriceText.setTag(null);
    this.imageView.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    // Flags are copied and cleared under the lock, so a change arriving during this pass sets bits
    // again and leads to another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    final Product product = this.product;
    final ProductClickListener wishListClickListener = this.wishListClickListener;
    final ProductClickListener containerClickListener = this.containerClickListener;
    long productDirty = dirtyFlags & 0x9L;
    boolean hasQuantity = true;
    String productName = null;
    boolean productNotNull;
    boolean omnibusPriceVisible;
    String omnibusPriceString;

    if (productDirty != 0L) {
        ProductPrice productPrice;
        ProductPriceRange productPriceRange;
        if (product != null) {
          productPrice = product.price;
          productPriceRange = product.priceRange;
        } else {
          productPrice = null;
          productPriceRange = null;
        }
        productNotNull = product != null;
        if (productDirty != 0L) {
          // Records which branch the product took. 0x2a0 turns on the name (0x20), image (0x80)
          // and quantity (0x200) reads below. 0x150 sets bits nothing later checks, which leaves
          // those reads off for a null product.
          dirtyFlags |= productNotNull ? 0x2a0L : 0x150L;
        }
        ProductPriceAmount productPriceMinimalPrice = productPrice != null ? productPrice.minimalPrice : null;
        OmnibusPrice productPriceRangeOmnibusPrice = productPriceRange != null ? productPriceRange.omnibusPrice : null;
        Price productPriceMinimalPriceAmount = productPriceMinimalPrice != null ? productPriceMinimalPrice.amount : null;
        Price productPriceRangeOmnibusPriceFinalPrice = productPriceRangeOmnibusPrice != null ? productPriceRangeOmnibusPrice.finalPrice : null;
        String currency = productPriceMinimalPriceAmount != null ? productPriceMinimalPriceAmount.currency : null;
        Float finalPriceValue = productPriceRangeOmnibusPriceFinalPrice != null ? productPriceRangeOmnibusPriceFinalPrice.value : null;
        // The omnibus line is shown only when a final omnibus price value exists; the string is
        // still built without one, with PriceFormatter given null.
        omnibusPriceVisible = finalPriceValue != null;
        String formattedPrice = PriceFormatter.format(finalPriceValue);
        // Joins the resource label, ": ", the formatted price, a no-break space and the currency,
        // in that order.
        omnibusPriceString = ContainerUtils.concat(ContainerUtils.concat(priceText.getResources().getString(R.string.product_omnibus_price) + ": " + formattedPrice, "\u00a0"), currency);
    } else {
        omnibusPriceVisible = false;
        productNotNull = false;
        omnibusPriceString = null;
    }
    long wishListDirty = 0xaL & dirtyFlags;
    long containerDirty = 0xcL & dirtyFlags;
    String productImageUrl;
    if ((0x80L & dirtyFlags) != 0L) {
        ImageUrl productImage = product != null ? product.image : null;
        productImageUrl = productImage != null ? productImage.url : null;
    } else {
        productImageUrl = null;
    }
    String name = (dirtyFlags & 0x20L) != 0L && product != null ? product.name : null;
    // Short-circuiting calls getQuantity only when 0x200 is set, that is for a non-null product; a
    // quantity of 0 or less clears hasQuantity.
    if ((dirtyFlags & 0x200L) == 0L || ProductQuantityHelper.getQuantity(product) <= 0) {
        hasQuantity = false;
    }
    long productBound = dirtyFlags & 0x9L;
    String imageUrl;
    if (productBound != 0L) {
        // A null product binds empty strings for the name and image URL.
        productName = productNotNull ? name : "";
        imageUrl = productNotNull ? productImageUrl : "";
        if (!productNotNull) {
          hasQuantity = false;
        }
    } else {
        // Unused values, since the view updates below check the same mask.
        hasQuantity = false;
        imageUrl = null;
    }
    if (containerDirty != 0L) {
        rootLayout.setOnClickListener(containerClickListener);
    }
    if (wishListDirty != 0L) {
        wishListButton2.setOnClickListener(wishListClickListener);
    }
    // priceText gets the omnibus line and its visibility, while omnibusPriceText gets the product
    // price together with the quantity flag.
    if (productBound != 0L) {
        TextBindingAdapters.setText(nameText, productName);
        TextBindingAdapters.setText(priceText, omnibusPriceString);
        ViewBindingAdapters.setVisible(priceText, omnibusPriceVisible);
        PriceBindingAdapters.setProductPrice(omnibusPriceText, product, hasQuantity);
        ImageBindingAdapters.loadImage(imageView, imageUrl, false);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
    // No observable fields are tracked, so every field change is ignored.
    switch(fieldId) {
      default: {
        return false;
      }
    }
  }
}
