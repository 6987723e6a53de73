package com.renneno.ecommerce.ui.modules.cart.overview.coupons

import locale.isPlOrRoCurrentLanguage

/**
 * Promotional activities load only for Polish or Romanian; other languages get an empty list.
 */
internal suspend fun CartOverviewCouponsViewModel.fetchPromotionalActivities() =
    if (configManager.isPlOrRoCurrentLanguage().not()) emptyList()
    else loyaltyProgramRepository.getPromotionalActivities()
