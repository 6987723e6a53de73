package pricing

import com.renneno.ecommerce.data.api.models.Product

/** A product's discount in percent as the product page reads it (declared nowhere): the build's `discounts` rule. */
val Product.discountPercent: Int get() = discounts.discountPercent(this)
