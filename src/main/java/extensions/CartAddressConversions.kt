package extensions

import app.ui5.toCartAddress as mapped
import com.renneno.ecommerce.data.api.models.Address
import com.renneno.ecommerce.data.api.models.BillingAddress
import com.renneno.ecommerce.data.api.models.CartAddress
import com.renneno.ecommerce.data.api.models.ShippingAddress
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.rx3.await

/* Declared nowhere; written from the older checkout addresses' load (CartOverviewAddressesLoadData): the build's mappings. */

/** A saved address as the cart's address. */
fun Address.toCartAddress(): CartAddress = mapped()

/** The cart's delivery address as a cart address; null without a name. */
fun ShippingAddress.toCartAddress(): CartAddress? = mapped()

/** The cart's billing address as a cart address; null without a name. */
fun BillingAddress.toCartAddress(): CartAddress? = mapped()

/** Waits for the request's value; its error is thrown. */
suspend fun <T : Any> Single<T>.awaitListener(): T = await()
