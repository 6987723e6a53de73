/*
 * Forwards each nullable string, null included, unchanged to the view model's postMessage.
 */
package com.renneno.ecommerce.ui.modules.product.listing

internal class MiniBannerClickRef(private val receiver: ProductListingViewModel) :
    kotlin.jvm.functions.Function1<String?, Unit> {
    override fun invoke(p1: String?): Unit {
        receiver.postMessage(p1)
    }
}
