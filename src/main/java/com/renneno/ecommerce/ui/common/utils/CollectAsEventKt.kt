/*
 * Collects a flow inside a composable as one-off events, running the handler for each item only
 * while the lifecycle owner is at least STARTED. Collection stops below STARTED, restarts on each
 * return to STARTED, and ends when the composable leaves composition.
 */
package com.renneno.ecommerce.ui.common.utils

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

@Composable
fun <T> CollectAsEvent(
    flow: Flow<T>,
    onEvent: suspend (T) -> Unit,
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    // A recomposed caller can swap the handler without restarting the effect, because the running
    // collector always calls the latest lambda.
    val currentOnEvent by rememberUpdatedState(onEvent)
    val lifecycle = lifecycleOwner.lifecycle
    // A new flow or lifecycle cancels the old collector and starts a fresh one.
    LaunchedEffect(flow, lifecycle) {
        // While the owner is stopped this collector is cancelled, so items emitted then are not
        // handled here.
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            flow.collect { event ->
                currentOnEvent(event)
            }
        }
    }
}
