package com.renneno.ecommerce.ui.modules.product.card

import android.os.Bundle
import androidx.navigation.NavDirections
import app.navigation.ActionToDrasaRio
import com.renneno.ecommerce.data.api.models.Product
import com.renneno.ecommerce.data.api.models.ProductVariant
import pl.com.renneno.ecommerce.R

/** The product card's ways out: the size chooser and the personalization form. */
object ProductCardFragmentDirections {

    private class Directions(override val actionId: Int, override val arguments: Bundle) : NavDirections

    /**
     * The size chooser (its result comes back under "product_size_chooser_request_key") with the sizes of the chosen
     * colour: the variants whose colour option is optionId (all of them when the product has no colours).
     */
    fun actionCardToSizeChooser(
        variant: ProductVariant,
        variantList: Array<ProductVariant>,
        optionId: Int,
        product: Product,
    ): NavDirections = ActionToDrasaRio(
        product.copy(variants = variantList.filter { v ->
            optionId < 0 || v.attributes.orEmpty().any { it.code == "color" && it.valueIndex == optionId }
        }.ifEmpty { listOf(variant) }),
        100,
    )

    fun actionCardToPersonalization(webUrl: String, code: String): NavDirections =
        Directions(R.id.action_to_product_personalization, Bundle().apply {
            putString("webUrl", webUrl)
            putString("code", code)
        })
}
