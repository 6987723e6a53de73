/*
 * Suspend function object that clears the current Compose focus through the given FocusManager
 * each time it is invoked.
 */
package com.renneno.ecommerce.ui.modules.product.card.stores.map

import androidx.compose.ui.focus.FocusManager
import kotlinx.coroutines.CoroutineScope

private class ClearFocusEffect(
    private val focusManager: FocusManager,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        focusManager.clearFocus()
    }
}
