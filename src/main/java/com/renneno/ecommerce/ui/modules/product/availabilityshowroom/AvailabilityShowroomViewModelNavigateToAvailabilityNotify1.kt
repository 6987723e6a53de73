/*
 * Fetches the product named in the screen's arguments inside a coroutine. If the fetch succeeds,
 * it posts a navigation action carrying that product and the argument variant, with the size
 * chooser hidden.
 */
package com.renneno.ecommerce.ui.modules.product.availabilityshowroom

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import com.renneno.ecommerce.data.repositories.ProductRepository
import drasario.ActionToAvailabilityNotify as AvailabilityNotifyNavigation

fun AvailabilityShowroomViewModel.navigateToAvailabilityNotify() {
    viewModelScope.launch {
        loading.value = true
        // Any Throwable from the fetch goes to processError and yields null, so no navigation is
        // posted, but loading is still cleared afterwards.
        val product = try {
            productRepository.getProductById(args.productId, ProductRepository.FetchMode.DEFAULT)
        } catch (t: Throwable) {
            processError(t)
            null
        }
        product?.also {
            navigation.value = AvailabilityNotifyNavigation(
                product = it,
                elevatedShadowToolbar = true,
                productVariant = args.productVariant,
                showSizeChooser = false,
            )
        }
        loading.value = false
    }
}
