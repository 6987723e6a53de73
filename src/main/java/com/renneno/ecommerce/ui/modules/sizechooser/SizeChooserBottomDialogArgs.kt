package com.renneno.ecommerce.ui.modules.sizechooser

import android.os.Bundle
import androidx.navigation.NavArgs
import com.renneno.ecommerce.data.api.models.CartProduct
import com.renneno.ecommerce.data.api.models.Product
import com.renneno.ecommerce.data.api.models.ProductVariant

/**
 * The older size chooser's arguments (declared nowhere; written from its dialog): the product, the size already
 * chosen, whether it was opened from the product screen, the cart line whose size changes.
 */
data class SizeChooserBottomDialogArgs(
    val product: Product,
    val selectedVariant: ProductVariant?,
    val fromProduct: Boolean = false,
    val cartProduct: CartProduct? = null,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SizeChooserBottomDialogArgs {
            bundle.classLoader = SizeChooserBottomDialogArgs::class.java.classLoader
            @Suppress("DEPRECATION")
            return SizeChooserBottomDialogArgs(
                requireNotNull(bundle.getSerializable("product") as Product?) { "Required argument \"product\" is missing" },
                bundle.getSerializable("selectedVariant") as ProductVariant?,
                bundle.getBoolean("fromProduct", false),
                bundle.getSerializable("cartProduct") as CartProduct?,
            )
        }
    }
}
