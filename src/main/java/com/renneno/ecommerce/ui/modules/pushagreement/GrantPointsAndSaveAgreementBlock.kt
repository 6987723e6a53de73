/*
 * Builds an active push-notification agreement, registers through jallaVo unless already
 * subscribed, then waits in coroutineScope for both jobs SaveAgreementScope starts. Only after
 * both jobs finish does it signal actionChannel and call retry.
 */
package com.renneno.ecommerce.ui.modules.pushagreement

import com.renneno.ecommerce.data.api.models.Agreement
import com.renneno.ecommerce.data.api.models.AgreementScope
import kotlinx.coroutines.coroutineScope
import app.base.PushViewModel

class GrantPointsAndSaveAgreementBlock(private val viewModel: PushViewModel) {
    suspend fun run() {
        try {
            val agreementPush = Agreement(
                scope = AgreementScope.PUSH_NOTIFICATIONS,
                active = true,
            )
            if (!viewModel.jallaVo.isSubscribed) {
                viewModel.jallaVo.registerSubscriber()
            }
            // coroutineScope returns only after every child finishes, and a child's failure is
            // rethrown into the catch below.
            coroutineScope {
                SaveAgreementScope(viewModel, agreementPush).run(this)
            }
            viewModel.actionChannel.trySend(Unit)
            viewModel.retry()
        } catch (e: Exception) {
            viewModel.handleCoroutineException(e)
        } finally {
            // Runs on success and on failure, so loading is always cleared.
            viewModel.loadingState.value = false
        }
    }
}
