package com.renneno.ecommerce.ui.modules.product.card

import com.renneno.ecommerce.data.api.models.ProductVariantAttribute
import java.io.Serializable

/** The size chooser's answer to the product card: the chosen option and the attribute it belongs to. */
data class SizeChooserResult(val optionId: Int, val selectedVariant: ProductVariantAttribute) : Serializable
