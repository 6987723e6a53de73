/*
 * Requests focus on the target, which must already be attached to a composable.
 */
package com.renneno.ecommerce.ui.modules.account.rma.store.search

import androidx.compose.ui.focus.FocusRequester

internal suspend fun searchTopBarEffect(target: FocusRequester) {
    target.requestFocus()
}
