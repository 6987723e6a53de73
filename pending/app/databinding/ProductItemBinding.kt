/*
 * Binds one product tile from a product, a favorite state and a price-display flag. Each setter
 * stores its value, ORs a bit into dirtyFlags under the object lock and requests a rebind.
 * executeBindings then takes and clears those flags and updates only the views whose mask bits are
 * set. A product change rebuilds the color swatch row from child bindings, while a favorite change
 * only recolors the price and refreshes the details text.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.renneno.ecommerce.data.api.models.ImageUrl
import com.renneno.ecommerce.data.api.models.Price
import com.renneno.ecommerce.data.api.models.ProductColor
import com.renneno.ecommerce.data.api.models.ProductPriceRange
import com.renneno.ecommerce.data.api.models.Product
import com.renneno.ecommerce.data.api.models.UomPrice
import pl.com.renneno.ecommerce.R
import app.util.FocusUtils
import app.util.ProductBindingAdapters
import app.util.ViewBindingAdapter
import app.util.TextBindingAdapters
import app.analytics3.PriceFormatter

/**
 * Hands the mapped views to the base class by binding array index; index 0 is the root layout, and
 * indexes 7 and 8 become fields of this class.
 */
class ProductItemBinding private constructor(
    root: View,
    bindings: Array<Any?>
) : BindingBase2(
    null,
    root,
    bindings[13] as ComposeView,
    bindings[2] as RecyclerView,
    bindings[11] as ImageButton,
    bindings[1] as ImageView,
    bindings[6] as TextView,
    bindings[4] as TextView,
    bindings[3] as TextView,
    bindings[10] as ImageButton,
    bindings[5] as TextView
) {
    /**
     * Bit 0x2 marks the product, 0x4 the favorite and 0x8 a full invalidate; the higher bits only
     * record which branch a pass took. The init block's invalidateAll replaces the -1 start value
     * with 0x8, which still updates every view because each mask includes that bit.
     */
    var dirtyFlags: Long = -1L
    val productAssetsView: LinearLayout
    val progressBar: ProgressBar

    constructor(root: View) : this(root, BindingBase.mapBindings(root, 14, null, sViewsWithIds))

    /**
     * The field is written before the flag is set, so a pass that sees bit 0x4 also sees the new
     * value; property id 34 is notified for observers of this binding.
     */
    override fun setFavorite(favorite: Boolean?) {
        this.favorite = favorite
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x4L
        }
        notifyPropertyChanged(34)
        requestRebind()
    }

    /**
     * Bit 0x2 drives the image, the names, the price text and the swatch row; a null product shows
     * the progress bar and makes the image list INVISIBLE.
     */
    override fun setProduct(product: Product?) {
        this.product = product
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x2L
        }
        notifyPropertyChanged(59)
        requestRebind()
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        // Copies and clears the flags in one locked step, so a setter that runs during this pass
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0L
        }
        val showPrice = this.showPrice
        val product = this.product
        val favorite = this.favorite
        var brandName: String?
        val productIsNull: Boolean
        val imageUrl: String?
        val brandNameIsNull: Boolean
        val formattedPrice: String?
        val hasPriceValue: Boolean
        val imagesVisibility: Int
        if (dirtyFlags and 0xfL != 0L) {
            val productDirty = dirtyFlags and 0xaL
            if (productDirty != 0L) {
                val image: ImageUrl?
                if (product != null) {
                    image = product.image
                    brandName = product.brandName
                } else {
                    image = null
                    brandName = null
                }
                productIsNull = product == null
                if (productDirty != 0L) {
                    // The added bits record the branch taken (32 for a null product, 128 for a
                    // null brand name); later steps test the booleans, not these bits.
                    dirtyFlags = dirtyFlags or (if (productIsNull) 32L else 16L)
                }
                imageUrl = image?.url
                brandNameIsNull = brandName == null
                imagesVisibility = if (productIsNull) View.INVISIBLE else View.VISIBLE
                if (dirtyFlags and 0xaL != 0L) {
                    dirtyFlags = dirtyFlags or (if (brandNameIsNull) 128L else 64L)
                }
            } else {
                imageUrl = null
                brandName = null
                brandNameIsNull = false
                productIsNull = false
                imagesVisibility = View.VISIBLE
            }
            // Mask 0xb adds bit 0x1 to the product and invalidate bits, so price visibility is
            // also recomputed when only bit 0x1 changes; the formatted text itself needs bit 0x2
            // or 0x8.
            val priceDirty = dirtyFlags and 0xbL
            if (priceDirty != 0L) {
                val priceRange: ProductPriceRange? = product?.priceRange
                val minimumPrice: UomPrice? = priceRange?.minimumPrice
                val finalPrice: Price? = minimumPrice?.finalPrice
                formattedPrice = if (dirtyFlags and 0xaL != 0L) PriceFormatter.format(finalPrice) else null
                // For example, a minimum final price with a non-null value sets bit 0x800, which
                // later lets showPrice decide visibility; a missing range, price or value sets
                // 0x400 and the price is hidden.
                hasPriceValue = finalPrice?.value != null
                if (priceDirty != 0L) {
                    dirtyFlags = dirtyFlags or (if (hasPriceValue) 0x800L else 0x400L)
                }
            } else {
                formattedPrice = null
                hasPriceValue = false
            }
        } else {
            imageUrl = null
            brandName = null
            formattedPrice = null
            brandNameIsNull = false
            productIsNull = false
            imagesVisibility = View.VISIBLE
            hasPriceValue = false
        }
        val highlighted: Boolean
        val priceColor: Int
        if (dirtyFlags and 0xeL != 0L) {
            // Favorite items get the complementary red price color and others main black; the
            // color is resolved only when bit 0x4 or 0x8 is set and is 0 otherwise.
            highlighted = safeUnbox(favorite)
            if (dirtyFlags and 0xcL != 0L) {
                dirtyFlags = dirtyFlags or (if (highlighted) 512L else 256L)
            }
            priceColor = if (dirtyFlags and 0xcL != 0L) {
                getColorFromResource(
                    priceTextView,
                    if (highlighted) R.color.complementary_red else R.color.main_black
                )
            } else {
                0
            }
        } else {
            highlighted = false
            priceColor = 0
        }
        // The price is shown only if the price inputs were dirty, a price value exists and
        // showPrice is true; 0x800 was set above only when the first two hold, and every other
        // case is forced hidden below.
        var priceVisible = if (dirtyFlags and 0x800L != 0L) safeUnbox(showPrice) else false
        val productDirty = dirtyFlags and 0xaL
        if (productDirty != 0L) {
            if (brandNameIsNull) {
                brandName = ""
            }
        } else {
            brandName = null
        }
        val priceDirty = dirtyFlags and 0xbL
        if (priceDirty == 0L || !hasPriceValue) {
            priceVisible = false
        }
        if (productDirty != 0L) {
            val layout = productAssetsView
            // Colors of the product and of its related products that have an image
            val colors: List<ProductColor> = buildList<ProductColor> {
                addAll(product?.colors ?: emptyList())
                val relatedProductColors = product?.relatedProducts?.flatMap { it.colors ?: emptyList() }
                addAll(relatedProductColors ?: emptyList())
            }.filter { it.image != null }
            val inflater = LayoutInflater.from(layout.context)
            // The row is emptied first, so each product bind replaces the previous swatches
            // instead of appending to them.
            layout.removeAllViews()
            // At most four swatches, the rest is shown as a counter
            for (color in colors.take(4)) {
                // Each child binding gets its color, marks its own bit 0x1 and notifies property 8
                // before it is attached, which is the same store, flag, notify and rebind order
                // the setters above use.
                val colorBinding = BindingInflater.inflate(
                    inflater,
                    R.layout.item_product_color,
                    layout,
                    false
                ) as ProductColorItemBinding
                colorBinding.color = color
                synchronized(colorBinding) {
                    colorBinding.dirtyFlags = colorBinding.dirtyFlags or 1L
                }
                colorBinding.notifyPropertyChanged(8)
                colorBinding.requestRebind()
                layout.addView(colorBinding.root)
            }
            // For example, six colors with images give four swatches and a counter showing 2;
            // exactly four give no counter.
            if (colors.size > 4) {
                val moreBinding = BindingInflater.inflate(
                    inflater,
                    R.layout.item_product_color_more,
                    layout,
                    false
                ) as ProductColorMoreBinding
                moreBinding.count = colors.size - 4
                synchronized(moreBinding) {
                    moreBinding.dirtyFlags = moreBinding.dirtyFlags or 1L
                }
                moreBinding.notifyPropertyChanged(3)
                moreBinding.requestRebind()
                layout.addView(moreBinding.root)
            }
            ViewBindingAdapter.setVisible(progressBar, productIsNull)
            imagesRecycler.setVisibility(imagesVisibility)
            FocusUtils.loadImage(productImageView, imageUrl, false)
            ProductBindingAdapters.setProductName(productNameTextView, product)
            TextBindingAdapters.setText(brandNameTextView, brandName)
            TextBindingAdapters.setText(priceTextView, formattedPrice)
        }
        if (dirtyFlags and 0xeL != 0L) {
            ProductBindingAdapters.setProductDetails(detailsTextView, product, highlighted)
        }
        if (dirtyFlags and 0xcL != 0L) {
            priceTextView.setTextColor(priceColor)
        }
        if (priceDirty != 0L) {
            ViewBindingAdapter.setVisible(priceTextView, priceVisible)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    /**
     * Replaces the flags instead of ORing into them; 0x8 alone is enough because every mask in
     * executeBindings includes it.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x8L
        }
        requestRebind()
    }

    /**
     * This binding registers no observable fields, so field callbacks never mark it dirty.
     */
    override fun onFieldChange(localFieldId: Int, fieldId: Int, `object`: Any?): Boolean {
        return false
    }

    companion object {
        /**
         * Maps view ids to binding array indexes 9 to 13; indexes 10, 11 and 13 are handed to the
         * base class constructor.
         */
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.product_category_small_item_indicator, 9)
            sViewsWithIds.put(R.id.product_category_small_item_wish_list, 10)
            sViewsWithIds.put(R.id.product_category_small_item_cart, 11)
            sViewsWithIds.put(R.id.product_category_small_item_easter_egg, 12)
            sViewsWithIds.put(R.id.product_category_small_item_badge, 13)
        }
    }

    /**
     * Runs after the property initializers. Clears the bound views' tags, stores this binding on
     * the root under R.id.dataBinding and schedules the first full bind.
     */
    init {
        (bindings[0] as ConstraintLayout).setTag(null)
        productAssetsView = bindings[7] as LinearLayout
        productAssetsView.setTag(null)
        progressBar = bindings[8] as ProgressBar
        progressBar.setTag(null)
        imagesRecycler.setTag(null)
        productImageView.setTag(null)
        productNameTextView.setTag(null)
        detailsTextView.setTag(null)
        brandNameTextView.setTag(null)
        priceTextView.setTag(null)
        root.setTag(R.id.dataBinding, this)
        invalidateAll()
    }
}
