/*
 * Turns each NewAddressEvent from the address form into an action on the NewAddressViewModel held
 * as the function reference's receiver. Field edits go through state.update, which writes the new
 * value into a copy of the state and clears that field's error, so the first edit after a failed
 * validation hides its message. Navigation and submit events call view model methods. Deletion
 * runs an Rx call on the address repository and adds it to the view model's disposables. Whether
 * an address is treated as new or edited depends only on whether initialAddress is null.
 */
package com.renneno.ecommerce.ui.modules.newaddress

import addressform.AddressSelected
import addressform.ApartmentChanged
import addressform.CannotDeleteDefaultAddress
import addressform.CityChanged
import addressform.CompanyChanged
import addressform.CountryChanged
import addressform.EmailChanged
import addressform.HouseNumberChanged
import addressform.NameChanged
import addressform.NewAddressAction
import addressform.NewAddressEvent
import addressform.NoteChanged
import addressform.PhoneChanged
import addressform.PostalCodeChanged
import addressform.StreetChanged
import addressform.SurnameChanged

import io.reactivex.rxjava3.kotlin.subscribeBy

import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.text.A_2

import kotlinx.coroutines.flow.update

/**
 * The constructor arguments go unchanged to FunctionReferenceImpl; receiver must be a
 * NewAddressViewModel, because invoke casts it without a check and any other receiver ends in a
 * ClassCastException.
 */
internal class NewAddressEventHandler(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : Function1<NewAddressEvent, Unit>, FunctionReferenceImpl(arity, receiver, owner, name, signature, flags) {

    /**
     * initialAddress and state are read once per event, so the checks and calls inside one branch
     * all see the same initialAddress.
     */
    override fun invoke(event: NewAddressEvent) {
        val viewModel = this.receiver as NewAddressViewModel
        val initialAddress = viewModel.initialAddress
        val state = viewModel.state
        when (event) {
            NewAddressAction.NavigateBack -> {
                viewModel.navigateBack()
            }
            is NameChanged -> {
                // update reruns the lambda if the state changed in between, so concurrent edits to
                // different fields do not overwrite each other.
                state.update { state ->
                    state.copy(
                        name = event.newValue,
                        nameError = null,
                    )
                }
            }
            is SurnameChanged -> {
                state.update { state ->
                    state.copy(
                        surname = event.newValue,
                        surnameError = null,
                    )
                }
            }
            is EmailChanged -> {
                state.update { state ->
                    state.copy(
                        email = event.newValue,
                        emailError = null,
                    )
                }
            }
            is PostalCodeChanged -> {
                state.update { state ->
                    state.copy(
                        postalCode = event.newValue,
                        postalCodeError = null,
                    )
                }
            }
            // Despite the action name, this only flips getCityFromPostalCode, so a second dispatch
            // turns it off again; it also clears postalCodeError, as a postal code edit does.
            NewAddressAction.AutofillCityFromPostalCode -> {
                state.update { state ->
                    state.copy(
                        getCityFromPostalCode = !state.getCityFromPostalCode,
                        postalCodeError = null,
                    )
                }
            }
            is CityChanged -> {
                state.update { state ->
                    state.copy(
                        city = event.newValue,
                        cityError = null,
                    )
                }
            }
            is StreetChanged -> {
                state.update { state ->
                    state.copy(
                        street = event.newValue,
                        streetError = null,
                    )
                }
            }
            is HouseNumberChanged -> {
                state.update { state ->
                    state.copy(
                        houseNumber = event.newValue,
                        houseNumberError = null,
                    )
                }
            }
            is ApartmentChanged -> {
                state.update { state ->
                    state.copy(
                        apartment = event.newValue,
                        apartmentError = null,
                    )
                }
            }
            is CompanyChanged -> {
                state.update { state ->
                    state.copy(
                        company = event.newValue,
                        companyError = null,
                    )
                }
            }
            is CountryChanged -> {
                state.update { state ->
                    state.copy(
                        country = event.newValue,
                        countryError = null,
                    )
                }
            }
            is AddressSelected -> {
                // Passes the chosen suggestion to the view model with false as the second
                // argument; this branch leaves the state untouched.
                viewModel.submitSuggestedAddress(event.address, false)
            }
            is NoteChanged -> {
                // Note edits have no field error of their own and reset the general errorRes to 0
                // instead.
                state.update { state ->
                    state.copy(
                        note = event.newValue,
                        errorRes = 0,
                    )
                }
            }
            is PhoneChanged -> {
                // The stored phone is not the raw input but the result of A_2.y on the current
                // phonePrefix and the typed value; errorRes is reset as for the note.
                state.update { state ->
                    state.copy(
                        phone = A_2.y(
                            state.phonePrefix,
                            event.newValue
                        ),
                        errorRes = 0,
                    )
                }
            }
            // Both legal-screen actions toggle a visibility flag instead of navigating, so the
            // same action shows and then hides the screen.
            NewAddressAction.NavigateToPrivacyPolicy -> {
                state.update { state ->
                    state.copy(isPrivacyPolicyScreenVisible = !state.isPrivacyPolicyScreenVisible)
                }
            }
            NewAddressAction.NavigateToTermsAndConditions -> {
                state.update { state ->
                    state.copy(isTermsAndConditionsScreenVisible = !state.isTermsAndConditionsScreenVisible)
                }
            }
            NewAddressAction.SubmitAddress -> {
                // With no initialAddress the form is submitted as a new address, otherwise as an
                // update of that address.
                if (initialAddress == null) {
                    viewModel.submitNewAddress()
                } else {
                    viewModel.submitUpdateAddress()
                }
            }
            // In the else branch, deletion runs on the io scheduler and reports on main; loading
            // is set on subscribe and cleared in doFinally after both success and error,
            // completion navigates to the source and errors go to processError.
            NewAddressAction.DeleteAddress -> {
                // Default delivery or invoice addresses are not deleted
                when {
                    // The == true comparisons make both checks false when initialAddress is null.
                    initialAddress?.isDefaultDeliveryAddress == true ||
                            initialAddress?.isDefaultInvoiceAddress == true -> {
                        // Either default flag is enough to refuse; the view only receives a
                        // CannotDeleteDefaultAddress event and the repository is not called.
                        viewModel.sendEvent(CannotDeleteDefaultAddress())
                    }
                    else -> viewModel.disposables.add(
                        viewModel.addressRepository.deleteAddress(initialAddress!!)
                            .subscribeOn(viewModel.schedulers.io())
                            .observeOn(viewModel.schedulers.main())
                            .doOnSubscribe { viewModel.setLoading(true) }
                            .doFinally { viewModel.setLoading(false) }
                            .subscribeBy(
                                onError = viewModel::processError,
                                onComplete = viewModel::navigateToSource,
                            )
                    )
                }
            }
        }
    }
}
