/*
 * Creates a new ProductCarouselAdapter each time this shared function runs.
 */
package com.renneno.ecommerce.ui.common.viewholders

import h7.ProductCarouselAdapter

object ProductCarouselAdapterFactory : () -> ProductCarouselAdapter {
    override fun invoke() = ProductCarouselAdapter()
}
