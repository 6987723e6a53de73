/*
 * Turns fragment results from a size chooser and a personalization dialog into addProductToCart
 * calls on the product card fragment's view model. The personalization listener saves the entered
 * name and number as option-id pairs in viewModel.variantList. For code 102 it adds to the cart at
 * once. For code 103 it either adds the only variant or asks for a size with code 101. The size
 * chooser listener reads that saved list only for code 101, so the personalization result must be
 * handled before a 101 size result for the values to match.
 */
package app.navigation

import android.os.Bundle
import app.util.getParcelableOrSerializable
import com.renneno.ecommerce.data.api.models.Product
import com.renneno.ecommerce.data.api.models.ProductPersonalizationOptionKind
import com.renneno.ecommerce.data.api.models.ProductVariant
import com.renneno.ecommerce.ui.modules.product.card.ProductCardFragment

/**
 * Returns a listener that ignores the request key. Nothing is added unless the bundle holds both
 * the product and the variant.
 */
fun ProductCardSizeChooserResultListener(fragment: ProductCardFragment) = { _: String, bundle: Bundle ->
    val viewModel = fragment.viewModel

    val product = bundle.getParcelableOrSerializable(
        "size_chooser_product",
        Product::class.java
    )

    val variant = bundle.getParcelableOrSerializable(
        "size_chooser_variant",
        ProductVariant::class.java
    )

    val requestCode = bundle.getInt("size_chooser_request_code")

    if (product != null && variant != null) {
        // A missing request code reads as 0, and like any code other than 100 or 101 it throws
        // IllegalStateException.
        when (requestCode) {
            // added without personalization values
            100 -> viewModel.addProductToCart(
                product,
                variant,
                null,
            )
            // added with the stored personalization values
            101 -> viewModel.addProductToCart(
                product,
                variant,
                viewModel.variantList,
            )
            else -> error("Unknown request code: $requestCode")
        }
    }
}

/**
 * Returns a listener that acts only when both texts are present, a current product is set, and its
 * options hold both a NAME and a NUMBER kind.
 */
fun ProductCardResultListener(fragment: ProductCardFragment) = { _: String, bundle: Bundle ->
    val personalizationName =
        bundle.getString("product_personalization_text_result_key")
    val personalizationNumber =
        bundle.getString("product_personalization_number_result_key")
    val requestCode =
        bundle.getInt("product_personalization__request_code")
    if (personalizationName != null && personalizationNumber != null) {
        val viewModel = fragment.viewModel
        viewModel.currentProduct?.let { product ->
            val variants = product.variants
            product.options?.let { options ->
                val nameOption = options.firstOrNull {
                    // If several options share a kind, only the first match is used.
                    it.code == ProductPersonalizationOptionKind.NAME
                }
                if (nameOption != null) {
                    val numberOption = options.firstOrNull {
                        it.code == ProductPersonalizationOptionKind.NUMBER
                    }
                    if (numberOption != null) {
                        // The number pair comes before the name pair in the list passed to the
                        // cart.
                        val variantList = listOf(
                            numberOption.optionId to personalizationNumber,
                            nameOption.optionId to personalizationName,
                        )
                        // Saved before the branch so that a later size chooser result with code
                        // 101 reuses these values. Codes other than 102 and 103 only save them.
                        viewModel.variantList = variantList
                        when (requestCode) {
                            102 -> {
                                // Throws IllegalArgumentException when no variant was selected
                                // beforehand.
                                val variant = requireNotNull(viewModel.selectedVariant)
                                viewModel.addProductToCart(
                                    product,
                                    variant,
                                    variantList,
                                )
                            }
                            103 -> {
                                // With exactly one variant there is no size to choose. A null or
                                // empty list, or several variants, opens the selection instead.
                                if (variants != null && variants.size == 1) {
                                    viewModel.addProductToCart(
                                        product,
                                        variants.single(),
                                        viewModel.variantList,
                                    )
                                } else {
                                    // let the user pick a size; the result comes back with request code 101
                                    viewModel.showVariantSelection(
                                        product,
                                        101,
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
