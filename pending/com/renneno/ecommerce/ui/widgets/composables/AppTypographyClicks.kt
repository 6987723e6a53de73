/*
 * Calls onClick once for each click that the typography's clicks flow emits, for as long as
 * collection runs.
 */
package com.renneno.ecommerce.ui.widgets.composables

import typography.AppTypography

internal suspend fun AppTypography.collectClicks(onClick: () -> Unit) {
    clicks.collect {
        onClick()
    }
}
