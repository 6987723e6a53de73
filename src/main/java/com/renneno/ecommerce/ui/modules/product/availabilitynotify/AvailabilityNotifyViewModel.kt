/*
 * Backs a dialog that signs an email address up for a back-in-stock notice on one product,
 * optionally for a chosen variant. The product, the starting variant and whether a size chooser
 * shows come from navigation arguments in the saved state, and the email starts from stored
 * preferences. Observers keep canNotify in step with the email, the enabled flag and the variant.
 * Sending checks the email, builds a request from the variant's first attribute, and posts a
 * confirm dialog on success or a confirm-again dialog on a 400 error.
 */
package com.renneno.ecommerce.ui.modules.product.availabilitynotify

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import availability.ActionToConfirmAgainDialog
import availability.ActionToConfirmDialog
import app.registration.ActionToTerms
import com.renneno.ecommerce.data.api.enums.RegulationKind
import com.renneno.ecommerce.data.api.models.ProductVariant
import com.renneno.ecommerce.data.api.exceptions.ApiException
import com.renneno.ecommerce.data.repositories.ProductRepository
import com.renneno.ecommerce.ui.base.BaseRxViewModel
import app.core.RxSchedulers as SchedulersProvider
import core.matchesPattern as isValidEmail
import extensions.variantCount
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.subscribeBy
import availability.AvailabilityNotifyFragmentArgs as AvailabilityNotifyDialogArgs
import pl.com.renneno.ecommerce.R
import app.cart5.AppPreferences as PreferencesRepository

class AvailabilityNotifyViewModel(
    private val schedulers: SchedulersProvider,
    private val productRepository: ProductRepository,
    preferencesRepository: PreferencesRepository,
    savedStateHandle: SavedStateHandle,
) : BaseRxViewModel() {

    val emailFieldState = MutableLiveData<Any>()
    val emailErrorMessage = MutableLiveData<Int>()
    /**
     * Read once at construction, it seeds the enabled flag, so the button starts enabled only when
     * a user email is already stored.
     */
    private val isSavedEmailBlank = preferencesRepository.getUserEmail().isBlank()
    val isNotifyButtonEnabled = MutableLiveData(!isSavedEmailBlank)
    val email =
        MutableLiveData(preferencesRepository.preferences.getString("saved_email", "").orEmpty())
    val product = AvailabilityNotifyDialogArgs.fromSavedStateHandle(savedStateHandle).product
    val hasVariants = product.variantCount() > 0
    val selectedVariant =
        MutableLiveData(AvailabilityNotifyDialogArgs.fromSavedStateHandle(savedStateHandle).productVariant)
    val canNotify = MutableLiveData(false)
    val showSizeChooser = AvailabilityNotifyDialogArgs.fromSavedStateHandle(savedStateHandle).showSizeChooser

    /**
     * These observers have no lifecycle owner, so they recompute canNotify on every change for
     * this object's whole life, starting with the value each already holds.
     */
    init {
        email.observeForever { canNotify.value = isNotifyAllowed(this) }
        isNotifyButtonEnabled.observeForever { canNotify.value = isNotifyAllowed(this) }
        selectedVariant.observeForever { canNotify.value = isNotifyAllowed(this) }
    }

    fun notifyWhenProductAvailable() {
        // Blank or malformed emails stop here with an error message resource and send no request.
        if (email.value.isNullOrBlank()) {
            emailErrorMessage.value = R.string.error_empty_field
            return
        }
        if (!email.value.orEmpty().isValidEmail()) {
            emailErrorMessage.value = R.string.error_entered_wrong_email
            return
        }

        val selectedVariant = selectedVariant.value
        val userEmail = email.value!!
        // Throws if the product has no id.
        val productId = requireNotNull(product.id)
        // Only the variant's first attribute counts: if its code is "size", the option whose
        // attributeCode is "size" supplies attribute_id, and the attribute's valueIndex becomes
        // attribute_value_id; with no variant, both are null.
        val variantName = selectedVariant?.attributes?.firstOrNull()?.code
        val selectedAttribute = product.configurableOptions?.firstOrNull { it.attributeCode == variantName }

        val notifyData = mapOf("email" to userEmail,
            "productAttributes" to mapOf("attribute_id" to selectedAttribute?.attributeId,
                "attribute_value_id" to selectedVariant?.attributes?.firstOrNull()
                    ?.valueIndex))

        // emailFieldState stays true from subscription until the call completes or fails;
        // completion posts the confirm dialog command.
        disposables.add(productRepository.flareonService
            .notifyWhenAvailable(productId, notifyData)
            .subscribeOn(schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { emailFieldState.value = true }
            .doFinally { emailFieldState.value = false }
            .subscribeBy(
                onError = this::navigateToConfirmAgain,
                onComplete = {
                    postCommand(
                        ActionToConfirmDialog(product))
                })
        )
    }

    /**
     * A 400 ApiException leads to the confirm-again dialog; any other error goes to the shared
     * error handling.
     */
    private fun navigateToConfirmAgain(e: Throwable) {
        if (e is ApiException && e.code == 400) postCommand(
            ActionToConfirmAgainDialog(product))
        else processError(e)
    }

    /** A size handed in with whether the chooser shows; the screen passes its size on to [selectSize]. */
    val uiModel = MutableLiveData<Pair<ProductVariant?, Boolean>?>()

    fun selectSize(size: ProductVariant) {
        selectedVariant.value = size
    }

    /** The size chooser's result leads back. */
    fun onBackPressed() = navigateBack()

    /** A link of the regulations text: the privacy policy or the shop's regulations. */
    fun navigateToRegulation(link: String) = postCommand(
        ActionToTerms(if (link.contains("privacy")) RegulationKind.PRIVACY_POLICY else RegulationKind.GENERAL)
    )

    companion object {
        // All three must hold: the enabled flag is true, a variant is chosen whenever the size
        // chooser shows, and the email is not blank; a shown chooser with no variant gives false.
        @JvmStatic
        fun isNotifyAllowed(viewModel: AvailabilityNotifyViewModel): Boolean =
            viewModel.isNotifyButtonEnabled.value == true &&
                (!viewModel.showSizeChooser || viewModel.selectedVariant.value != null) &&
                !viewModel.email.value.isNullOrBlank()
    }
}
