/*
 * Binds one cart line item: a product, its selected state and its prices fill the name, image,
 * quantity, size, price and omnibus-price views of a swipeable row. Each setter stores its value,
 * marks a dirty bit and requests a rebind. executeBindings then takes and clears the bits under
 * the lock and recomputes only the values whose inputs changed. During a pass it adds derived bits
 * to its local copy, which pick the fuel or regular size string and decide whether the omnibus
 * price shows. Selecting the item hides the details, price and size views, shows the selected
 * label and hint, and dims the image and name.
 */
package app.databinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import com.renneno.ecommerce.data.api.models.CartProduct;
import com.renneno.ecommerce.data.api.models.ImageUrl;
import com.renneno.ecommerce.data.api.models.Price;
import com.renneno.ecommerce.data.api.models.Product;
import com.renneno.ecommerce.data.api.models.ProductOption;
import com.renneno.ecommerce.data.models.ProductPrices;

import java.util.List;

import binding.BindingBase;
import pl.com.renneno.ecommerce.R;
import app.analytics3.PriceFormatter;
import app.util.FocusUtils;
import app.util.PriceBindingAdapters;
import util.TextViewAdapters;
import util.ViewAdapters;

public final class CartProductItemBinding extends CartItemBinding {

    /**
     * Maps layout view ids to their slots (13 to 23) in the array that mapBindings fills, so the
     * constructor can pick each view by index.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // dirty bits: 0x1 product, 0x2 isSelected, 0x4 prices, 0x8 invalidate all
    public long mDirtyFlags = -1L;
    /**
     * Second product image, held by this class rather than the parent; it is shown only when the
     * product's secondImageVisible is true.
     */
    public final ImageView productImage2;

    static {
        sViewsWithIds.put(R.id.cart_product_item_second_container, 13);
        sViewsWithIds.put(R.id.cart_product_item_remove, 14);
        sViewsWithIds.put(R.id.cart_product_item_container, 15);
        sViewsWithIds.put(R.id.cart_product_item_checkbox, 16);
        sViewsWithIds.put(R.id.cart_product_item_content, 17);
        sViewsWithIds.put(R.id.cart_product_item_options_barrier, 18);
        sViewsWithIds.put(R.id.cart_product_item_more_options, 19);
        sViewsWithIds.put(R.id.cart_product_item_delete_sold_out, 20);
        sViewsWithIds.put(R.id.cart_product_item_size_and_quantity, 21);
        sViewsWithIds.put(R.id.cart_product_personalization_number, 22);
        sViewsWithIds.put(R.id.cart_product_personalization_text, 23);
    }

    public CartProductItemBinding(View root) {
        // Sizes the bindings array at 24 slots, one more than the highest index (23) placed in
        // sViewsWithIds.
        this(root, BindingBase.mapBindings(root, 24, null, sViewsWithIds));
    }

    private CartProductItemBinding(View root, Object[] bindings) {
        // Hands each view to the parent by its slot; the slot order must match the indexes used in
        // mapBindings, or a cast fails or the wrong view is bound.
        super(null, root, (android.widget.LinearLayout) bindings[1]
            , (com.google.android.material.checkbox.MaterialCheckBox) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageButton) bindings[20]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageButton) bindings[19]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (com.chauthai.swipereveallayout.SwipeRevealLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            );
        this.infoLayout.setTag(null);
        this.quantityView.setTag(null);
        this.detailsView.setTag(null);
        this.productImage.setTag(null);
        this.omnibusPriceView.setTag(null);
        this.additionalInfoLayout.setTag(null);
        this.priceView.setTag(null);
        this.selectedLabelView.setTag(null);
        this.sizeView.setTag(null);
        this.selectedHintView.setTag(null);
        this.swipeLayout.setTag(null);
        this.nameView.setTag(null);
        this.productImage2 = (android.widget.ImageView) bindings[3];
        this.productImage2.setTag(null);
        // Stores this binding on the root under R.id.dataBinding so code holding only the view can
        // find it.
        root.setTag(R.id.dataBinding, this);
        // Marks everything dirty (0x8) and schedules the first pass, so every view is bound once
        // even before any setter is called.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Takes and clears the bits under the lock; a setter that runs during this pass sets fresh
        // bits that the next pass handles instead of losing them.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Reads each variable once so the whole pass works on one consistent set of values.
        final CartProduct product = this.product;
        final Boolean isSelected = this.isSelected;
        final ProductPrices prices = this.prices;

        String productName;
        String imageUrl;
        boolean isPromoAllowed;
        boolean secondImageVisible;
        boolean additionalInfoVisible;
        String quantityText;
        boolean isFuel;
        // Mask 0xd (product, prices or all): the product is needed both for its own views and for
        // isPromoAllowed, which goes to the price adapter.
        if ((dirtyFlags & 0xdL) != 0L) {
            Product productExt;
            if (product != null) {
                productExt = product.product;
            } else {
                productExt = null;
            }
            // Mask 0x9 (product or all) covers the name, fuel flag, image, quantity and the two
            // visibility flags.
            long productFlags = dirtyFlags & 0x9L;
            if (productFlags != 0L) {
                Boolean productIsFuel;
                ImageUrl fullImage;
                if (productExt != null) {
                    productName = productExt.name;
                    productIsFuel = productExt.isFuel;
                    fullImage = productExt.fullImage;
                } else {
                    productName = null;
                    productIsFuel = null;
                    fullImage = null;
                }
                isFuel = BindingBase.safeUnbox(productIsFuel);
                if (productFlags != 0L) {
                    // Adds a derived bit to the local copy: 0x200 picks the fuel size string and
                    // 0x100 the regular one; the size block below runs only when one of them is
                    // set.
                    if (isFuel) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }
                if (fullImage != null) {
                    imageUrl = fullImage.url;
                } else {
                    imageUrl = null;
                }
            } else {
                productName = null;
                isFuel = false;
                imageUrl = null;
            }
            // A null product gives false, so promotional pricing is off until a product is bound.
            isPromoAllowed = productExt != null ? productExt.isPromoAllowed : false;
            if ((dirtyFlags & 0x9L) != 0L) {
                int quantity;
                if (product != null) {
                    secondImageVisible = product.secondImageVisible;
                    additionalInfoVisible = product.additionalInfoVisible;
                    quantity = product.quantity;
                } else {
                    secondImageVisible = false;
                    additionalInfoVisible = false;
                    quantity = 0;
                }
                // Example: quantity 3 is formatted into cart_overview_product_quantity; a null
                // product formats 0.
                quantityText = this.quantityView.getResources()
                        .getString(R.string.cart_overview_product_quantity, Integer.valueOf(quantity));
            } else {
                quantityText = null;
                secondImageVisible = false;
                additionalInfoVisible = false;
            }
        } else {
            quantityText = null;
            productName = null;
            isFuel = false;
            isPromoAllowed = false;
            imageUrl = null;
            secondImageVisible = false;
            additionalInfoVisible = false;
        }

        // Mask 0xa (isSelected or all).
        long selectedFlags = dirtyFlags & 0xaL;
        float alpha;
        boolean selected;
        boolean showOmnibus;
        boolean notSelected;
        if (selectedFlags != 0L) {
            selected = BindingBase.safeUnbox(isSelected);
            if (selectedFlags != 0L) {
                if (selected) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            notSelected = !selected;
            // Example: a selected item gets alpha 0.4, so its image and name look dimmed; an
            // unselected one gets 1.0.
            alpha = selected ? 0.4F : 1.0F;
            showOmnibus = notSelected;
        } else {
            // This 0.0 is never applied, since the views only receive alpha under the same 0xa
            // mask.
            alpha = 0.0F;
            selected = false;
            showOmnibus = false;
            notSelected = false;
        }

        boolean hasOmnibusPrice;
        Price regularPrice;
        boolean hasDiscount;
        String omnibusText;
        Price promoPrice;
        if ((dirtyFlags & 0xfL) != 0L) {
            // Regular price, promo price and the discount flag go to setPrices under mask 0xd;
            // with null prices they are null and false.
            if ((dirtyFlags & 0xdL) != 0L && prices != null) {
                promoPrice = prices.promoPrice;
                regularPrice = prices.regularPrice;
                hasDiscount = prices.hasDiscount;
            } else {
                regularPrice = null;
                hasDiscount = false;
                promoPrice = null;
            }
            // Mask 0xe (isSelected, prices or all): omnibus visibility depends both on selection
            // and on whether an omnibus price exists.
            long pricesFlags = dirtyFlags & 0xeL;
            if (pricesFlags != 0L) {
                Price omnibusPrice;
                if (prices != null) {
                    omnibusPrice = prices.omnibusPrice;
                } else {
                    omnibusPrice = null;
                }
                // Mask 0xc (prices or all): the text depends only on prices, and is built as the
                // product_omnibus_price label, then ": ", then the formatted price.
                if ((dirtyFlags & 0xcL) != 0L) {
                    String formattedOmnibusPrice = PriceFormatter.format(omnibusPrice);
                    omnibusText = this.omnibusPriceView.getResources().getString(R.string.product_omnibus_price)
                            + ": " + formattedOmnibusPrice;
                } else {
                    omnibusText = null;
                }
                hasOmnibusPrice = omnibusPrice != null;
                if (pricesFlags != 0L) {
                    // Bit 0x20 marks that an omnibus price exists and triggers the selection check
                    // below.
                    dirtyFlags = hasOmnibusPrice ? dirtyFlags | 0x20L : dirtyFlags | 0x10L;
                }
            } else {
                omnibusText = null;
                hasOmnibusPrice = false;
            }
        } else {
            promoPrice = null;
            omnibusText = null;
            regularPrice = null;
            hasDiscount = false;
            hasOmnibusPrice = false;
        }

        // the omnibus price is only shown for items that are not selected
        if ((dirtyFlags & 0x20L) != 0L) {
            // Unboxes isSelected again because a pass started by setPrices alone (0x4) skips the
            // selection block and leaves showOmnibus false; without this step the omnibus price
            // would hide whenever only prices changed.
            selected = BindingBase.safeUnbox(isSelected);
            showOmnibus = !selected;
            // Re-marks the 0x80/0x40 selection bits only when the selection mask was dirty,
            // matching the earlier block.
            dirtyFlags = (dirtyFlags & 0xaL) != 0L ? selected ? dirtyFlags | 0x80L : dirtyFlags | 0x40L : dirtyFlags;
        }

        String sizeText;
        String fuelSizeText;
        // Runs only when a product pass set 0x100 or 0x200, so only the kind of size text that
        // will be shown is formatted.
        if ((dirtyFlags & 0x300L) != 0L) {
            List options;
            if (product != null) {
                options = product.options;
            } else {
                options = null;
            }
            ProductOption firstOption;
            if (options != null) {
                // Only the first option's value goes into the size text.
                firstOption = (ProductOption) BindingBase.getFromList(options, 0);
            } else {
                firstOption = null;
            }
            String optionValue;
            if (firstOption != null) {
                optionValue = firstOption.value;
            } else {
                optionValue = null;
            }
            if ((dirtyFlags & 0x200L) != 0L) {
                Resources resources = this.sizeView.getResources();
                Object[] formatArgs = new Object[1];
                formatArgs[0] = optionValue;
                fuelSizeText = resources.getString(R.string.cart_overview_product_size_fuel, formatArgs);
            } else {
                fuelSizeText = null;
            }
            if ((dirtyFlags & 0x100L) != 0L) {
                sizeText = this.sizeView.getResources().getString(R.string.order_details_product_size, optionValue);
            } else {
                sizeText = null;
            }
        } else {
            fuelSizeText = null;
            sizeText = null;
        }

        long omnibusFlags = dirtyFlags & 0xeL;
        boolean omnibusVisible;
        if (omnibusFlags != 0L) {
            // Visible only when an omnibus price exists and the item is not selected; example:
            // price present but item selected gives false.
            omnibusVisible = !hasOmnibusPrice ? false : showOmnibus;
        } else {
            omnibusVisible = false;
        }
        long productBindFlags = dirtyFlags & 0x9L;
        // Picks fuel or regular size text from isFuel; outside a product pass this is null, and it
        // is not applied then.
        String optionText = productBindFlags != 0L ? !isFuel ? sizeText : fuelSizeText : null;

        // Selection toggles between the detail views and the selected label and hint.
        if ((dirtyFlags & 0xaL) != 0L) {
            ViewAdapters.setVisible(this.infoLayout, notSelected);
            ViewAdapters.setVisible(this.quantityView, notSelected);
            ViewAdapters.setVisible(this.detailsView, notSelected);
            ViewAdapters.setVisible(this.priceView, notSelected);
            ViewAdapters.setVisible(this.selectedLabelView, selected);
            ViewAdapters.setVisible(this.sizeView, notSelected);
            ViewAdapters.setVisible(this.selectedHintView, selected);
            // View.setAlpha needs API 11, hence the SDK check.
            if (BindingBase.SDK_INT >= 11) {
                this.productImage.setAlpha(alpha);
                this.nameView.setAlpha(alpha);
            }
        }
        if (productBindFlags != 0L) {
            TextViewAdapters.setText(this.quantityView, quantityText);
            // Loads the full image URL; a null product or a missing image passes a null URL.
            FocusUtils.loadImage(this.productImage, imageUrl, false);
            ViewAdapters.setVisible(this.additionalInfoLayout, additionalInfoVisible);
            TextViewAdapters.setText(this.sizeView, optionText);
            TextViewAdapters.setText(this.nameView, productName);
            ViewAdapters.setVisible(this.productImage2, secondImageVisible);
        }
        if ((dirtyFlags & 0xcL) != 0L) {
            TextViewAdapters.setText(this.omnibusPriceView, omnibusText);
        }
        if (omnibusFlags != 0L) {
            ViewAdapters.setVisible(this.omnibusPriceView, omnibusVisible);
        }
        if ((dirtyFlags & 0xdL) != 0L) {
            // Rebinds prices when either prices or product change, since isPromoAllowed comes from
            // the product.
            PriceBindingAdapters.setPrices(this.priceView, regularPrice, promoPrice, hasDiscount, isPromoAllowed);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit left set, including 0x8 from invalidateAll, means a pass is still due.
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x8 is in every mask that executeBindings tests, so other
            // bits would add nothing.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // No observable fields are tracked, so field changes never trigger a rebind here.
        return false;
    }

    @Override
    public final void setProduct(CartProduct product) {
        // Stores the value before setting bit 0x1, then notifies listeners and schedules a pass;
        // setIsSelected and setPrices follow the same order with bits 0x2 and 0x4.
        this.product = product;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        requestRebind();
    }

    @Override
    public final void setIsSelected(Boolean isSelected) {
        this.isSelected = isSelected;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(42);
        requestRebind();
    }

    @Override
    public final void setPrices(ProductPrices prices) {
        this.prices = prices;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(58);
        requestRebind();
    }
}
