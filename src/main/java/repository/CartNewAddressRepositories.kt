package repository

import app.cart5.AppPreferences
import com.renneno.ecommerce.data.api.models.Address
import com.renneno.ecommerce.data.api.models.Cart
import com.renneno.ecommerce.data.api.models.CartAddress
import com.renneno.ecommerce.data.api.models.Country
import com.renneno.ecommerce.data.api.models.RegionsResponse
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.rx3.rxSingle

/*
 * Another version's repositories of the checkout's address form (cart/delivery/newaddress; declared nowhere, written
 * from its view model's calls) over the build's.
 */

/** The shop's countries and a country's regions. */
class StoreRepository(private val repository: com.renneno.ecommerce.data.repositories.StoreRepository) {
    fun getCountries(): Single<List<Country>> = rxSingle { repository.getCountries() }

    @Suppress("UNCHECKED_CAST")
    fun getRegions(countryCode: String): Single<List<RegionsResponse.Item>> =
        repository.getStoresByCountry(countryCode).map { it as List<RegionsResponse.Item> }
}

/** The customer's token and the app's store (its language's code, as `AppInfo.stores` names them). */
class PreferencesRepository(private val preferences: AppPreferences) {
    fun getToken(): String = preferences.getAuthToken()

    fun getStoreCode(): String = preferences.getAppLanguage()

    /** With the personal preferences (the account WelbeNix coupons'), whose [getNickname] it reads. */
    constructor(preferences: AppPreferences, userData: app.cart5.UserDataPreferencesStore) : this(preferences) { this.userData = userData }
    private var userData: app.cart5.UserDataPreferencesStore? = null

    /** The nickname kept with the personal preferences, blank where none is. */
    fun getNickname(): String = userData?.getUserDataPreferences()?.nickname.orEmpty()
}

/** The cart, its shipping address and a guest's e-mail; the addresses added or replaced while checking out. */
class CartRepository(private val repository: com.renneno.ecommerce.data.repositories.CartRepository) {
    val addedAddresses: MutableList<CartAddress> get() = added
    val replacedAddresses: MutableList<CartAddress> get() = replaced

    fun getCart(): Single<Cart> = repository.getCart()

    fun setShippingAddress(address: CartAddress): Single<Cart> = repository.updateAddress(address)

    fun setGuestEmail(email: String): Single<Cart> = repository.setEmailOnCart(email)

    companion object {
        private val added = mutableListOf<CartAddress>()
        private val replaced = mutableListOf<CartAddress>()
    }
}

/** A signed-in customer's saved address changed. */
class AccountRepository(private val repository: com.renneno.ecommerce.data.repositories.AccountRepository) {
    fun updateAddress(address: Address): Completable = repository.updateAddress(address)

    /** The older account address form's add and delete (`ui/modules/newaddress`). */
    fun addAddress(address: Address): Completable = repository.createAddress(address)

    fun deleteAddress(address: Address): Completable = repository.deleteAddress(address)
}
