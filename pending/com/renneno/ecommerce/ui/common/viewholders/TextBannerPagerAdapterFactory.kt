/*
 * Creates a new TextBannerPagerAdapter each time this shared function runs.
 */
package com.renneno.ecommerce.ui.common.viewholders

import h7.TextBannerPagerAdapter

object TextBannerPagerAdapterFactory : () -> TextBannerPagerAdapter {
    override fun invoke() = TextBannerPagerAdapter()
}
