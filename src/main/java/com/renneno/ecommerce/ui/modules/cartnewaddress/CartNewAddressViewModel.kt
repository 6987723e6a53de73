/*
 * Backs a cart address form with one observable field and one error field per input. On creation
 * it loads the country list and the cart. The countries reply fills the form, either from the
 * preferred country or from a preset address. Saving writes the address, and sometimes the email,
 * to the cart, then emits a success event. A separate call can push the form back to the account
 * address. Every request shares one in-flight counter.
 */
package com.renneno.ecommerce.ui.modules.cartnewaddress

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.renneno.ecommerce.data.api.models.Address
import com.renneno.ecommerce.data.api.models.Cart
import com.renneno.ecommerce.data.api.models.CartAddress
import com.renneno.ecommerce.data.repositories.AccountRepository
import com.renneno.ecommerce.data.repositories.CartRepository
import com.renneno.ecommerce.data.repositories.CountryMapper
import core.AppInfo
import core.SchedulerProvider
import events.ResultEvent
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.kotlin.subscribeBy
import repositories.PreferencesRepository
import repositories.CountryFilter
import repositories.StoreRepository
import viewmodel.BaseViewModel
import timber.log.Timber

/**
 * Each request runs on the io scheduler and delivers on main, so LiveData writes in the callbacks
 * happen on the main thread; failures go to processError.
 */
class CartNewAddressViewModel(
    private val storeRepository: StoreRepository,
    private val preferencesRepository: PreferencesRepository,
    private val schedulers: SchedulerProvider,
    private val cartRepository: CartRepository,
    private val accountRepository: AccountRepository,
    private val appInfo: AppInfo,
) : BaseViewModel() {

    /**
     * Read only when the countries reply arrives, so it must be set before that result is
     * delivered (or before onRetry) for the form to be prefilled from it.
     */
    var originalAddress: CartAddress? = null
    private var cart: Cart? = null
    /**
     * Maps a display name to a country code: keys feed countryNames and the selection, values are
     * compared with address and preference codes.
     */
    private var countries = emptyMap<String, String>()
    val countryNames = MutableLiveData<List<String>>()

    val streetError = MutableLiveData<Int?>()
    val firstNameError = MutableLiveData<Int?>()
    val lastNameError = MutableLiveData<Int?>()
    val cityError = MutableLiveData<Int?>()
    val postalCodeError = MutableLiveData<Int?>()
    val phoneError = MutableLiveData<Int?>()
    val countryError = MutableLiveData<Int?>()
    val emailError = MutableLiveData<Int?>()
    val companyError = MutableLiveData<Int?>()
    val addressLineError = MutableLiveData<Int?>()
    /**
     * Used as a count of running requests: each chain adds one on subscribe and subtracts one when
     * it ends, so two overlapping loads reach 2 and drop back to 0.
     */
    val cartItemCount = MutableLiveData<Int>(0)
    /**
     * True while at least one request counted in cartItemCount has not finished.
     */
    val hasCartItems: LiveData<Boolean> = cartItemCount.map { it > 0 }

    val email = MutableLiveData("")
    val firstName = MutableLiveData("")
    val lastName = MutableLiveData("")
    val addressLine2 = MutableLiveData("")
    val companyName = MutableLiveData("")
    val street = MutableLiveData("")
    val city = MutableLiveData("")
    val postalCode = MutableLiveData("")
    val selectedCountry = MutableLiveData("")
    val phoneNumber = MutableLiveData("")

    init {
        loadCountries()
        loadCart()
    }

    /**
     * Repeats both initial loads; a preset originalAddress is applied again when the countries
     * reply comes back.
     */
    override fun onRetry() {
        loadCountries()
        loadCart()
    }

    // True when the stored token is blank
    fun isLoggedIn(): Boolean = preferencesRepository.token().isBlank()

    fun loadCart() {
        compositeDisposable += cartRepository.cartSingle
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.main())
            .doOnSubscribe { cartItemCount.value = (cartItemCount.value ?: 0) + 1 }
            .doFinally { cartItemCount.value = (cartItemCount.value ?: 0) - 1 }
            .subscribeBy(
                onError = ::processError,
                onSuccess = {
                    if (isLoggedIn()) {
                        // The cart email is copied into the form only under this condition and
                        // only when the cart has one, so a null email keeps what the field already
                        // holds.
                        it.email?.let { email -> this.email.value = email }
                    }
                    cart = it
                }
            )
    }

    fun loadCountries() {
        compositeDisposable += storeRepository.countries
            .map(CountryFilter.countriesToMap)
            .map(CountryMapper.toMap)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.main())
            .doOnSubscribe { cartItemCount.value = (cartItemCount.value ?: 0) + 1 }
            .doFinally { cartItemCount.value = (cartItemCount.value ?: 0) - 1 }
            .subscribeBy(
                onError = ::processError,
                onSuccess = {
                    countries = it
                    countryNames.value = it.keys.toList()

                    if (originalAddress == null) {
                        // single requires exactly one configured country whose code equals the
                        // stored preference; for a stored "de" the code becomes "DE".
                        val countryCode =
                            appInfo.countries.single { item -> item.code == preferencesRepository.countryCode() }.code.uppercase()
                        // Finds the name whose code is, say, "DE"; with no match the selection
                        // falls back to an empty string.
                        val country = countries.entries.singleOrNull { it.value == countryCode }?.key ?: ""
                        selectedCountry.value = country
                    } else {
                        originalAddress?.let { address ->
                            firstName.value = address.firstName
                            lastName.value = address.lastName
                            // Reverse lookup from the address code to a display name; an unknown
                            // code leaves the selection empty.
                            selectedCountry.value = it.filterValues { it == address.countryCode }.keys.firstOrNull() ?: ""
                            // joinToString uses ", ", so ["Main St 1", "Apt 2"] shows as "Main St
                            // 1, Apt 2".
                            street.value = address.street.joinToString()
                            city.value = address.city
                            postalCode.value = address.postcode
                            phoneNumber.value = address.telephone
                            companyName.value = address.company ?: ""
                            // The second address line shown in the form is filled from vatId.
                            addressLine2.value = address.vatId ?: ""
                        }
                    }
                }
            )
    }

    fun saveAddressInCart(cartAddress: CartAddress) {
        // Only completion matters here, so the returned value is dropped.
        val saveInCartCompletable: Completable = cartRepository.updateAddress(cartAddress).ignoreElement()
        val saveAccountEmailCompletable: Completable = if (isLoggedIn()) {
            cartRepository.setEmailOnCart(email.value!!).ignoreElement()
        } else {
            Completable.complete()
        }

        // andThen runs the email update only after the address update succeeds. The success event
        // fires once both are done, and an error in either stops the chain.
        compositeDisposable += saveInCartCompletable
            .andThen(saveAccountEmailCompletable)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.main())
            .doOnSubscribe { cartItemCount.value = (cartItemCount.value ?: 0) + 1 }
            .doFinally { cartItemCount.value = (cartItemCount.value ?: 0) - 1 }
            .subscribeBy(
                onError = ::processError,
                onComplete = {
                    event.value = ResultEvent(true)
                }
            )
    }

    fun updateAccountAddress() {
        // cachedRegionId is what is sent as the account address id; without it nothing is sent.
        val originalAddressId = this.originalAddress?.cachedRegionId
        originalAddressId ?: run {
            Timber.d("No original address id")
            return
        }

        compositeDisposable += accountRepository
            .updateAddress(
                Address(
                    firstName = firstName.value?.trim(),
                    lastName = lastName.value?.trim(),
                    region = null,
                    countryId = countries.getValue(selectedCountry.value!!.trim()),
                    street = listOf(street.value!!.trim()),
                    city = city.value!!.trim(),
                    postcode = postalCode.value!!.trim(),
                    telephone = phoneNumber.value!!.trim(),
                    company = companyName.value?.trim(),
                    vatId = addressLine2.value?.trim(),
                    id = originalAddressId
                )
            )
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.main())
            .doOnSubscribe { cartItemCount.value = (cartItemCount.value ?: 0) + 1 }
            .doFinally { cartItemCount.value = (cartItemCount.value ?: 0) - 1 }
            .subscribeBy(
                onError = ::processError
            )
    }
}
