/*
 * Builds the list of size options for a product and reports which one the user picks. The first
 * init block reads the navigation arguments from saved state into chooserArgs. The properties and
 * the second init block declared below it read chooserArgs, so that order must be kept. The second
 * block maps each variant to a SizeItem with a label and flags for selected, available and out of
 * stock. A tap calls onSizeSelect, which either emits a selection event or navigates to an
 * unavailable-size screen.
 */
package com.renneno.ecommerce.ui.modules.product.sizechooser

import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.renneno.ecommerce.data.api.enums.StockStatus
import com.renneno.ecommerce.data.api.models.CartProduct
import com.renneno.ecommerce.data.api.models.Product
import com.renneno.ecommerce.data.api.models.ProductVariant
import com.renneno.ecommerce.ui.base.BaseRxViewModel
import sizes.SizeChooserArgs
import sizes.SizeItem
import sizes.SizeSelectedAction
import sizes.SizeUnavailableAction
import utils.ServicesHelper
import utils.SingleLiveEvent
import java.io.Serializable

class SizeChooserViewModel(
    private val servicesHelper: ServicesHelper,
    savedStateHandle: SavedStateHandle
) : BaseRxViewModel() {

    val chooserArgs: SizeChooserArgs

    init {
        // isDialog defaults to true when the key is absent, but a stored null throws.
        val isDialog = if (savedStateHandle.contains("isDialog")) {
            savedStateHandle.get<Boolean>("isDialog") ?: throw IllegalArgumentException(
                "Argument \"isDialog\" of type boolean does not support null values"
            )
        } else {
            true
        }
        if (!savedStateHandle.contains("product")) {
            throw IllegalArgumentException(
                "Required argument \"product\" is missing and does not have an android:defaultValue"
            )
        }
        // navigation arguments must be storable in a bundle
        if (!Parcelable::class.java.isAssignableFrom(Product::class.java) &&
            !Serializable::class.java.isAssignableFrom(Product::class.java)
        ) {
            throw UnsupportedOperationException(
                Product::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        val product = savedStateHandle.get<Product>("product") ?: throw IllegalArgumentException(
            "Argument \"product\" is marked as non-null but was passed a null value"
        )
        // cartProduct is optional: an absent key gives null, and a stored null is accepted too.
        val cartProduct = if (savedStateHandle.contains("cartProduct")) {
            if (!Parcelable::class.java.isAssignableFrom(CartProduct::class.java) &&
                !Serializable::class.java.isAssignableFrom(CartProduct::class.java)
            ) {
                throw UnsupportedOperationException(
                    CartProduct::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            savedStateHandle.get<CartProduct>("cartProduct")
        } else {
            null
        }
        // The key must exist, but its value is not null-checked. With a null selectedVariant, no
        // item is marked selected.
        if (!savedStateHandle.contains("selectedVariant")) {
            throw IllegalArgumentException(
                "Required argument \"selectedVariant\" is missing and does not have an android:defaultValue"
            )
        }
        if (!Parcelable::class.java.isAssignableFrom(ProductVariant::class.java) &&
            !Serializable::class.java.isAssignableFrom(ProductVariant::class.java)
        ) {
            throw UnsupportedOperationException(
                ProductVariant::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        val selectedVariant = savedStateHandle.get<ProductVariant>("selectedVariant")
        if (!savedStateHandle.contains("requestCode")) {
            throw IllegalArgumentException(
                "Required argument \"requestCode\" is missing and does not have an android:defaultValue"
            )
        }
        // requestCode is required and non-null, and it is passed unchanged into every
        // SizeSelectedAction.
        val requestCode = savedStateHandle.get<Int>("requestCode")
            ?: throw IllegalArgumentException(
                "Argument \"requestCode\" of type integer does not support null values"
            )
        chooserArgs = SizeChooserArgs(product, selectedVariant, requestCode, isDialog, cartProduct)
    }

    /**
     * These properties must stay below the init block that assigns chooserArgs.
     */
    val product = chooserArgs.product
    val selectedVariant = chooserArgs.selectedVariant

    val selectedSizeLiveData = SingleLiveEvent<SizeSelectedAction>()

    private val itemsLiveData = MutableLiveData<List<SizeItem>>()

    val items: LiveData<List<SizeItem>> = itemsLiveData

    init {
        launch("product_variants", true) {
            // A null variants list produces an empty items list rather than an error.
            itemsLiveData.value = (chooserArgs.product.variants ?: emptyList()).map {
                // The label is the first attribute's label. It becomes the literal text "null"
                // when attributes is null or empty, or when that label is null.
                val getInitial = { it.attributes?.firstOrNull()?.label ?: "null" }
                SizeItem(
                    variant = it,
                    label = getInitial(),
                    isSelected = selectedVariant == it,
                    isAvailable = it.product != null && it.available && it.product.stockStatus == StockStatus.IN_STOCK,
                    isOutOfStock = it.product == null || it.product.stockStatus == StockStatus.OUT_OF_STOCK,
                    onVariantClicked = ::onSizeSelect
                )
            }
        }
    }

    private fun onSizeSelect(variant: ProductVariant) {
        // This uses the same test as isOutOfStock, so the variant's available flag plays no part
        // here. A variant with a product marked IN_STOCK but available false still takes the
        // selection branch.
        if (variant.product == null || variant.product.stockStatus == StockStatus.OUT_OF_STOCK) {
            // The unavailable screen receives the current product and the tapped variant.
            navigation.value = SizeUnavailableAction(product, true, variant, false)
        } else {
            selectedSizeLiveData.value = SizeSelectedAction(
                chooserArgs.product,
                chooserArgs.cartProduct,
                variant,
                chooserArgs.requestCode
            )
        }
    }

}
