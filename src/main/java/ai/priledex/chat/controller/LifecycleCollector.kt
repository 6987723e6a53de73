/*
 * Feeds each flow value to the callback while the fragment's view is resumed.
 */
package ai.priledex.chat.controller

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.chat2.ChatFragment
import kotlinx.coroutines.flow.Flow

internal suspend fun <T> lifecycleCollector(
    host: ChatFragment,
    lifecycleCollectorParam: Flow<T>,
    function: (T) -> Unit
) {

    // Collection is cancelled on pause and started anew on resume; this call suspends until the
    // view lifecycle is destroyed.
    host.viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {

        lifecycleCollectorParam.collect {
            function(it)
        }
    }
}
