/*
 * Holds the state of an invoice address form: an observable value and an error value for each
 * field, the list of country names and a loading flag. loadCountriesAndAddress fetches countries
 * on the io scheduler and maps them to a name-to-code map. It then publishes the names and fills
 * the fields on the ui scheduler. With a preset address every field is copied from it; without one
 * only the country is chosen, from the stored country preference. The address therefore has to be
 * assigned before loading starts.
 */
package com.renneno.ecommerce.ui.modules.cartinvoiceaddress

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import com.renneno.ecommerce.ui.base.BaseRxViewModel
import com.renneno.ecommerce.data.api.models.CartAddress
import com.renneno.ecommerce.data.repositories.CartRepository
import com.renneno.ecommerce.data.repositories.CountryMapper
import core.AppInfo
import app.core.RxSchedulers as SchedulerProvider
import common.SingleLiveEvent
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.util.Locale
import pl.com.renneno.ecommerce.R
import databinding.NavigationHelper

class CartInvoiceAddressViewModel(
    private val schedulers: SchedulerProvider,
    private val storeRepository: StoreRepository,
    private val cartRepository: CartRepository,
    private val preferencesRepository: PreferencesRepository,
    private val appInfo: AppInfo
) : BaseRxViewModel() {

    /**
     * Read only when a load succeeds, so setting it afterwards has no effect until the next load.
     */
    var address: CartAddress? = null

    override val isLoading: MutableLiveData<Boolean> = MutableLiveData()

    val countries: MutableLiveData<List<String>> = MutableLiveData()
    /**
     * Maps each country name shown in countries to its code. Its values are compared with address
     * country codes.
     */
    var countryMap = mapOf<String, String>()

    /**
     * Fields start as empty strings rather than null, so bound inputs open blank.
     */
    val firstName: MutableLiveData<String?> = MutableLiveData("")
    val lastName: MutableLiveData<String?> = MutableLiveData("")
    val city: MutableLiveData<String?> = MutableLiveData("")
    val region: MutableLiveData<String?> = MutableLiveData("")
    val street: MutableLiveData<String?> = MutableLiveData("")
    val postcode: MutableLiveData<String?> = MutableLiveData("")
    val phone: MutableLiveData<String?> = MutableLiveData("")
    val country: MutableLiveData<String?> = MutableLiveData("")
    val companyName: MutableLiveData<String?> = MutableLiveData("")

    /**
     * Error values have no initial value, so observers get nothing until one is set.
     */
    val firstNameError: MutableLiveData<Int> = MutableLiveData()
    val lastNameError: MutableLiveData<Int> = MutableLiveData()
    val streetError: MutableLiveData<Int> = MutableLiveData()
    val postcodeError: MutableLiveData<Int> = MutableLiveData()
    val cityError: MutableLiveData<Int> = MutableLiveData()
    val regionError: MutableLiveData<Int> = MutableLiveData()
    val phoneError: MutableLiveData<Int> = MutableLiveData()
    val countryError: MutableLiveData<Int> = MutableLiveData()
    val companyNameError: MutableLiveData<Int> = MutableLiveData()

    val navigateBack: SingleLiveEvent<Unit> = SingleLiveEvent()

    /**
     * Each call adds a new subscription and refills the fields, which overwrites anything the user
     * has typed.
     */
    fun onStart() {
        loadCountriesAndAddress()
    }

    @SuppressLint("DefaultLocale")
    fun loadCountriesAndAddress(): Unit = with(disposables) {
        add(
            storeRepository.getCountries()
                .map(CountryMapper.extractCountries)
                .map(CountryNameMap.toCountryNameMap)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .doOnSubscribe { isLoading.value = true }
                .doFinally { isLoading.value = false }
                .subscribeBy(
                    onError = this@CartInvoiceAddressViewModel::processError,
                    onSuccess = {
                        countryMap = it
                        countries.value = it.keys.toList()

                        address?.let { cartAddress ->
                            firstName.value = cartAddress.firstName.orEmpty()
                            lastName.value = cartAddress.lastName.orEmpty()
                            // Only the first street line is used; a null or empty list gives "".
                            street.value = cartAddress.street?.firstOrNull().orEmpty()
                            postcode.value = cartAddress.postcode.orEmpty()
                            city.value = cartAddress.city.orEmpty()
                            region.value = cartAddress.region.orEmpty()
                            phone.value = cartAddress.telephone.orEmpty()
                            country.value =
                                it.filter { it.value == cartAddress.countryCode }.keys.singleOrNull().orEmpty()
                            companyName.value = cartAddress.company.orEmpty()
                        } ?: kotlin.run {
                            // single throws NoSuchElementException when no app country has the
                            // stored code, and IllegalArgumentException when more than one does.
                            val countryId = appInfo.countries.single {
                                it.code == preferencesRepository.getCountryCode()
                            }.code.uppercase(Locale.ROOT)
                            country.value = it.filter {
                                it.value == countryId
                            }.keys.singleOrNull().orEmpty()
                        }
                    }
                )
        )
    }

    /** Where navigateToSource sends its direction (declared nowhere; nothing calls navigateToSource). */
    private val navController = MutableLiveData<Any?>()

    /**
     * navigateBack is set before the pop request, so its observers get the event first.
     */
    private fun navigateToSource() {
        navigateBack.value = Unit
        NavigationHelper.navigate(R.id.action_pop, navController)
    }

}
