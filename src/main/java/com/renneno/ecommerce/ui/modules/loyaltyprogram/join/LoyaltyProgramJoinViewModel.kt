/*
 * Drives the loyalty-program join screen through LiveData that the layout binds to. loadData
 * fetches agreements and program benefits independently, while joinProgram optionally saves
 * newsletter consent, then creates or reactivates a loyalty card and posts the joined event. Both
 * toggle loading around their work, and onAgreementSelected turns link keys into navigation
 * events.
 */
package com.renneno.ecommerce.ui.modules.loyaltyprogram.join

import androidx.lifecycle.MutableLiveData
import com.renneno.ecommerce.data.api.enums.BenefitsKind
import com.renneno.ecommerce.data.api.enums.LoyaltyCardInternalStatus
import com.renneno.ecommerce.data.api.enums.RegulationKind
import com.renneno.ecommerce.data.api.models.Agreement
import com.renneno.ecommerce.data.api.models.AgreementScope
import com.renneno.ecommerce.data.api.models.BenefitsScreen
import com.renneno.ecommerce.data.repositories.AgreementRepository
import com.renneno.ecommerce.data.repositories.LoyaltyCardRepository
import com.renneno.ecommerce.data.repositories.RegulationRepository
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.rx3.await
import navigation.LoyaltyProgramJoinedEvent
import navigation.PrivacyPolicyOpenedEvent
import regulation.RegulationOpenedEvent

@HiltViewModel
class LoyaltyProgramJoinViewModel @Inject constructor(
    private val loyaltyCardRepository: LoyaltyCardRepository,
    private val agreementRepository: AgreementRepository,
    private val regulationRepository: RegulationRepository
) : BaseViewModel() {

    val loading = MutableLiveData<Boolean>()
    val newsletterChecked = MutableLiveData<Boolean>()
    val newsletterAgreed = MutableLiveData<Boolean>()
    val benefitsScreen = MutableLiveData<BenefitsScreen?>()

    /**
     * Only the two companion keys map to an event; any other string posts null.
     */
    fun onAgreementSelected(type: String) {
        postEvent(
            when (type) {
                PRIVACY_POLICY -> PrivacyPolicyOpenedEvent()
                REGULATION_GENERAL -> RegulationOpenedEvent.create(RegulationKind.GENERAL)
                else -> null
            }
        )
    }

    fun joinProgram() {
        launch {
            loading.value = true
            try {
                // A null value, when the checkbox was never set, skips saving exactly like false.
                newsletterChecked.value?.let {
                    if (it) {
                        agreementRepository.saveAgreements(listOf(Agreement(AgreementScope.NEWSLETTER, true)))
                            .await()
                    }
                }

                // The let result is discarded; only the side effect of fetching or updating a card
                // matters.
                loyaltyCardRepository.getCards().let { loyaltyCards ->
                    if (loyaltyCards.isEmpty()) {
                        loyaltyCardRepository.getLoyaltyCard(false)
                    } else {
                        // The first existing card is marked active by sending the enum name, so
                        // the map holds "internal_status" to "ACTIVE".
                        loyaltyCardRepository.api.updateCard(
                            loyaltyCards.first().cardCode,
                            mapOf("internal_status" to LoyaltyCardInternalStatus.ACTIVE.name)
                        ).map { it.toLoyaltyCard() }.await()
                    }
                }
                postEvent(LoyaltyProgramJoinedEvent())
            } catch (throwable: Throwable) {
                handleError(throwable)
            }
            // Reached after success and after any caught failure, so the spinner is cleared either
            // way.
            loading.value = false
        }
    }

    fun loadData() {
        launch {
            loading.value = true

            // Each request has its own try, so a failed agreements call still lets benefits load
            // and just yields null here.
            val newsletterValue = try {
                agreementRepository.getAgreements().await()
            } catch (throwable: Throwable) {
                handleError(throwable)
                null
            }

            val loyaltyProgramBenefits = try {
                regulationRepository.getBenefits(BenefitsKind.LOYALTY_PROGRAM)
            } catch (throwable: Throwable) {
                handleError(throwable)
                null
            }

            // True only when a NEWSLETTER agreement exists with active true; a null list, no
            // match, or [NEWSLETTER, false] all give false.
            newsletterAgreed.value =
                newsletterValue?.firstOrNull { it.scope == AgreementScope.NEWSLETTER }?.active == true
            // Null when the benefits request failed.
            benefitsScreen.value = loyaltyProgramBenefits

            loading.value = false
        }
    }

    companion object {
        private const val PRIVACY_POLICY = "privacy_policy"
        private const val REGULATION_GENERAL = "general"
    }
}
