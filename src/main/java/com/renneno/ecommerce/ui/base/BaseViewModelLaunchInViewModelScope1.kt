package com.renneno.ecommerce.ui.base

import kotlinx.coroutines.CoroutineScope

// Coroutine body launched in the view model scope that runs the given suspend block.
internal class LaunchBlockInViewModelScope(
    private val block: suspend () -> Unit,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is unused; the block runs in the launching coroutine and shares its
     * cancellation.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        block()
    }
}
