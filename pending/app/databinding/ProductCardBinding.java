/*
 * Binds a product card: a Product and a Boolean favorite flag drive an image, two text views, a
 * price container and a favorite style. Changes are tracked as bits in dirtyFlags. executeBindings
 * takes a copy of the bits and clears them under the object lock, then updates only the views
 * whose inputs are marked. The constructor maps five views from the layout, registers the binding
 * on the root view and queues a first full bind through invalidateAll.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.renneno.ecommerce.data.api.models.ImageUrl;
import com.renneno.ecommerce.data.api.models.Product;

import app.util.FocusUtils;
import app.util.PriceBindingAdapters;
import app.util.TextBindingAdapters;
import binding.BindingBase;
import pl.com.renneno.ecommerce.R;

public final class ProductCardBinding extends BindingBase {
    public static final int PLAN;
    public Product product;
    public Boolean favorite;
    public final TextView nameView;
    public final ImageView imageView;
    public final TextView priceView;
    public long dirtyFlags;
    public final TextView container;

    static {
        PLAN = 0;
    }

    public ProductCardBinding(View view) {
        // mapBindings is asked for five slots, which the private constructor reads as 0 root
        // layout, 1 image, 2 price text, 3 name text and 4 container.
        this(view, BindingBase.mapBindings(view, 5, null, null));
    }

    private ProductCardBinding(View view, Object[] bindings) {
        super(0, view, null);
        nameView = (TextView) bindings[3];
        imageView = (ImageView) bindings[1];
        priceView = (TextView) bindings[2];
        // Holds all ones only until invalidateAll below replaces it with the full-rebind bit 8.
        dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        container = (TextView) bindings[4];
        container.setTag(null);
        nameView.setTag(null);
        imageView.setTag(null);
        priceView.setTag(null);
        // Tagging the root with R.id.dataBinding lets this binding be found again from its view.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Product product = this.product;
        Boolean favorite = this.favorite;
        String nameText = null;
        String name;
        String image;
        int nameMissing;
        boolean isFavorite;
        // Flag 2: product, flag 4: favorite, flag 8: full rebind
        if ((dirtyFlags & 0xeL) != 0L) {
            // Product-derived values are read only when bit 2 or 8 is set, so a favorite-only
            // change (bit 4) skips them.
            long imageDirty = dirtyFlags & 0xaL;
            if (imageDirty != 0L) {
                ImageUrl productImage;
                if (product != null) {
                    productImage = product.image;
                    name = product.name;
                } else {
                    productImage = null;
                    name = null;
                }
                image = productImage != null ? productImage.url : null;
                if (name == null) {
                    nameMissing = 1;
                } else {
                    nameMissing = 0;
                }
                if (imageDirty != 0L) {
                    // Records the name check in the local flags, as bit 32 for a null name or bit
                    // 16 for a present one.
                    dirtyFlags |= nameMissing != 0 ? 32L : 16L;
                }
            } else {
                nameMissing = 0;
                image = null;
                name = null;
            }
            isFavorite = BindingBase.safeUnboxBoolean(favorite);
        } else {
            isFavorite = false;
            nameMissing = 0;
            image = null;
            name = null;
        }
        long productDirty = dirtyFlags & 0xaL;
        if (productDirty != 0L) {
            // A null name, whether it comes from a null product or a null field, becomes an empty
            // string. For example, a product whose name is null sets nameMissing to 1, so
            // priceView receives an empty string.
            nameText = nameMissing != 0 ? "" : name;
        }
        if (productDirty != 0L) {
            // These three updates run on a product change or a full rebind, and the name text
            // chosen above goes to priceView.
            PriceBindingAdapters.setPriceInfo(container, product);
            FocusUtils.loadImage(imageView, image, false);
            TextBindingAdapters.setText(priceView, nameText);
        }
        if ((dirtyFlags & 0xeL) != 0L) {
            // Runs on any of bits 2, 4 or 8, because setFavoriteStyle takes both the product and
            // isFavorite.
            PriceBindingAdapters.setFavoriteStyle(nameView, product, isFavorite);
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
            // Overwrites any pending bits with the full-rebind bit, so the next executeBindings
            // refreshes every view.
            dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
