/*
 * Prefers the banner listing from screen arguments, else fetches it by categoryId; null without
 * either.
 */
package com.renneno.ecommerce.ui.modules.product.listing

import com.renneno.ecommerce.data.api.models.BannerListing

internal suspend fun ProductListingViewModel.getBannerListing(): BannerListing? = screenArgs.bannerListing
    ?: categoryId?.let { screenRepository.getBannerListing(it) }
