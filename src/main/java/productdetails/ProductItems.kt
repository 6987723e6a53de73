package productdetails

import androidx.annotation.StringRes
import com.renneno.ecommerce.data.api.enums.QuarticonFrameType
import com.renneno.ecommerce.data.api.models.DeliveryDelay
import com.renneno.ecommerce.data.api.models.PageContainer
import com.renneno.ecommerce.data.api.models.Product
import com.renneno.ecommerce.data.api.models.ProductResult
import com.renneno.ecommerce.data.api.models.ProductVariant

/*
 * The old product screen's rows (ui/modules/product/ProductViewModel's list, declared nowhere; written from it), in
 * the order it lists them. No adapter of the build draws them (the screen has no fragment in any file).
 */

/** The product's photos. */
data class ProductGalleryItem(val product: Product)

/** Name, price, the chosen size and its delivery delay, with add to cart. */
data class ProductPurchaseItem(val product: Product, val selectedVariant: ProductVariant?, val deliveryDelay: DeliveryDelay?)

/** The product's info text. */
data class ProductInfoItem(val product: Product)

/** The "new" badge. */
data class ProductNewBadgeItem(val product: Product)

/** The bestseller badge. */
data class ProductBestsellerItem(val product: Product)

/** The video or gallery link ([hasMedia]) and the try-on ([hasTryOn]). */
data class ProductMediaItem(val product: Product, val hasMedia: Boolean, val hasTryOn: Boolean)

/** The size row; [showDivider] is false only where a text banner follows with no size instruction. */
data class ProductSizeItem(val product: Product, val showDivider: Boolean)

/** The size (or a fuel product's use) instruction: its title, the size guide's address and the instruction's text. */
data class ProductSizeInstructionItem(val product: Product, @StringRes val title: Int, val sizeGuideUrl: String, val instruction: String?)

/** The product's text banner; a tap goes to [onClick]. */
data class ProductTextBannerItem(val container: PageContainer, val onClick: (PageContainer) -> Unit)

/** The description. */
data class ProductDescriptionItem(val product: Product)

/** The materials. */
data class ProductMaterialsItem(val product: Product)

/** The technologies. */
data class ProductTechnologiesItem(val product: Product)

/** The details. */
data class ProductDetailsItem(val product: Product)

/** The returns section (the shop's stores that have one). */
object ProductReturnsItem

/** A carousel of products of a frame [type]. */
data class ProductCarouselItem(val type: QuarticonFrameType, val result: ProductResult)
