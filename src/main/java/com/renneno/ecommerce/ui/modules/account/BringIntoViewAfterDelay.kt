/*
 * Waits 300 ms, then asks the requester to scroll its content into view.
 */
package com.renneno.ecommerce.ui.modules.account

import androidx.compose.foundation.relocation.BringIntoViewRequester
import kotlinx.coroutines.delay

private suspend fun bringIntoViewAfterDelay(requester: BringIntoViewRequester) {
    delay(300)
    requester.bringIntoView()
}
