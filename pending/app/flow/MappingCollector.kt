/*
 * Adapts one upstream flow to a downstream collector by picking a cast-and-transform rule from the
 * integer kind fixed at construction. Each emit casts the raw value to the type that kind expects,
 * then forwards a derived field, a mapped object, the value itself, or nothing when a filter
 * rejects it. An upstream type that does not match the kind fails with ClassCastException inside
 * emit. Kinds 5, 6 and 21 can also throw, ending the collection with that error.
 */
package app.flow

import android.util.Log
import app.account.change.NewAddressUiState
import app.account.emailchange.EmailChangeUiState
import app.account.profile.PassChangeUiState
import app.address.ReturnAddressUiState
import app.cart.invoice.CartInvoiceAddressUiState
import app.deliverypoints2.DeliveryPointsUiState
import app.nav.reviews.AddReviewUiState
import app.returns2.ReturnStoreSearchUiState
import app.storemap.StoresMapUiState
import app.ui3.CartNewAddressUiState
import app.wishlist.WishlistUiState
import app.wrappers.EasterEggUiModel
import availability.AvailabilityNotifyUiState
import account.DeleteAccountUiState
import com.renneno.ecommerce.data.api.models.EasterEgg
import connection.FailureState
import connection.NoopState
import connection.WebSocketConnectionStatusChecker
import app.store.c_2
import app.store.j_2
import app.store.r_2
import app.store.s_2
import app.store.y_2
import app.store.z_2
import fb0.f_2
import fb0.g_2
import fb0.m_2
import filter.ProductFiltersUiState
import j2.p_2
import kotlin.NoWhenBranchMatchedException
import kotlinx.collections.immutable.toPersistentMap
import kotlinx.coroutines.flow.FlowCollector
import m6.e_2
import navdirections.CountryUiState
import socket.ClosedState
import socket.ErrorState
import socket.OpenState
import socket.SocketState
import app.ui5.l6_2
import zh.d_2

/**
 * Maps or filters each upstream value according to [kind] and passes the result to [downstream].
 */
class MappingCollector<T>(
    val downstream: FlowCollector<T>,
    val kind: Int,
) : FlowCollector<Any?> {

    /**
     * Secondary constructor that always selects kind 21, the socket-state mapping.
     */
    constructor(downstream: FlowCollector<T>, statusChecker: WebSocketConnectionStatusChecker) : this(downstream, 21)

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        // Kinds 0 to 28 have their own branches, and any other kind falls to the final branch,
        // which expects a ReturnStoreSearchUiState.
        when (kind) {
            0 -> {
                // Each element is converted on its own, so one failing conversion is logged and
                // dropped while the rest still reach downstream. An empty input list emits an
                // empty list.
                val latestList = (value as List<p_2>).mapNotNull { pipePresence ->
                    try {
                        l6_2.a(pipePresence.a, null, null)
                    } catch (e: Exception) {
                        Log.w(
                            "PipePresenceSrc",
                            "Failed to create CameraIdentifier for pipeId: ${pipePresence.a}",
                            e,
                        )
                        null
                    }
                }
                downstream.emit(latestList as T)
            }

            // Blank strings such as "" or "   " are dropped, so downstream never sees them.
            1 -> if ((value as String).isNotBlank()) downstream.emit(value as T)
            2 -> downstream.emit((value as DeliveryPointsUiState).searchQuery as T)
            3 -> (value as CartNewAddressUiState).let { downstream.emit((it.postcode to it.countryCode) as T) }

            4 -> downstream.emit((value as StoresMapUiState).citySearchQuery as T)
            // Emits the c payload when present. A missing payload throws, with a message that
            // depends on whether e is set.
            5 -> (value as d_2).let { resp ->
                val data = resp.c
                if (data != null) {
                    downstream.emit(data as T)
                } else {
                    if (resp.e != null) {
                        throw Throwable(message = "Response has errors")
                    } else {
                        throw Throwable(message = "Response has no data and no errors")
                    }
                }
            }

            // On s_2 the wrapped b is rethrown and on c_2 its b is forwarded. The z_2, r_2 and j_2
            // states fail with IllegalStateException via error().
            6 -> when (val state = value as y_2) {
                is s_2 -> throw state.b

                is c_2 -> downstream.emit(state.b as T)

                is z_2,
                is r_2,
                is j_2,
                    -> error("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new" + "?component=907884&template=1466542")

                else -> throw NoWhenBranchMatchedException()
            }

            // Kinds 7 and 8 share one mapping, each forwarding only the loading flag.
            7,
            8,
                -> downstream.emit((value as CountryUiState).isLoading as T)

            // A null egg emits null, and so does an egg lacking either the image url or the
            // listing position, because the return@let exits early with null.
            9 -> downstream.emit((value as EasterEgg?)?.let {
                EasterEggUiModel(
                    imageUrl = it.image?.url ?: return@let null,
                    listingPosition = it.listingPosition ?: return@let null,
                )
            } as T)

            10 -> {
                // Keeps only entries whose state is f_2, storing its a under the same key. For
                // example, {k1: f_2, k2: other} becomes {k1: a}. The result is an immutable
                // persistent map.
                val cachedImages = value as Map<m_2, g_2>
                downstream.emit(buildMap(cachedImages.size) {
                    for ((key, state) in cachedImages) {
                        if (state is f_2) put(key, state.a)
                    }
                }.toPersistentMap() as T)
            }

            11 -> downstream.emit((value as WishlistUiState).isWishlistEmpty as T)
            12 -> {
                // The comparison uses the raw packed long, but the whole e_2 value is forwarded,
                // not the long.
                val packed = (value as e_2).a
                // drop the sentinel value and values rejected by e_2.g
                if (packed != 9205357640488583168L && !e_2.g(packed)) downstream.emit(value as T)
            }
            13 -> downstream.emit((value as ProductFiltersUiState).selectedChips as T)
            14 -> downstream.emit((value as ProductFiltersUiState).items as T)
            // Only true passes, so false values are swallowed.
            15 -> if ((value as Boolean)) downstream.emit(value as T)
            // The value is discarded, and each upstream emission becomes one Unit signal.
            16 -> downstream.emit(Unit as T)
            17 -> downstream.emit((value as AvailabilityNotifyUiState).isLoading as T)
            // Null values are skipped and non-null values pass through unchanged.
            18 -> value?.let { downstream.emit(it as T) }
            19 -> (value as NewAddressUiState).let { downstream.emit((it.postcode to it.countryCode) as T) }
            20 -> (value as CartInvoiceAddressUiState).let { downstream.emit((it.postcode to it.countryCode) as T) }
            21 -> {
                // For example, a ClosedState with code 1000 and reason "bye" becomes
                // FailureState("closed: 1000 | bye"). An ErrorState whose cause is an IOException
                // with a null message becomes "IOException: unknown".
                val mapped = when (val s = value as SocketState) {
                    is OpenState -> NoopState
                    is ErrorState -> FailureState("${s.cause::class.java.simpleName}: ${s.cause.message ?: "unknown"}")
                    is ClosedState -> FailureState("closed: ${s.code} | ${s.reason}")
                    else -> throw NoWhenBranchMatchedException()
                }
                downstream.emit(mapped as T)
            }

            22 -> downstream.emit((value as AddReviewUiState).isLoading as T)
            23 -> downstream.emit((value as DeleteAccountUiState).isLoading as T)
            24 -> downstream.emit((value as EmailChangeUiState).isLoading as T)
            25 -> downstream.emit((value as PassChangeUiState).isLoading as T)
            26 -> (value as ReturnAddressUiState).let { downstream.emit((it.postcode to it.countryCode) as T) }
            // Forwards only the second component of the pair and skips it when null.
            27 -> (value as Pair<*, *>).second?.let { downstream.emit(it as T) }
            // The whole state is forwarded only while in search mode, otherwise nothing is
            // emitted.
            28 -> if ((value as ReturnStoreSearchUiState).isSearchMode) {
                downstream.emit(value as T)
            }

            else -> downstream.emit((value as ReturnStoreSearchUiState).searchQuery as T)
        }
    }
}
