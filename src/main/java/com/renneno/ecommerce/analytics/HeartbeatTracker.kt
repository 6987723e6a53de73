/*
 * Runs runHeartbeat in applicationScope on defaultDispatcher only while the observed lifecycle is
 * started, and cancels it on stop. heartbeatJob holds the single current job.
 */
package com.renneno.ecommerce.analytics

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class HeartbeatTracker(
    internal val analytics: Analytics,
    private val applicationScope: CoroutineScope,
    private val defaultDispatcher: CoroutineDispatcher,
) : DefaultLifecycleObserver {

    private var heartbeatJob: Job? = null

    override fun onStart(owner: LifecycleOwner) {
        // Cancels any earlier job first, so a repeated onStart never leaves two heartbeats
        // running.
        heartbeatJob?.cancel()
        heartbeatJob = applicationScope.launch(
            context = defaultDispatcher,
            block = { runHeartbeat(this) }
        )
    }

    override fun onStop(owner: LifecycleOwner) {
        heartbeatJob?.cancel()
        heartbeatJob = null
    }
}
