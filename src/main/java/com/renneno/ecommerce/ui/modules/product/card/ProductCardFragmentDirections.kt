package com.renneno.ecommerce.ui.modules.product.card

import android.os.Bundle
import androidx.navigation.NavDirections
import com.renneno.ecommerce.data.api.models.Product
import com.renneno.ecommerce.data.api.models.ProductVariant
import pl.com.renneno.ecommerce.R

/** The product card's ways out: the size chooser and the personalization form. */
object ProductCardFragmentDirections {

    private class Directions(override val actionId: Int, override val arguments: Bundle) : NavDirections

    fun actionCardToSizeChooser(
        variant: ProductVariant,
        variantList: Array<ProductVariant>,
        optionId: Int,
        product: Product,
    ): NavDirections = Directions(R.id.action_to_product_size_chooser, Bundle().apply {
        putSerializable("selectedVariant", variant)
        putSerializable("variantList", variantList)
        putInt("optionId", optionId)
        putParcelable("product", product)
        putString("requestKey", "product_size_chooser_request_key")
    })

    fun actionCardToPersonalization(webUrl: String, code: String): NavDirections =
        Directions(R.id.action_to_product_personalization, Bundle().apply {
            putString("webUrl", webUrl)
            putString("code", code)
        })
}
