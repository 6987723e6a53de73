package app.product

import com.renneno.ecommerce.data.api.models.Product

/** A frame slider's long press on a product (FrameSliderItem.scrollState): toggles it on the wishlist. */
typealias ProductScrollState = (Product) -> Unit
