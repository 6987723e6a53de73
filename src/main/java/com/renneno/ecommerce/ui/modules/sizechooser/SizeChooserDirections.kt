package com.renneno.ecommerce.ui.modules.sizechooser

import androidx.navigation.NavDirections
import com.renneno.ecommerce.data.api.models.Product
import com.renneno.ecommerce.data.api.models.ProductVariant
import drasario.ActionToAvailabilityNotify

/** The older size chooser's way on for a size without its product (declared nowhere): the availability notice of the size. */
data class SizeChooserDirections(val elevatedShadowToolbar: Boolean, val product: Product, val productVariant: ProductVariant) : NavDirections {
    private val action get() = ActionToAvailabilityNotify(product, elevatedShadowToolbar, productVariant)

    override val actionId: Int get() = action.actionId

    override val arguments get() = action.arguments
}
