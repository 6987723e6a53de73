/*
 * Reports whether welbeNixRepository has any coupon currently available for use.
 */
package com.renneno.ecommerce.ui.modules.cart.overview

private suspend fun CartOverviewViewModel.isNextCouponAvailable(): Boolean {
    return welbeNixRepository.isAnyCouponAvailableForUse()
}
