/*
 * Scrolls a FAQ item into view by passing the request to the given BringIntoViewRequester.
 */
package com.renneno.ecommerce.ui.modules.account.help.faq

import androidx.compose.foundation.relocation.BringIntoViewRequester

internal class FaqItemRelocationEffect(
    private val relocationRequester: BringIntoViewRequester,
) {

    /**
     * Suspends until the bring-into-view request completes, so it must be called from a coroutine.
     */
    suspend fun invokeSuspend() {
        relocationRequester.bringIntoView()
    }
}
