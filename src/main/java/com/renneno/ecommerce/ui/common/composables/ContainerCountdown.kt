/*
 * Keeps a produceState value showing the countdown text for time, rewriting it once a minute.
 */
package com.renneno.ecommerce.ui.common.composables

import android.content.res.Resources
import androidx.compose.runtime.ProduceStateScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import java.time.LocalDateTime
import kotlin.time.Duration.Companion.minutes

suspend fun ProduceStateScope<String>.runCountdown(time: LocalDateTime, resources: Resources) {
    // Stops when the producing coroutine is cancelled, such as when it leaves composition.
    while (isActive) {
        value = time.formatCountdown(resources)
        delay(1.minutes)
    }
}
