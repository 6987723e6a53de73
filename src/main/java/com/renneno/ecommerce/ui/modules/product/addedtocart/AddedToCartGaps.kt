package com.renneno.ecommerce.ui.modules.product.addedtocart

import app.navigation7.ActionGlobalToProductCard
import com.renneno.ecommerce.data.api.models.Product
import com.renneno.ecommerce.data.api.models.ProductCategory
import com.renneno.ecommerce.data.api.models.ProductResult
import com.renneno.ecommerce.data.api.models.ProductVariant
import com.renneno.ecommerce.data.repositories.ProductRepository
import java.io.Serializable

// The older added-to-cart dialog's names that no file declares, written from its calls.

/** The build's args of `added_to_cart_fragment` (its product). */
typealias ProductAddedToCartFragmentArgs = app.cart.AddedToCartDialogFragmentArgs

/** The cart a line goes to: a bundle's or the ordinary one. */
enum class CartType { DEFAULT, BUNDLE }

/** Adds a product's variant to the [cartType] cart. */
class AddToCartSingle(private val repository: ProductRepository, private val cartType: CartType) {
    operator fun invoke(importedProduct: Product, productVariant: ProductVariant) =
        repository.addToCart(importedProduct.sku, productVariant.product?.sku ?: importedProduct.sku, cartType.name.lowercase())
}

/** The size chooser's answer: the product and the chosen size's variant. */
data class SizeChooserResult(val product: Product, val sizeData: ProductVariant?) : Serializable

/** A product shown in a product bundle. */
internal val Product.isBundle: Boolean get() = cachedDetails?.bundleType == "bundle"

/** The build's product carries no EAN (the stand-in keeps it on variants' products only), so the lookup goes by [code]. */
internal val Product.ean: String? get() = null

internal val Product.code: String? get() = sku.ifEmpty { null }

internal val Product.category: ProductCategory? get() = recommendedCategory ?: categories?.firstOrNull()

internal val ProductResult.products: List<Product> get() = items

/** Adds a one-size product (its only variant) and then runs [onAdded]; a product of several sizes adds nothing. */
fun ProductAddedToCartViewModel.addToCart(product: Product?, onAdded: () -> Unit) {
    val variant = product?.variants?.singleOrNull() ?: return
    productVariantClicked(product, variant)
    onAdded()
}

/** Adds the size the chooser gave; none adds nothing. */
fun ProductAddedToCartViewModel.addToCart(product: Product, sizeData: ProductVariant?) {
    productVariantClicked(product, sizeData ?: return)
}

/** Opens the product's card; a null product opens nothing. */
fun ProductAddedToCartViewModel.loadProduct(product: Product?): Any =
    product?.let { postCommand(ActionGlobalToProductCard(it.sku, it.id ?: 0, null)) } ?: Unit
