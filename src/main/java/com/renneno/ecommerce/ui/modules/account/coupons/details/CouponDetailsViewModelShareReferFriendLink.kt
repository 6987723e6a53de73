/*
 * Creates an invite link and emits it on the event channel. A null link emits nothing, errors go
 * to handleCoroutineException, and loading always clears.
 */
package com.renneno.ecommerce.ui.modules.account.coupons.details

import kotlinx.coroutines.flow.update

internal suspend fun CouponDetailsViewModel.shareReferFriendLink() {
    try {
        try {
            val inviteUrl = appsFlyerHelper.createInviteLink()
            inviteUrl?.let {
                eventChannel.trySend(inviteUrl)
            }
        } catch (e: Exception) {
            handleCoroutineException(e)
        }
    } finally {
        uiStateFlow.update {
            it.copy(isLoading = false)
        }
    }
}
