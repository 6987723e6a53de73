/*
 * Waits 100 ms, then sets the state to true. If cancelled during the wait, it skips the
 * assignment.
 */
package com.renneno.ecommerce.ui.modules.product.card.details.pages

import androidx.compose.runtime.MutableState

import kotlinx.coroutines.delay

internal suspend fun revealDescriptionAfterDelay(
    isVisible: MutableState<Boolean>,
) = delay(100).also { isVisible.value = true }
