package com.renneno.ecommerce.ui.modules.product.card.sizechooser

import com.renneno.ecommerce.data.api.models.Product
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.rx3.await

/*
 * DrasaRioViewModel.2.kt's names that no file declares (written from it): its events, its state and its fitting
 * suggestion's helpers.
 */

/** A one-off event of the size chooser: [action] runs on the fragment that observes it. */
class DrasaRioFragmentEvent(val consumeEvent: Boolean = false, val action: (DrasaRioDialogFragment) -> Unit)

/** The chooser's screen state (nothing in the build sets one). */
class DrasaRioFragmentState

/** The attribute whose suggestion the chooser asks for: the one drawn from the customer's activity (their orders). */
const val ACTIVITY = "activity"

/** A fitting profile (the signed-in customer's id) counts for [product] when there is one and the product has sizes. */
fun Int?.isEnabledForProduct(product: Product): Boolean =
    this != null && product.variants.orEmpty().any { v -> v.attributes.orEmpty().any { it.code == "size" } }

/** The answer as a flow of one value, null when the request fails. */
fun <T : Any> Single<T>.asCatchingFlow(): Flow<T?> = flow {
    emit(try { await() } catch (e: CancellationException) { throw e } catch (e: Exception) { null })
}
