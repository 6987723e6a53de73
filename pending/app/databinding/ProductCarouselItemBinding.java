/*
 * Binds product data and page colours into one item's views. When the product is dirty it loads
 * the image, price, discount and name. When the page container is dirty it sets the text colour of
 * the price, discount and name views. executeBindings snapshots and clears dirtyFlags under the
 * lock, derives every value from that snapshot, and then writes only the groups whose bits were
 * set. invalidateAll marks both groups and asks for a new pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;

import com.renneno.ecommerce.data.api.models.ImageUrl;
import com.renneno.ecommerce.data.api.models.PageContainer;
import com.renneno.ecommerce.data.api.models.Product;

import pl.com.renneno.ecommerce.R;

import binding.BindingBase;
import binding.BindingComponent;
import helpers.ProductQuantityHelper;
import util.ImageBindingAdapter;
import app.util.PriceBindingAdapters;
import app.util.TextBindingAdapter;

public final class ProductCarouselItemBinding extends ProductDetailBaseBinding {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    /**
     * Pending-change mask, read and reset only inside synchronized(this). Bit 1 gates the product
     * work, bit 2 the page work, and bit 4, the value invalidateAll stores, sets off both.
     */
    public long dirtyFlags;

    static {
        VIEW_IDS.put(R.id.page_container_carousel_item_wish_list, 5);
        VIEW_IDS.put(R.id.page_container_carousel_item_cart, 6);
        VIEW_IDS.put(R.id.page_container_carousel_item_badge, 7);
    }

    @Override
    public final void executeBindings() {
        long flags;
        // Taking and clearing the mask in one locked step means a change flagged while the views
        // are being written stays set for the next pass instead of being wiped.
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        Product product = this.product;
        PageContainer page = this.page;
        long productChanged = flags & 5L;
        int textColorNull = 1;
        String nameText = null;
        String productName;
        String imageUrl;
        int productNameNull;
        boolean inStock;
        // Mask 5 means this runs on a product change or a full invalidation. A null product leaves
        // the image URL and name null and is passed to getStockQuantity as is.
        if (productChanged != 0L) {
            ImageUrl productImage;
            if (product != null) {
                productImage = product.image;
                productName = product.name;
            } else {
                productImage = null;
                productName = null;
            }
            int stockQuantity = ProductQuantityHelper.getStockQuantity(product);
            imageUrl = productImage != null ? productImage.url : null;
            if (productName == null) {
                productNameNull = 1;
            } else {
                productNameNull = 0;
            }
            // Only a positive stock count means in stock: 3 gives true, while 0 or a negative
            // count gives false.
            inStock = stockQuantity > 0;
            if (productChanged != 0L) {
                flags |= productNameNull != 0 ? 64L : 32L;
            }
        } else {
            imageUrl = null;
            productName = null;
            inStock = false;
            productNameNull = 0;
        }
        long pageChanged = flags & 6L;
        Integer textColor;
        int textColorUnset;
        if (pageChanged != 0L) {
            if (page != null) {
                textColor = page.textColor;
            } else {
                textColor = null;
            }
            // A colour of 0 is handled like a missing one and ends on main_black. A value such as
            // 0xFF112233 sets the 0xa08 bits instead and is used as given for all three views.
            if (BindingBase.safeUnbox(textColor) == 0) {
                textColorUnset = 1;
            } else {
                textColorUnset = 0;
            }
            if (pageChanged != 0L) {
                if (textColorUnset != 0) {
                    flags |= 0x1410L;
                } else {
                    flags |= 0xa08L;
                }
            }
        } else {
            textColor = null;
            textColorUnset = 0;
        }
        // Runs only for a non-zero colour. It records whether textColor is null so the three
        // ternaries below fall back to main_black instead of unboxing null.
        if ((flags & 0xa08L) != 0L) {
            if (page != null) {
                textColor = page.textColor;
            }
            if (textColor != null) {
                textColorNull = 0;
            }
            if ((flags & 0x200L) != 0L) {
                flags |= textColorNull != 0 ? 256L : 128L;
            }
            if ((flags & 0x800L) != 0L) {
                flags |= textColorNull != 0 ? 16384L : 8192L;
            }
            if ((flags & 8L) != 0L) {
                flags |= textColorNull != 0 ? 65536L : 32768L;
            }
        } else {
            textColorNull = 0;
        }
        long productFlags = flags & 5L;
        if (productFlags != 0L) {
            // A null name becomes the empty string, so setText always receives a non-null String.
            nameText = productNameNull != 0 ? "" : productName;
        }
        int nameColor = (flags & 0x200L) != 0L
                ? textColorNull != 0 ? BindingBase.getColorFromResource(nameView, R.color.main_black)
                        : textColor.intValue()
                : 0;
        int discountColor = (flags & 0x800L) != 0L
                ? textColorNull != 0 ? BindingBase.getColorFromResource(discountView, R.color.main_black)
                        : textColor.intValue()
                : 0;
        int priceColor = (flags & 8L) != 0L
                ? textColorNull != 0 ? BindingBase.getColorFromResource(priceView, R.color.main_black)
                        : textColor.intValue()
                : 0;
        long pageFlags = flags & 6L;
        // In the zero-colour case main_black overrides whatever the ternaries chose, resolved
        // through each view's own resources.
        if (pageFlags != 0L) {
            if (textColorUnset != 0) {
                priceColor = BindingBase.getColorFromResource(priceView, R.color.main_black);
            }
            if (textColorUnset != 0) {
                nameColor = BindingBase.getColorFromResource(nameView, R.color.main_black);
            }
            if (textColorUnset != 0) {
                discountColor = BindingBase.getColorFromResource(discountView, R.color.main_black);
            }
        } else {
            priceColor = 0;
            nameColor = 0;
            discountColor = 0;
        }
        // Product values and colours are written in separately guarded blocks, so a page-only
        // change recolours the text without reloading the image or prices.
        if (productFlags != 0L) {
            ImageBindingAdapter.loadImage(this.imageView, imageUrl, false);
            PriceBindingAdapters.bindProductPrice(priceView, product);
            PriceBindingAdapters.bindProductDiscount(discountView, product, inStock);
            TextBindingAdapter.setText(nameView, nameText);
        }
        if (pageFlags != 0L) {
            priceView.setTextColor(priceColor);
            discountView.setTextColor(discountColor);
            nameView.setTextColor(nameColor);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 4 is the bit shared by the product mask 5 and the page mask 6, so the next pass
            // rebuilds everything.
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // Always false: no observable fields are tracked, so only explicit dirty bits cause a
        // rebind.
        return false;
    }

    public ProductCarouselItemBinding(BindingComponent bindingComponent, View root, ComposeView composeView,
            ImageButton imageButton, ImageView imageView, TextView priceView, TextView discountView,
            TextView nameView, ImageButton imageButton2) {
        super(bindingComponent, root, composeView, imageButton, imageView, priceView, discountView, nameView,
                imageButton2);
    }
}
