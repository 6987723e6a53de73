/*
 * Creates a new CarouselSmallAdapter on each invoke, serving as a no-argument provider.
 */
package com.renneno.ecommerce.ui.modules.taxonomy

object CarouselSmallAdapterFactory : (() -> CarouselSmallAdapter) {
    override fun invoke() = CarouselSmallAdapter()
}
