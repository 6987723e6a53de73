/*
 * Turns each DonationSummaryEvent into a change on DonationSummaryViewModel: navigation, a toggled
 * consent flag, the chosen date, or a form submission. The class is itself a function of the
 * event. It delegates to a lambda that captures the view model, so callers invoke the handler
 * directly. After every branch, canSubmit is recomputed from state. It needs a date plus either
 * the all-accepted flag or all three of gift terms, pickup and condition. For example, with a date
 * chosen and only gift terms and pickup ticked, canSubmit is false, and ticking condition makes it
 * true. Data processing and newsletter consent never affect it.
 */
package com.renneno.ecommerce.ui.modules.account.donation.summary

import com.renneno.ecommerce.data.api.enums.RegulationKind
import kotlinx.coroutines.flow.update

class DonationSummaryEventHandler(private val receiver: DonationSummaryViewModel) :
    (DonationSummaryEvent) -> Unit by {
        when (it) {
            DonationSummaryEvent.CloseClicked -> receiver.onClose()
            is DonationSummaryEvent.RegulationClicked -> {
                // Regulation names without a mapping give null, so the click does nothing.
                it.toRegulationKind()?.let {
                    receiver.navigate(NavigateToRegulation(regulationKind = it))
                }
            }

            is DonationSummaryEvent.DateSelected -> receiver.state.update { state -> state.copy(submitDate = it.date) }
            DonationSummaryEvent.SubmitClicked -> {
                // Submission runs in a coroutine, so this branch returns at once and the canSubmit
                // recompute below does not wait for the result.
                receiver.launchSafe("submit_giving_away_summary", false) {
                    receiver.state.update { state -> state.copy(isLoading = true) }
                    // A failed call goes to handleError and the screen stays. Only success
                    // navigates to the success screen.
                    runCatching {
                        receiver.welbeNixRepository.submitGivingAwayForm(
                            typeId = receiver.args.appointmentTypeId,
                            givingAwayType = receiver.args.givingAwayType,
                            address = receiver.state.value.address,
                            appointmentDate = receiver.state.value.submitDate ?: return@launchSafe,
                            isNewsletterAccepted = receiver.state.value.let {
                                // The newsletter flag sent is true only when the newsletter
                                // consent is ticked.
                                it.isNewsletterAccepted
                            },
                        )
                    }.onFailure(receiver::handleError)
                        .onSuccess { receiver.navigate(NavigateToSuccess()) }
                    // Runs after the call returns or fails, so a failed submit leaves the screen
                    // usable again.
                    receiver.state.update { state -> state.copy(isLoading = false) }
                }
            }

            DonationSummaryEvent.EditAddressClicked -> {
                receiver.navigate(
                    NavigateToAddressEdit(
                        appointmentTypeId = receiver.args.appointmentTypeId,
                        address = receiver.state.value.address,
                        givingAwayType = receiver.args.givingAwayType,
                    ),
                )
            }

            // Toggling all-accepted does not change the three individual flags. canSubmit checks
            // it as an alternative to them.
            DonationSummaryEvent.ToggleAllAcceptedClicked -> {
                receiver.state.update { state -> state.copy(isAllAccepted = !state.isAllAccepted) }
            }

            DonationSummaryEvent.ToggleDataProcessingClicked -> {
                receiver.state.update { state -> state.copy(isDataProcessingAccepted = !state.isDataProcessingAccepted) }
            }

            DonationSummaryEvent.ToggleGiftTermsClicked -> {
                receiver.state.update { state -> state.copy(isGiftTermsAccepted = !state.isGiftTermsAccepted) }
            }

            DonationSummaryEvent.TogglePickupClicked -> {
                receiver.state.update { state -> state.copy(isPickupAccepted = !state.isPickupAccepted) }
            }

            DonationSummaryEvent.ToggleConditionClicked -> {
                receiver.state.update { state -> state.copy(isConditionAccepted = !state.isConditionAccepted) }
            }

            DonationSummaryEvent.ToggleNewsletterClicked -> {
                receiver.state.update { state -> state.copy(isNewsletterAccepted = !state.isNewsletterAccepted) }
            }
        }

        // Recompute after every event whether the form may be submitted.
        receiver.state.update { state ->
            state.copy(
                canSubmit = state.submitDate != null &&
                    (state.isAllAccepted || state.isGiftTermsAccepted && state.isPickupAccepted && state.isConditionAccepted),
            )
        }
    }

/**
 * Matches exact strings, so any other name, including one with different casing, maps to null.
 */
private fun DonationSummaryEvent.RegulationClicked.toRegulationKind() = when (regulationName) {
    "privacy" -> RegulationKind.PRIVACY_POLICY
    "general" -> RegulationKind.GENERAL
    "udo" -> RegulationKind.UDO
    else -> null
}
