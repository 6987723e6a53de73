/*
 * Waits 200 ms, then sets the state to true. If cancelled during the wait, it leaves the state
 * unchanged.
 */
package com.renneno.ecommerce.ui.modules.product.card.details.pages

import androidx.compose.runtime.MutableState

import kotlinx.coroutines.delay

internal suspend fun revealNutritionsAfterDelay(
    isVisible: MutableState<Boolean>,
) = delay(200).also { isVisible.value = true }
