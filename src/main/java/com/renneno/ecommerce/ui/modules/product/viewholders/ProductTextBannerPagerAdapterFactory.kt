/*
 * Factory that returns a new TextBannerPagerAdapter each time it is invoked, never a shared
 * instance.
 */
package com.renneno.ecommerce.ui.modules.product.viewholders

import banneradapter.TextBannerPagerAdapter

internal object ProductTextBannerPagerAdapterFactory : () -> TextBannerPagerAdapter {
    override fun invoke(): TextBannerPagerAdapter = TextBannerPagerAdapter()
}
