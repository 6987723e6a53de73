package com.renneno.ecommerce.ui.modules.product.card.deliverydelay

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The delivery-delay dialog's arguments (the fragment reads them by navArgs): the title and the text
 * that `ActionToProductDeliveryDelay` carries.
 */
data class ProductDeliveryDelayDialogFragmentArgs(val title: String, val text: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = ProductDeliveryDelayDialogFragmentArgs(
            requireNotNull(bundle.getString("title")) { "Argument \"title\" is missing" },
            requireNotNull(bundle.getString("text")) { "Argument \"text\" is missing" },
        )
    }
}
