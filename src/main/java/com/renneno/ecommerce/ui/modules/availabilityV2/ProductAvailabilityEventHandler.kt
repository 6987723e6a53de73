/*
 * Turns product-availability screen events into view model state changes, coroutine work and
 * navigation commands. The handler is itself a function from event to Unit, so it can be passed
 * wherever a callback is expected. Each call goes to a private extension on the view model, which
 * picks a branch by event type. Notify requests check the email held in uiState first. They then
 * call the repository, and the result leads to the success screen, the duplicate screen or generic
 * error handling.
 */
package com.renneno.ecommerce.ui.modules.availabilityV2

import app.availability4.ActionProductAvailabilityToDuplicate
import availability.ActionProductAvailabilityToLoyaltyCard
import app.availability4.EmailChanged
import app.availability4.LinkClicked
import availability.LoyaltyCardClicked
import availability.NotifyClicked
import app.availability4.ProductAvailabilityEvent
import availability.ResetEmail
import availability.RetryClicked
import availability.SimilarProductsClicked
import callbacks.awaitCallback
import com.renneno.ecommerce.data.api.enums.RegulationKind
import com.renneno.ecommerce.data.api.exceptions.ApiException
import com.renneno.ecommerce.ui.modules.availabilityV2.duplicate.ProductAvailabilityDuplicateNavArgs
import kotlinx.coroutines.flow.update
import app.navigation7.ActionGlobalToPrivacyPolicy
import app.navigation7.ActionGlobalToProductCarousel
import app.navigation7.ActionGlobalToTerms
import pl.com.renneno.ecommerce.R
import common.isValidEmail as matchesPattern
import app.availability4.ProductAvailabilityToRegistrationAction

class ProductAvailabilityEventHandler(
    private val viewModel: ProductAvailabilityViewModel,
) : (ProductAvailabilityEvent) -> Unit {

    override fun invoke(event: ProductAvailabilityEvent) {
        viewModel.handleEvent(event)
    }

    /**
     * As an extension on the view model, it reads uiState, navArgs, the repositories and the
     * command helpers without qualification.
     */
    private fun ProductAvailabilityViewModel.handleEvent(event: ProductAvailabilityEvent) {
        when (event) {
            is RetryClicked -> {
                retry()
            }

            NotifyClicked -> {
                // The blank check runs first, so a field holding only spaces gets the empty-field
                // message and not the wrong-email one.
                if (uiStateFlow.value.email.isBlank()) {
                    uiState.update { it.copy(emailError = R.string.error_empty_field) }
                } else if (matchesPattern(uiStateFlow.value.email)) {
                    // trySend does not suspend and its result is ignored; the Unit goes out before
                    // any request starts.
                    eventChannel.trySend(Unit)

                    uiState.update { it.copy(isLoading = true) }
                    launchInViewModelScope("saveProductNotification", true) {
                        try {
                            with(navArgs) {
                                // awaitCallback suspends until the repository call finishes, so
                                // navigateToSuccess runs only when it succeeds; a failure arrives
                                // as an exception in the catch below.
                                awaitCallback(
                                    productRepository.notifyWhenAvailable(
                                        product,
                                        productVariant,
                                        uiStateFlow.value.email,
                                    ),
                                )
                            }
                            navigateToSuccess()
                        } catch (e: Exception) {
                            // A 400 response leads to the duplicate notification screen
                            if (e is ApiException && e.code == 400) {
                                // If the product has no recommended category, a 400 leads to no
                                // navigation and no error, and only the loading flag is cleared.
                                navArgs.product.recommendedCategory?.let { category ->
                                    ProductAvailabilityDuplicateNavArgs(
                                        category.id,
                                        category.name.orEmpty(),
                                    ).also {
                                        postCommand(ActionProductAvailabilityToDuplicate(it))
                                    }
                                }
                            } else {
                                handleCoroutineException(e)
                            }
                        } finally {
                            // Runs after success, after a 400 and after any other failure, so the
                            // loading state never stays on after the request ends.
                            uiState.update { it.copy(isLoading = false) }
                        }
                    }
                } else {
                    // Reached when the email is not blank but fails the pattern check.
                    uiState.update { it.copy(emailError = R.string.error_entered_wrong_email) }
                }
            }

            SimilarProductsClicked -> {
                val categoryId = navArgs.product.recommendedCategory?.id
                // With category id 42 this builds "categoryId=42"; a null id is appended as the
                // text "null".
                val queryString = StringBuilder().apply {
                    append("categoryId=")
                    append(categoryId)
                }.toString()
                postCommand(
                    ActionGlobalToProductCarousel(
                        dialogTitle = R.string.cart_product_choose_similar_products,
                        queryLink = queryString, refererId = null,
                    ),
                )
            }

            is EmailChanged -> {
                uiState.update {
                    it.copy(email = event.email, emailError = null)
                }
            }

            is LinkClicked -> {
                val navDirections =
                    if (event.url == "general") {
                        ActionGlobalToTerms(RegulationKind.GENERAL)
                    } else {
                        ActionGlobalToPrivacyPolicy()
                    }
                postCommand(navDirections)
            }

            LoyaltyCardClicked -> {
                postCommand(ActionProductAvailabilityToLoyaltyCard())
            }

            ProductAvailabilityEvent.BackClicked -> navigateBack()

            ProductAvailabilityEvent.SignUpClicked -> postCommand(ProductAvailabilityToRegistrationAction())

            ResetEmail -> {
                // Puts back savedEmail and clears any shown error in one update.
                uiState.update { it.copy(email = savedEmail, emailError = null) }
            }
        }
    }
}
