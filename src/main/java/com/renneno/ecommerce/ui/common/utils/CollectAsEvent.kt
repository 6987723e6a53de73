/*
 * Collects a flow from a composable as one-off events, and only while the lifecycle is at least
 * STARTED.
 */
package com.renneno.ecommerce.ui.common.utils

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberUpdatedState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

@Composable
public fun <T> Flow<T>.CollectAsEvent(handler: suspend (T) -> Unit) {
    val lifecycleOwner = LocalLifecycleOwner.current
    // Lets the long-running effect call the latest handler without restarting collection on
    // recomposition.
    val currentHandler = rememberUpdatedState(handler)
    LaunchedEffect(Unit) {
        lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            // Handlers run on the main thread, with no extra dispatch when the code is already
            // there.
            withContext(Dispatchers.Main.immediate) {
                collect { currentHandler.value(it) }
            }
        }
    }
}
