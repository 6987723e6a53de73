package extensions

import com.renneno.ecommerce.data.api.models.Product

/*
 * The old product screen's product helpers (declared nowhere; written from ProductViewModel).
 */

/** The product's discount in percent (the build's rule), 0 without one. */
fun Product.getDiscountPercent(): Int = discounts.discountPercent(this)

/** A product of one size: it has one variant at most (no size to choose). */
fun Product.isOneSize(): Boolean = variantCount() <= 1
