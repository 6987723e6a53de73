/*
 * Turns each StickersEvent into a StickersViewModel action. Prize and Regulations events post
 * navigation commands chosen from the current pool in stateHolder and from acceptedPoolIds, Info
 * launches navigateToInfo in a coroutine, and Retry and Back call view-model methods directly.
 */
package com.renneno.ecommerce.ui.modules.account.stickers

import app.stickers.ActionStickersToStickersRegulations
import stickers.StickersEvent
import app.stickers.StickersToCouponListAction
import app.stickers.StickersToLoyaltyHistoryAction
import app.stickers.StickersToScannerAction
import com.renneno.ecommerce.data.api.models.StickersPrizeType

internal fun StickersViewModel.handleEvent(event: StickersEvent) {
    when (event) {
        // With no pool loaded, or no prize type, the event is ignored.
        StickersEvent.Prize -> when (stateHolder.value.pool?.prizeType) {
            null -> Unit
            StickersPrizeType.COUPON -> postCommand(StickersToCouponListAction())
            StickersPrizeType.POINTS -> postCommand(StickersToLoyaltyHistoryAction())
        }

        StickersEvent.Regulations -> {
            // poolTitle serves as the pool id here; when it is null, nothing is posted.
            val uuid = poolTitle ?: return
            val isAccepted = acceptedPoolIds.contains(uuid)
            if (isAccepted) {
                // Regulations of this pool are already accepted, open the scanner directly.
                postCommand(StickersToScannerAction())
            } else {
                // A missing or non-numeric externalRegulationsId is passed as -1, so "12" gives 12
                // while "abc" gives -1.
                postCommand(
                    ActionStickersToStickersRegulations(
                        poolId = uuid,
                        externalRegulationsId = stateHolder.value.pool?.externalRegulationsId?.toIntOrNull() ?: -1
                    )
                )
            }
        }

        StickersEvent.Info -> {
            launchInViewModelScope("navigateToInfo", true) {
                navigateToInfo()
            }
        }

        // Retry delegates to the view model's retry().
        StickersEvent.Retry -> retry()

        // The screen's back arrow (its version's BackClicked) leaves the screen.
        StickersEvent.Back -> navigateBack()
    }
}
