package repositories

import android.content.SharedPreferences
import app.cart5.AppPreferences
import com.renneno.ecommerce.data.api.models.Cart
import com.renneno.ecommerce.data.api.models.PayPalExpressRequestBody
import com.renneno.ecommerce.data.api.models.PayPalExpressToken
import com.renneno.ecommerce.data.api.models.PaymentRequest
import com.renneno.ecommerce.data.api.models.Country
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import kotlinx.coroutines.rx3.rxSingle

/*
 * The older checkout screens' repositories and mapper under R8's names (declared nowhere; written from the address
 * form's and the summary's view models' calls) over the build's.
 */

/** The shop's countries, as the older Rx form asks for them. */
class StoreRepository(private val repository: com.renneno.ecommerce.data.repositories.StoreRepository) {
    val countries: Single<List<Country>> get() = rxSingle { repository.getCountries() }

    /** The shop's agreements, in the summary's form. */
    fun getAgreements(): Single<List<CheckoutAgreement>> =
        rxSingle { repository.getAgreements().map { CheckoutAgreement(it.id, it.scope?.name?.lowercase(), it.content) } }
}

/** An agreement as the older summary reads it: its id, its kind ("checkout"...) and its text. */
data class CheckoutAgreement(val id: Int?, val type: String?, val name: String?)

/** The customer's token and the app's country (its language's code, as `AppInfo.countries` names them). */
class PreferencesRepository(private val preferences: AppPreferences) {
    fun token(): String = preferences.getAuthToken()

    fun countryCode(): String = preferences.getAppLanguage()

    val sharedPreferences: SharedPreferences get() = preferences.preferences

    /** The saved Packeta branch, the one pick-up choice (with the method) this version saves. */
    val packeteryPoint: String? get() = preferences.preferences.getString("saved_packetery_delivery_point_branch_id", null)

    fun getDeliveryCountryCode(): String = preferences.getAppLanguage()

    /** The shop's store code: blank for the Polish shop. */
    fun getCountryCode(): String = preferences.getAppStoreCode()

    fun getLanguage(): String = preferences.getAppLanguage()

    /** The shop's code as AppInfo.stores name them (its language's code; the old product screen's). */
    fun getStoreCode(): String = preferences.getAppLanguage()
}

/** The cart, PayPal's token and the order placed (the older summary's calls). */
class CartRepository(private val repository: com.renneno.ecommerce.data.repositories.CartRepository) {
    fun getCart(): Single<Cart> = repository.getCart()

    /** A product's size into the cart (the old product screen's add to cart). */
    fun addToCart(product: com.renneno.ecommerce.data.api.models.Product, variant: com.renneno.ecommerce.data.api.models.ProductVariant) =
        repository.addProduct(product, variant, null, com.renneno.ecommerce.analytics.AnalyticsScreenName.PRODUCT_DETAILS)

    fun getPayPalExpressToken(body: PayPalExpressRequestBody): Single<PayPalTokenAnswer> =
        repository.startPayPalExpress(body).map(::PayPalTokenAnswer)

    /** Submits the cart's order with the summary's comment and the agreements; the BLIK code isn't sent (this version's order takes none). */
    fun placeOrder(agreements: List<CheckoutAgreement>, comment: String, blikCode: String): Single<PaymentRequest> =
        rxSingle { repository.submitOrder(comment, agreements.mapNotNull { it.id }).order }
}

/** PayPal's answer, its token as `data`. */
class PayPalTokenAnswer(val data: PayPalExpressToken)

/** The countries the form can offer: those with a name. */
object CountryFilter {
    val countriesToMap = Function<List<Country>, List<Country>> { countries -> countries.filter { it.name != null } }
}
