package com.renneno.ecommerce.ui.modules.product.listing.composables

import androidx.compose.foundation.gestures.i_2
import androidx.compose.foundation.pager.e_2
import kotlinx.coroutines.delay
import l4.a_2
import r5.p0_2

internal class ProductGalleryScroll(
    private val listState: e_2,
    private val scrollCallback: p0_2<() -> Unit>,
) {

    // Scrolls forward by half of the measured size and back again, then notifies the caller.
    suspend fun scroll() {
        // Half of the measured size, for example 400 gives 200 each way.
        val scrollValue = listState.l().b / 2.0f
        delay(200)
        i_2.b(listState, scrollValue, a_2.g(0.0f, 0.0f, null, 7))
        // The reverse pass uses the same distance, so the list ends near where it started.
        i_2.b(listState, -scrollValue, a_2.g(0.0f, 0.0f, null, 7))
        // The callback runs only after both scroll calls return.
        scrollCallback.value.invoke()
    }
}
