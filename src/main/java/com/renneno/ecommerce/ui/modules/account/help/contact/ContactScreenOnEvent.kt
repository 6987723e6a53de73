/*
 * Turns each ContactEvent from the contact form into a change of the view model's uiState flow, or
 * hands it to a view model method. Simple field edits update state directly. File selection, file
 * re-validation, submission, back and regulation navigation go through the view model. On submit,
 * every field error is recomputed from one state snapshot at once, and submitForm runs only when
 * all checks pass, including any file error already held in state.
 */
package com.renneno.ecommerce.ui.modules.account.help.contact

import com.renneno.ecommerce.data.api.enums.RegulationKind
import app.account.contact.BackClicked
import app.account.contact.ContactEvent
import app.account.contact.OnEmailChange
import app.account.contact.OnFileRemoved
import app.account.contact.OnFilesSelected
import app.account.contact.OnMessageChange
import app.account.contact.OnOrderNumberChange
import app.account.contact.OnPhoneNumberChange
import app.account.contact.OnPrefixChange
import app.account.contact.OnTermsAcceptedChange
import app.account.contact.OnTopicChange
import app.account.contact.RegulationClicked
import app.account.contact.SubmitClicked
import core.matchesPattern
import kotlinx.coroutines.flow.update
import app.navigation7.ActionToRegulationElement
import pl.com.renneno.ecommerce.R

// Event handler that ContactScreen passes to its form; editing a field also clears that field's error.
internal fun ContactScreenOnEvent(viewModel: ContactViewModel): (ContactEvent) -> Unit =
    { event ->
        val uiState = viewModel.uiState
        when (event) {

            is OnEmailChange -> uiState.update { it.copy(email = event.value, emailError = null) }
            is OnTopicChange -> uiState.update { it.copy(selectedTopic = event.value, topicError = null) }
            is OnOrderNumberChange -> uiState.update { it.copy(orderNumber = event.value) }
            is OnPhoneNumberChange -> uiState.update { it.copy(phoneNumber = event.value, phoneNumberError = null) }
            is OnMessageChange -> uiState.update { it.copy(message = event.value, messageError = null) }
            is OnTermsAcceptedChange -> uiState.update { it.copy(isTermsAccepted = event.isAccepted, termsError = null) }
            is OnFilesSelected -> {
                // Unlike other field edits, selected files are handled entirely by the view model.
                viewModel.onEvent(event)
            }

            is OnFileRemoved -> {
                // Drops every attachment with the removed uri, then re-runs file validation on
                // what remains.
                val updatedFiles =
                    uiState.value.attachedFiles.filterNot { it.uri == event.uri }
                uiState.update { it.copy(attachedFiles = updatedFiles) }
                viewModel.validateFiles(updatedFiles)
            }

            SubmitClicked -> {
                val checkFieldEmptiness = R.string.error_empty_field
                uiState.value.let { state ->
                    val email = state.email
                    val phone = state.phoneNumber

                    val isEmailEmpty = email.isBlank()
                    // This holds error_empty_field only as a flag, set when a non-blank email
                    // fails matchesPattern. The error shown is then error_wrong_email, while a
                    // blank email gets error_empty_field and leaves this null.
                    val isEmailPatternMatched =
                        if (!email.matchesPattern() && !isEmailEmpty) checkFieldEmptiness else null
                    val isTopicEmpty = state.selectedTopic.isBlank()
                    val isMessageEmpty = state.message.isBlank()
                    val isTermsAccepted = state.isTermsAccepted
                    // A blank phone counts as valid, so the field is optional. Otherwise the use
                    // case checks it against the chosen prefix and current country code.
                    val isPhoneNumberValid = phone.isBlank() || viewModel.isPhoneNumberValidUseCase(
                        state.selectedPrefix,
                        phoneNumber = phone,
                        state.currentCountryCode
                    )

                    // The file error is not recomputed here; it only blocks submission if it is
                    // already set.
                    val isImageListValid = state.fileError == null

                    uiState.update {
                        it.copy(
                            emailError = if (isEmailEmpty) checkFieldEmptiness else if (isEmailPatternMatched == checkFieldEmptiness) R.string.error_wrong_email else null,
                            topicError = if (isTopicEmpty) R.string.account_contact_topic_placeholder else null,
                            messageError = if (isMessageEmpty) checkFieldEmptiness else null,
                            termsError = if (!isTermsAccepted) checkFieldEmptiness else null,
                            phoneNumberError = if (!isPhoneNumberValid) R.string.error_wrong_phone_number else null
                        )
                    }
                    // Every flag comes from the snapshot read before the error update, so
                    // submission agrees with the errors just shown.
                    if (!isTopicEmpty && !isMessageEmpty && isTermsAccepted && !isEmailEmpty && isEmailPatternMatched == null && isImageListValid && isPhoneNumberValid) viewModel.submitForm()
                }
            }

            // Back is routed to the view model's retry rather than to a navigation command.
            BackClicked -> viewModel.retry()

            RegulationClicked -> viewModel.postCommand(ActionToRegulationElement(-1, RegulationKind.GENERAL))
            is OnPrefixChange -> uiState.update { it.copy(selectedPrefix = event.prefix) }
        }
    }
