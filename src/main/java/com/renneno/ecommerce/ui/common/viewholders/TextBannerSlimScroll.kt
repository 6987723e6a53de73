/*
 * Keeps a slim text banner moving: while the lifecycle is at least RESUMED, it scrolls the
 * RecyclerView 100 pixels along x every second, and repeatOnLifecycle cancels the loop whenever
 * the lifecycle falls below that state.
 */
package com.renneno.ecommerce.ui.common.viewholders

import android.view.animation.LinearInterpolator
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.delay
import app.ui.TextBannerSlimUiModel
import androidx.compose.runtime.State as ValueHolder

internal suspend fun scrollTextBannerSlim(
    uiModel: TextBannerSlimUiModel,
    lifecycleOwner: LifecycleOwner,
    recyclerView: ValueHolder<RecyclerView?>
) {
    // With no elements, the function returns at once and starts no scroll loop.
    if (uiModel.elements.isEmpty()) return
    lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        while (true) {
            // Each smooth scroll lasts 1,000 ms, as long as the delay, so the steps run back to
            // back at about 100 pixels per second; a null view skips the step but keeps the
            // timing.
            recyclerView.value?.smoothScrollBy(100, 0, LinearInterpolator(), 1_000)
            delay(1_000)
        }
    }
}
