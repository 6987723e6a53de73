/*
 * Supplies promotional activities only when RegionConfig.isPlOrRoCurrentLanguage holds for
 * configManager; otherwise it returns an empty list without calling the repository.
 */
package com.renneno.ecommerce.ui.modules.cart.overview.coupons

import app.core.RegionConfig

internal suspend fun CartOverviewCouponsViewModel.fetchPromotionalActivities() =
    if (RegionConfig.isPlOrRoCurrentLanguage(configManager).not()) emptyList()
    else loyaltyProgramRepository.getPromotionalActivities()
