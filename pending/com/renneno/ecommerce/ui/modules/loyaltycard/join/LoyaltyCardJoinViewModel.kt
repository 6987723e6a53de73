/*
 * Drives the loyalty programme join screen. On creation and on refresh it loads the user's
 * agreements and the benefits screen content, and joinProgram enrols the user. Both paths run
 * through executeWithProgress with their own task key and await Rx calls inside suspend code.
 * Results reach the screen through LiveData and, after a successful join, through an action result
 * that asks for back navigation and a success dialog.
 */
package com.renneno.ecommerce.ui.modules.loyaltycard.join

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.renneno.ecommerce.data.api.enums.BenefitsKind
import com.renneno.ecommerce.data.api.enums.LoyaltyCardInternalStatus
import com.renneno.ecommerce.data.api.models.Agreement
import com.renneno.ecommerce.data.api.models.BenefitsScreen
import com.renneno.ecommerce.data.repositories.ScreenRepository
import com.renneno.ecommerce.ui.base.BaseViewModel
import config.AppConfig
import kotlinx.coroutines.rx3.await
import navigation.LoyaltyCardJoinFragmentArgs
import navigation.LoyaltyCardJoinResult
import repositories.LoyaltyCardRepository
import repositories.StoreRepository

class LoyaltyCardJoinViewModel(
    val loyaltyCardRepository: LoyaltyCardRepository,
    val storeRepository: StoreRepository,
    val screenRepository: ScreenRepository,
    val appConfig: AppConfig,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel() {

    val loyaltyCardDashboardData = MutableLiveData<BenefitsScreen?>()
    val isLoading = MutableLiveData<Boolean>()
    val newsletterAgreement = MutableLiveData<Boolean>()
    val showNewsletterAgreement = MutableLiveData<Boolean>()

    val args = LoyaltyCardJoinFragmentArgs.fromSavedStateHandle(savedStateHandle)

    init {
        loadData()
    }

    override fun refresh() {
        loadData()
    }

    fun joinProgram() {
        executeWithProgress(TASK_JOIN_LOYALTY_PROGRAM, true) {
            isLoading.j(true)
            runCatching {
                // The newsletter agreement is saved first. If saving it fails, runCatching stops
                // the block here, so no card is created or activated.
                if (newsletterAgreement.value == true) {
                    storeRepository.updateAgreements(listOf(Agreement(AGREEMENT_TYPE_NEWSLETTER, true))).await()
                }
                // Cards passed in the arguments, otherwise the ones from the repository
                val cards = args.loyaltyCards.toList()
                    .ifEmpty { loyaltyCardRepository.getLoyaltyCards().await() }
                // If neither source returns a card, a new one is created. Otherwise the first
                // card's status is set to ACTIVE, so a card passed in args is activated instead of
                // a second one being created.
                if (cards.isEmpty()) {
                    loyaltyCardRepository.createLoyaltyCard().await()
                } else {
                    loyaltyCardRepository.updateLoyaltyCardStatus(
                        cards.first().id,
                        LoyaltyCardInternalStatus.ACTIVE
                    ).await()
                }
            }
                .onFailure { processError(it) }
                .onSuccess {
                    _actionFlow.j(
                        LoyaltyCardJoinResult(
                            showBackNavigation = true,
                            showSuccessDialog = true
                        )
                    )
                }
            // This line runs after both success and failure, because runCatching catches the
            // error.
            isLoading.j(false)
        }
    }

    private fun loadData() {
        executeWithProgress(TASK_LOAD_AGREEMENTS, true) {
            isLoading.j(true)
            // Each request is caught on its own, so a failed agreements call still lets the
            // benefits screen load. If both requests fail, processError is called twice.
            val agreements = runCatching { storeRepository.getAgreements().await() }
                .onFailure { processError(it) }
                .getOrNull()
            val benefitsScreen = runCatching {
                screenRepository.getBenefitsScreen(BenefitsKind.LOYALTY_PROGRAM).await()
            }
                .onFailure { processError(it) }
                .getOrNull()
            // Missing agreements, or no newsletter entry among them, count as not accepted, so the
            // newsletter choice is shown. For example, a failed agreements request leads to the
            // choice being shown.
            val agreementNewsletter =
                agreements?.firstOrNull { it.key == AGREEMENT_TYPE_NEWSLETTER }?.isAccepted ?: false
            showNewsletterAgreement.j(!agreementNewsletter)
            loyaltyCardDashboardData.j(benefitsScreen)
            isLoading.j(false)
        }
    }

    private companion object {
        const val TASK_LOAD_AGREEMENTS = "load_agreements"
        const val TASK_JOIN_LOYALTY_PROGRAM = "join_loyalty_program"
        const val AGREEMENT_TYPE_NEWSLETTER = "newsletter"
    }
}
