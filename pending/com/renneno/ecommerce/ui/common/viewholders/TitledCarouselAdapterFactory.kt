/*
 * Creates a new TitledCarouselAdapter each time this shared function runs.
 */
package com.renneno.ecommerce.ui.common.viewholders

import h7.TitledCarouselAdapter

object TitledCarouselAdapterFactory : () -> TitledCarouselAdapter {
    override fun invoke() = TitledCarouselAdapter()
}
