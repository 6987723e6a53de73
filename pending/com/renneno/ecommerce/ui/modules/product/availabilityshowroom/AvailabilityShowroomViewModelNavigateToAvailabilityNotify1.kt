package com.renneno.ecommerce.ui.modules.product.availabilityshowroom

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.await
import showroomnav.AvailabilityNotifyNavigation

fun AvailabilityShowroomViewModel.navigateToAvailabilityNotify() {
    viewModelScope.launch {
        loading.value = true
        // A failure is reported and gives null, so navigation is skipped.
        val product = try {
            productRepository.getProduct(args.productId).await()
        } catch (t: Throwable) {
            processError(t)
            null
        }
        product?.also {
            navigation.value = AvailabilityNotifyNavigation(
                product = it,
                showIcon = true,
                productVariant = args.productVariant,
                openWishlistWhenSaved = false,
            )
        }
        // Reached after both success and failure, so loading is cleared either way.
        loading.value = false
    }
}
