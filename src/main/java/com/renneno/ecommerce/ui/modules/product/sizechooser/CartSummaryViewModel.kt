/*
 * Turns the product stored under the "product" key into one size row per variant, and turns a tap
 * on a row into a one-off event. The rows are built once, at construction, and nothing in this
 * class changes them later. Each row's onItemClick reference leads a tap to onSizeClick.
 */
package com.renneno.ecommerce.ui.modules.product.sizechooser

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.core.EventLiveData
import com.renneno.ecommerce.data.api.enums.StockStatus
import com.renneno.ecommerce.data.api.models.Product
import com.renneno.ecommerce.data.api.models.ProductVariant
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import drasario.DrasaRioItem

/**
 * The size sheet's view model (declared nowhere; written from SizeChooserBottomDialog's calls): the "product"
 * argument's sizes as rows; a tap on one sends [SizeChooserEvent.CartSelectSize].
 */
class CartSummaryViewModel(savedStateHandle: SavedStateHandle) : BaseViewModel() {

    /**
     * This is null when the argument is absent, and then sizes holds an empty list.
     */
    private val product = savedStateHandle.get<Product>("product")

    /**
     * A variant counts as low availability only while it is in stock and flagged almostSoldOut.
     * Any other stock status, or a missing one, marks it out of stock. The row's label is the
     * first attribute with code "size", or empty when there is none.
     */
    val sizes: LiveData<List<DrasaRioItem>> = MutableLiveData(
        product?.variants.orEmpty().map { variant ->
            DrasaRioItem(
                variant = variant,
                variantName = variant.attributes?.firstOrNull { it.code == "size" }?.label.orEmpty(),
                isSelected = false,
                isLowAvailability = variant.almostSoldOut == true && variant.product?.stockStatus == StockStatus.IN_STOCK,
                isOutOfStock = variant.product?.stockStatus != StockStatus.IN_STOCK,
                onItemClick = ::onSizeClick
            )
        }
    )

    val events = EventLiveData<SizeChooserEvent>()

    private fun onSizeClick(variant: ProductVariant) {
        events.setEvent(SizeChooserEvent.CartSelectSize(variant))
    }
}
