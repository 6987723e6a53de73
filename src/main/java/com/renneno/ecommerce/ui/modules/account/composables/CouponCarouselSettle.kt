/*
 * Calls onSettled only if the carousel is idle when checked, and otherwise does nothing.
 */
package com.renneno.ecommerce.ui.modules.account.composables

import carousel.CarouselState

suspend fun couponCarouselSettle(carousel: CarouselState, onSettled: () -> Unit) {
    if (carousel.isIdle.value) {
        onSettled()
    }
}
