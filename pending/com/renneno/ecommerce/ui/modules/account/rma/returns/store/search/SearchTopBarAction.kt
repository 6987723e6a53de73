package com.renneno.ecommerce.ui.modules.account.rma.returns.store.search

import kotlinx.coroutines.CoroutineScope
import l6.n_2

internal class SearchTopBarAction(
    private val target: n_2,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Only the target passed in is used; the scope argument is ignored.
        n_2.a(target)
    }
}
