/*
 * Turns each dialog event into a state change or side effect on the view model bound as the
 * reference's receiver. Number and text edits write into the state flow, clear that field's error
 * flag and recompute whether the next button is enabled. Retry and terms clicks are forwarded.
 * Submit checks both inputs against the regexes set by loadData and either sends a
 * PersonalizationSubmitEvent on submitChannel or raises per-field error flags.
 */
package com.renneno.ecommerce.ui.modules.product.card.personalization

import com.renneno.ecommerce.data.api.enums.RegulationKind
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.flow.update
import personalization.NumberChanged
import personalization.PersonalizationSubmitEvent
import personalization.ProductPersonalizationEvent
import personalization.RetryClicked
import personalization.SubmitClicked
import personalization.TermsClicked
import personalization.TextChanged

// Bound reference to the view model's event handler, passed to the dialog content.
internal class ProductPersonalizationDialogFunction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(
        arity,
        receiver,
        owner,
        name,
        signature,
        flags,
    ),
    (ProductPersonalizationEvent) -> Any? {

    /**
     * The receiver is cast without a check, so the reference must be built with a
     * ProductPersonalizationViewModel as receiver, or invoke throws ClassCastException.
     */
    override fun invoke(event: ProductPersonalizationEvent) {
        (receiver as ProductPersonalizationViewModel).apply {
            with(state) {
                when (event) {
                    is NumberChanged -> update { it.copy(
                        inputNumber = event.value,
                        inputNumberErrMsg = false,
                        nextButtonEnabled = event.value.isNotBlank() || it.inputText.isNotBlank(),
                    ) }
                    is TextChanged -> {
                        // Text is stored upper-cased, so typing "ab" stores "AB". Blankness is
                        // judged on the raw value, and upper-casing never changes it.
                        val s = event.value.uppercase()
                        update { it.copy(
                            inputText = s,
                            inputTextErrMsg = false,
                            nextButtonEnabled = it.inputNumber.isNotBlank() || event.value.isNotBlank(),
                        ) }
                    }
                    RetryClicked -> retry()
                    TermsClicked -> postCommand(ProductPersonalizationDialogDirections.actionGlobalToTerms(RegulationKind.GENERAL))
                    SubmitClicked -> {
                        val regexNumber = validationNumberRegex
                        val regexText = validationTextRegex
                        // Both patterns come from the store config, so a submit click changes
                        // nothing until loadData has set them, or if the config lacks either.
                        if (regexNumber != null && regexText != null) {
                            val inputNumberStr = value.inputNumber
                            val inputTextStr = value.inputText

                            // An empty input counts as valid.
                            val isNumberValid = regexNumber.matches(inputNumberStr) || inputNumberStr.isEmpty()
                            val isTextValid = regexText.matches(inputTextStr) || inputTextStr.isEmpty()

                            if (isNumberValid && isTextValid) {
                                // trySend does not suspend, so invoke stays an ordinary function,
                                // and its result is not checked.
                                submitChannel.trySend(
                                    element = PersonalizationSubmitEvent(
                                        number = inputNumberStr,
                                        text = inputTextStr,
                                        isAndroid = preferencesRepository.cachedIsAndroid,
                                    )
                                )
                            } else {
                                // Each flag is the negation of its own check. With a valid number
                                // and invalid text, only inputTextErrMsg becomes true, and editing
                                // a field clears its flag again.
                                update { it.copy(
                                    inputNumberErrMsg = !isNumberValid,
                                    inputTextErrMsg = !isTextValid,
                                ) }
                            }
                        }
                    }
                }
            }
        }
    }
}
