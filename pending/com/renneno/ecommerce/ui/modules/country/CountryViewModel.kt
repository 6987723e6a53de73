/*
 * Lets the user pick a delivery country: on creation it loads the store's country list and selects
 * the delivery country matching the saved country code. acceptChangeCountry then applies a
 * different choice by rewriting preferences, clearing session, store and cart data, and reloading
 * the language tag, cart and products. It reads selectedCountry with !!, so loadData must have
 * filled it first. If the reload chain errors, country code, language and currency are restored
 * from a snapshot and the old country is reselected; on completion the new language is emitted and
 * the screen is popped.
 */
package com.renneno.ecommerce.ui.modules.country

import androidx.lifecycle.MutableLiveData
import com.renneno.ecommerce.analytics.AnalyticsProvider
import com.renneno.ecommerce.data.api.models.StoreCountry
import com.renneno.ecommerce.data.repositories.ProductRepository
import com.renneno.ecommerce.ui.base.BaseViewModel
import com.renneno.ecommerce.util.JallaVoHelper
import core.AppInfo
import core.SchedulerProvider
import core.SingleLiveEvent
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.subscribeBy
import javax.inject.Inject
import model.DeliveryCountry
import navigation.NavigationCommand
import pl.com.renneno.ecommerce.R
import preferences.PreferencesSnapshot
import repository.CartRepository
import repository.PreferencesRepository
import repository.StoreRepository

class CountryViewModel @Inject constructor(
    private val appInfo: AppInfo,
    private val preferencesRepository: PreferencesRepository,
    private val cartRepository: CartRepository,
    private val productRepository: ProductRepository,
    private val schedulerProvider: SchedulerProvider,
    private val storeRepository: StoreRepository,
    private val jallaVoHelper: JallaVoHelper,
    private val analyticsProvider: AnalyticsProvider,
) : BaseViewModel() {

    /**
     * Set true while countries load or a change is applied; both chains reset it in doFinally, so
     * it is cleared after success and after failure.
     */
    val loading = MutableLiveData(false)

    // Lista dostepnych krajow
    val countries = MutableLiveData<List<StoreCountry>>()

    /**
     * Set only on the success path of acceptChangeCountry, with the chosen country's language.
     */
    val countryChanged = SingleLiveEvent<String?>()

    /**
     * First filled by loadData from appInfo.deliveryCountries; acceptChangeCountry dereferences it
     * with !!.
     */
    val selectedCountry = MutableLiveData<DeliveryCountry>()

    init {
        // Starts the country list request as soon as the view model is created.
        loadData()
    }

    fun acceptChangeCountry() {
        // Jesli wybrano ten sam kraj, wroc
        if (selectedCountry.value?.countryCode == preferencesRepository.countryCode) {
            // No preferences or cart data are touched when the selection matches the saved
            // country.
            events.value = NavigationCommand(R.id.action_pop)
            return
        }
        // Zaladuj ponownie dane
        loading.value = true
        // Backup preferencji na wypadek bledu
        val backup =
            PreferencesSnapshot(
                preferencesRepository.countryCode,
                preferencesRepository.language,
                preferencesRepository.currency
            )
        // Only country code and language are taken from the selection; the session, basket,
        // wishlist, store and recent-product fields below are blanked or nulled so nothing tied to
        // the old country remains.
        preferencesRepository.countryCode = selectedCountry.value!!.countryCode
        preferencesRepository.language = selectedCountry.value!!.language
        preferencesRepository.token = ""
        preferencesRepository.refreshToken = ""
        preferencesRepository.customerId = null
        preferencesRepository.userEmail = null
        preferencesRepository.basketId = null
        preferencesRepository.wishlistId = null
        preferencesRepository.storeId = null
        preferencesRepository.storeName = null
        preferencesRepository.storeAddress = null
        preferencesRepository.recentProducts = emptyList()
        analyticsProvider.setCountry(preferencesRepository.countryCode)
        // czyscimy koszyk
        cartRepository.cartItems.clear()
        cartRepository.cartCoupons.clear()

        // andThen runs the steps strictly in order on the io scheduler: language tag, then cart,
        // then products. Each onErrorComplete turns that step's failure into completion, so one
        // failing step still lets the next one run and the chain reaches onComplete.
        disposables.add(
            jallaVoHelper.updateLanguageTag(selectedCountry.value!!.language)
                .onErrorComplete { true }
                .andThen(cartRepository.getCart().ignoreElement().onErrorComplete())
                .andThen(
                    productRepository.getProducts().ignoreElement().onErrorComplete()
                )
                .subscribeOn(schedulerProvider.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { loading.value = false }
                .subscribeBy(
                    onError = {
                        processError(it)
                        preferencesRepository.countryCode = backup.countryCode
                        preferencesRepository.language = backup.language
                        preferencesRepository.currency = backup.currency
                        selectedCountry.value = appInfo.deliveryCountries.single {
                            // single throws if zero or several delivery countries match the
                            // restored code, so the list must hold it exactly once; countries is
                            // then reassigned to itself so list observers redraw with the restored
                            // selection.
                            it.countryCode == preferencesRepository.countryCode
                        }
                        // Ponownie powiadom obserwatorow listy
                        countries.value = countries.value
                    },
                    onComplete = {
                        countryChanged.value = selectedCountry.value!!.language
                        // Przekieruj
                        events.value = NavigationCommand(R.id.action_pop)
                    }
                )
        )
    }

    /**
     * Reruns the same country list load that init starts.
     */
    override fun retry() = loadData()

    private fun loadData() {
        // Pairs the fetched store countries with the delivery country for the saved code, then
        // sets selectedCountry before countries, so list observers already see the current
        // selection.
        disposables.add(
            storeRepository.api.getCountries()
                .map { it.data }
                .map { storeCountries ->
                    storeCountries to appInfo.deliveryCountries.single {
                        // single throws if no delivery country or more than one matches the saved
                        // code, and that error reaches processError instead of onSuccess.
                        it.countryCode == preferencesRepository.countryCode
                    }
                }
                .subscribeOn(schedulerProvider.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { loading.value = true }
                .doFinally { loading.value = false }
                .subscribeBy(
                    onError = ::processError,
                    onSuccess = { (storeCountries, countryCode) ->
                        selectedCountry.value = countryCode
                        countries.value = storeCountries
                    }
                )
        )
    }
}
