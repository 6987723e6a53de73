/*
 * Link-click callback that ignores the clicked string and, in the given coroutine scope, asks the
 * bring-into-view requester to scroll its attached content into view.
 */
package com.renneno.ecommerce.ui.modules.account.loyalty.info

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.relocation.BringIntoViewRequester
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalFoundationApi::class)
internal class LinkClickHandler(
    private val scope: CoroutineScope,
    private val relocationState: BringIntoViewRequester,
) : (String) -> Unit {
    override fun invoke(it: String) {
        scope.launch {
            relocationState.bringIntoView()
        }
    }
}
