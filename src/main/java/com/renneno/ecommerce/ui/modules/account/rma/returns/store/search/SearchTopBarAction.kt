/*
 * Suspending action that moves focus to the given FocusRequester when invoked; the supplied
 * coroutine scope is ignored.
 */
package com.renneno.ecommerce.ui.modules.account.rma.returns.store.search

import kotlinx.coroutines.CoroutineScope
import androidx.compose.ui.focus.FocusRequester

internal class SearchTopBarAction(
    private val target: FocusRequester,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        target.requestFocus()
    }
}
