/*
 * Records a banner click in analytics, then navigates to directions built from the banner's query
 * link.
 */
package com.renneno.ecommerce.ui.modules.productcategory

import com.renneno.ecommerce.data.api.models.BannerListing

internal fun ProductCategoryViewModel.navigateToBannerQueryLink(listing: BannerListing) {
    navigator.analytics.trackBannerClick(listing.name, listing.id)
    navigation.j(navigator.getDirections(listing.queryLink, banner = listing))
}
