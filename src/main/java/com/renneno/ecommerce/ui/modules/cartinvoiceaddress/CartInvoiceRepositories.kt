package com.renneno.ecommerce.ui.modules.cartinvoiceaddress

import app.cart5.AppPreferences
import com.renneno.ecommerce.data.api.models.Country
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import kotlinx.coroutines.rx3.rxSingle

/*
 * The older invoice address form's repositories and mapper (declared nowhere; written from its view
 * model's calls) over the build's.
 */

/** The shop's countries, as the older Rx form asks for them. */
class StoreRepository(private val repository: com.renneno.ecommerce.data.repositories.StoreRepository) {
    fun getCountries(): Single<List<Country>> = rxSingle { repository.getCountries() }
}

/** The app's country: its language's code (as `AppInfo.countries` names them). */
class PreferencesRepository(private val preferences: AppPreferences) {
    fun getCountryCode(): String = preferences.getAppLanguage()

    /** The shop's store code, "default" for the Polish shop (the older address form masks its postcodes). */
    fun getCountry(): String = preferences.getAppStoreCode()
}

/** The countries by the name the form shows, to their ids. */
object CountryNameMap {
    val toCountryNameMap = Function<List<Country>, Map<String, String>> { countries -> countries.associate { it.name!! to it.id } }
}
