package com.renneno.ecommerce.ui.modules.product.sizechooser

import com.renneno.ecommerce.data.api.models.ProductVariant

/** What the size sheet is told (declared nowhere; written from SizeChooserBottomDialog's handling): both close it. */
sealed class SizeChooserEvent {
    object Close : SizeChooserEvent()
    data class CartSelectSize(val variant: ProductVariant) : SizeChooserEvent()
}
