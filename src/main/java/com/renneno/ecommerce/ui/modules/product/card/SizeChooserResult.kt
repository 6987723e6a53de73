package com.renneno.ecommerce.ui.modules.product.card

import android.os.Bundle
import com.renneno.ecommerce.data.api.models.ProductVariant
import com.renneno.ecommerce.data.api.models.ProductVariantAttribute
import java.io.Serializable

/** The size chooser's answer to the product card: the chosen option and the attribute it belongs to. */
data class SizeChooserResult(val optionId: Int, val selectedVariant: ProductVariantAttribute) : Serializable {
    companion object {
        /** From the size chooser's result (DrasaRioDialogFragment): the chosen variant's size. */
        @Suppress("DEPRECATION")
        fun of(result: Bundle): SizeChooserResult {
            val size = (result.getSerializable("size_chooser_variant") as ProductVariant).attributes.orEmpty().first { it.code == "size" }
            return SizeChooserResult(size.valueIndex, size)
        }
    }
}
