/*
 * Claims a sticker code from a banner. It loads the current pool and the user's accepted pool
 * consents at the same time. If that pool's consent is missing, it routes to the pool's
 * regulations. Otherwise it captures the code and shows a dialog that can open the cart.
 */
package com.renneno.ecommerce.ui.modules.elrinia.details

import pl.com.renneno.ecommerce.R
import app.core.MessageDialogButton
import app.events.ActionToStickersRegulations
import com.renneno.ecommerce.data.api.exceptions.StickersDebounceException
import com.renneno.ecommerce.data.api.models.PageContainer
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.update
import timber.log.Timber

internal suspend fun RennenoEventDetailsViewModel.onStickerBannerClick(
    container: PageContainer
) {
    try {
        uiStateFlow.update { it.copy(isLoading = true) }

        val code = container.activationCode
        // A missing code fails here, before any network call is made.
        if (code.isNullOrBlank()) {
            throw IllegalArgumentException("No activation code in sticker banner container")
        }

        // coroutineScope ties both requests to this call: if one throws, the other is cancelled
        // and the exception reaches the catch clauses below.
        coroutineScope {
            val poolResultDeferred = async { stickersRepository.getCurrentPool() }
            val acceptedPoolIdsDeferred = async { stickersRepository.getAcceptedPoolConsents() }

            val selectedPoolId = poolResultDeferred.await().poolData?.id
            val acceptedPoolIds = acceptedPoolIdsDeferred.await()

            // With no pool id there is nothing to check consent against, so this case is handled
            // as an error.
            if (selectedPoolId == null) {
                throw IllegalArgumentException("No active sticker pool")
            }

            if (acceptedPoolIds.contains(selectedPoolId).not()) {
                // The container is kept on the view model before leaving for the regulations
                // screen; no code has been captured at this point.
                currentContainer = container
                postCommand(ActionToStickersRegulations(selectedPoolId))
            } else {
                stickersRepository.captureStickerCode(code)
                messageEvents.postEvent(
                    MessageDialogButton(
                        title = R.string.stickers_claim_success_toast,
                        button = R.string.product_add_to_cart_confirm_cart,
                        onButtonClicked = { postCommand(ActionGlobalToCartFragment(isStickersRegister = false)) }
                    )
                )
            }
        }
    } catch (e: StickersDebounceException) {
        // StickersDebounceException from any call in the scope gets its own dialog. It has to be
        // caught before the general Exception clause, which would otherwise take it.
        messageEvents.postEvent(
            MessageDialogButton(
                title = R.string.stickers_claim_debounce_toast,
                button = R.string.general_ok
            )
        )
        Timber.d(e)
    } catch (e: Exception) {
        handleCoroutineException(e)
    } finally {
        uiStateFlow.update { it.copy(isLoading = false) }
    }
}
