/*
 * Extension that fills the join screen by fetching the agreements and the loyalty benefits screen
 * concurrently. It then writes the newsletter acceptance and the benefit titles into state in one
 * update.
 */
package com.renneno.ecommerce.ui.modules.account.loyalty.join

import com.renneno.ecommerce.data.api.enums.BenefitsKind
import com.renneno.ecommerce.data.api.models.AgreementScope
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.update

internal suspend fun LoyaltyJoinViewModel.loadData() {
    try {
        // If either async call fails, coroutineScope cancels the other and rethrows, so the catch
        // below sees it.
        coroutineScope {
            val newsletterAgreementAsync = async {
                storeRepository.getAgreements()
                    .firstOrNull { it.scope == AgreementScope.NEWSLETTER }
            }
            val benefitsAsync = async {
                screenRepository.getBenefitsScreen(BenefitsKind.LOYALTY_PROGRAM)
                    .elements.mapNotNull { it.title }
            }
            // No newsletter agreement, or a null active flag, counts as not accepted.
            val isAgreementAccepted = newsletterAgreementAsync.await()?.active == true
            val benefits = benefitsAsync.await()
            state.update {
                it.copy(
                    isAgreementAccepted = isAgreementAccepted,
                    benefits = benefits,
                )
            }
        }
    } catch (e: Exception) {
        handleCoroutineException(e)
    } finally {
        state.update { it.copy(isLoading = false) }
    }
}
