package com.renneno.ecommerce.ui.base

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect

// Coroutine body launched in the view model scope that collects the flow, ignoring emitted values.
internal class LaunchFlowInViewModelScope(
    private val flow: Flow<*>,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Suspends until the flow completes or the scope is cancelled; an endless flow keeps this
     * coroutine alive.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        flow.collect()
    }
}
