/*
 * Callback that sends the banner stored in the given detector params to the click handler held in
 * those same params.
 */
package com.renneno.ecommerce.ui.modules.product.viewholders

import bannermodel.TextBannerDetectorParams

internal class ProductTextBannerDetectorAction(private val detectorParams: TextBannerDetectorParams) : () -> Unit {
    override fun invoke() {
        detectorParams.let { params ->
            params.onBannerClick(params.banner)
        }
    }
}
