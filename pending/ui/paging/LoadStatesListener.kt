/*
 * Dispatches one callback class over many unrelated actions. The constructor fixes an integer tag
 * and a target object. Each invoke casts the target and the input to the types that tag expects,
 * then runs that tag's action. Tags 0 to 28 have their own branches, and any other tag treats the
 * target as a nullable predicate. Branches return different kinds of value, so callers must know
 * which tag they built. Pairing a tag with the wrong target or input type throws
 * ClassCastException at the cast.
 */
package ui.paging

import android.os.Bundle
import android.webkit.WebView
import androidx.credentials.exceptions.GetCredentialException
import clicks.ClickAction
import com.renneno.ecommerce.data.api.models.BasketballNews
import com.renneno.ecommerce.data.api.models.RenneNoStore
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import com.renneno.ecommerce.ui.modules.account.coupons.scanner.CouponScannerFragment
import com.renneno.ecommerce.ui.modules.account.help.contact.ContactFragment
import com.renneno.ecommerce.ui.modules.account.rma.claim.bank.country.ClaimCountryDialogFragment
import com.renneno.ecommerce.ui.modules.account.rma.returns.shippingdetails.time.ReturnTimeDialogFragment
import com.renneno.ecommerce.ui.modules.account.rma.returns.shippingdetails.time.ReturnTimeUiModel
import com.renneno.ecommerce.ui.modules.account.stickers.StickersFragment
import com.renneno.ecommerce.ui.modules.dashboard.store.nearby.StoreNearbyDialogFragment
import com.renneno.ecommerce.ui.modules.dashboard.store.visited.StoreVisitedDialogFragment
import entrylist.EntryItemContent
import entrylist.EntryListContent
import events.StickersChangedEvent
import kotlin.jvm.functions.Function1
import storemap.StoreMapState
import storemap.StoreMarkerItem

/**
 * Callback whose action is selected by [tag]; [target] is the object that action works on.
 */
class TaggedFunction(
    @JvmField val tag: Int,
    @JvmField val target: Any?,
) : Function1<Any?, Any?> {

    constructor(tag: Int, target: Any?, extra: Any?) : this(tag, target)

    override fun invoke(input: Any?): Any? {
        val target = this.target
        // The result type depends on the tag: Boolean for 2, 25 and the fallback, Int for 28,
        // String for 17, Float for 16 and 21, and Unit for most side-effect branches.
        return when (tag) {
            0 -> {
                (target as androidx.paging.d_2).b.i(null)
                Unit
            }
            1 -> {
                (target as PagingChannel).close(null)
                Unit
            }
            2 -> {
                val range = target as IntRange
                val stash = input as Stash
                var found = false
                // Stops at the first stash position inside the range, and an empty position list
                // yields false; with range 3..5 and positions [1, 4], the second position matches
                // and the branch returns true.
                for (position in stash.positions) {
                    if (position in range) {
                        found = true
                        break
                    }
                }
                found
            }
            3 -> {
                // Calls a(3) on any snackbar stored by an earlier call, then builds a new one over
                // the fragment's view with the merge-limit message and adds the OK action. It
                // stores the new snackbar so the next call can reach it, then calls k() on it.
                val fragment = target as CouponScannerFragment
                fragment.snackbar?.a(3)
                val view = fragment.V()
                val bar = am.g_2.r(
                    pl.com.renneno.ecommerce.R.string.clothes_machine_coupons_merge_error_limit_reached,
                    0, view, view,
                )
                bar.j(pl.com.renneno.ecommerce.R.string.general_ok, ClickAction(bar, 1))
                fragment.snackbar = bar
                bar.k()
                Unit
            }
            4 -> {
                val dialog = target as ReturnTimeDialogFragment
                val model = input as ReturnTimeUiModel
                val bundle = Bundle()
                // The same key names both the bundle entry and the result passed to ty.uc.b, so
                // the receiver must read the model under that key; b0() runs only after the result
                // is handed over.
                bundle.putParcelable("rma_time_result", model)
                ty.uc.b(dialog, "rma_time_result", bundle)
                dialog.b0()
                Unit
            }
            5 -> {
                val state = target as StoreMapState
                val marker = input as az.g_2
                var match: Any? = null
                // Returns the first StoreMarkerItem whose marker equals the input; other item
                // kinds are skipped, and no match gives null.
                for (item in state.mapItems) {
                    if (item is StoreMarkerItem && item.marker == marker) {
                        match = item
                        break
                    }
                }
                match as StoreMarkerItem?
            }
            6 -> {
                val vector = target as t5.b_2
                val content = vector.d
                val size = vector.i
                // Only the first i slots of d are visited, so with i = 2 only indices 0 and 1 get
                // e(), even if d holds more.
                for (index in 0 until size) {
                    (content[index] as f7.g0_2).e()
                }
                Unit
            }
            7 -> {
                val callback = target as t9.c_2
                val error = input as GetCredentialException
                // The error is not handled inline; a t9.b_2 built from the callback, the error and
                // 1 runs on the executor returned by f().
                callback.f().execute(t9.b_2(callback, error, 1))
                Unit
            }
            8 -> {
                (target as kotlinx.coroutines.sync.a_2).f(null)
                Unit
            }
            9 -> {
                (target as coil3.disk.a_2).D0 = true
                Unit
            }
            10 -> {
                val dialog = target as ClaimCountryDialogFragment
                val country = input as String?
                val bundle = Bundle()
                // A null country is stored as a null string under the key rather than leaving the
                // key out.
                bundle.putString("complaint_country_result", country)
                ty.uc.b(dialog, "complaint_country_result", bundle)
                dialog.b0()
                Unit
            }
            11 -> {
                val listContent = target as EntryListContent
                val scope = input as v4.f_2
                val entries = listContent.entries
                val size = entries.size
                // The item count, a key from am.j7 over the entries, and a composable wrapping
                // EntryItemContent are handed to the scope in one call.
                val key = am.j7(entries, 22)
                val item = EntryItemContent(entries, 0)
                scope.f(size, null, key, androidx.compose.runtime.internal.a_2(item, 802480018, true))
                Unit
            }
            12 -> {
                val resolver = target as u7.h_2
                val request = input as u7.a0
                // The request is copied with its first field set to null before resolving, and the
                // branch returns the resolved value.
                resolver.a(u7.a0(null, request.b, request.c, request.d, request.e)).value
            }
            13 -> {
                val news = target as BasketballNews
                val view = input as WebView
                // The news body is loaded as UTF-8 HTML with a fixed base URL, so relative
                // references in the body resolve against that base.
                view.loadDataWithBaseURL("https://shop.example/", news.body, "text/html", "utf-8", null)
                Unit
            }
            14 -> {
                // The cast throws unless the input is an Int, and the target is returned
                // unchanged.
                input as Int
                target
            }
            15 -> {
                val provider = target as v4.i_2
                provider.f1(input as Int, provider.w)
            }
            16 -> {
                val state = target as androidx.compose.foundation.lazy.b_2
                // Negating the input flips its sign convention. The drag proceeds only when the
                // check for its direction passes, d() for negative and b() for positive; otherwise
                // the branch returns zero.
                var delta = -(input as Float)
                var consumed = 0.0f
                if ((!(delta < 0.0f) || state.d()) && (!(delta > 0.0f) || state.b())) {
                    if (!(Math.abs(state.h) <= 0.5f)) {
                        s4.a_2.c("entered drag with non-zero pending scroll")
                    }
                    state.d = true
                    // Sub-pixel drags accumulate in h until more than half a pixel is pending, and
                    // only then is a shift attempted.
                    state.h += delta
                    if (Math.abs(state.h) > 0.5f) {
                        val pending = state.h
                        // Math.round gives the whole-pixel shift; for example, input 2.4 makes
                        // delta -2.4 and rounded -2.
                        val rounded = Math.round(pending)
                        val shifted = ((state.f as r5.t1_2).value as v4.l_2).a(rounded, !state.b)
                        var result: v4.l_2? = null
                        // A shift counts only if the current result accepts it and, when a
                        // previous result c exists, that one shifts too; otherwise result stays
                        // null and the fallback path runs.
                        if (shifted != null) {
                            val previous = state.c
                            if (previous != null) {
                                val previousShifted = previous.a(rounded, true)
                                if (previousShifted != null) {
                                    state.c = previousShifted
                                    result = shifted
                                }
                            } else {
                                result = shifted
                            }
                        }
                        if (result != null) {
                            state.g(result, state.b, true)
                            x4.l_2.j(state.v)
                            state.i(pending - state.h, result)
                        } else {
                            val owner = state.k
                            if (owner != null) {
                                (owner as androidx.compose.ui.node.h_2).l()
                            }
                            state.i(pending - state.h, state.h())
                        }
                    }
                    // Any remainder still above half a pixel after i(...) is taken off delta and h
                    // is cleared, so the returned amount excludes that remainder.
                    if (!(Math.abs(state.h) <= 0.5f)) {
                        delta -= state.h
                        state.h = 0.0f
                    }
                    consumed = delta
                }
                -consumed
            }
            17 -> {
                val current = target as v7.e_2
                val command = input as v7.e_2
                // The current command gets a " > " marker and all others get three spaces, so
                // lines stay aligned when several commands are listed.
                val builder = li.m_2.m(if (current === command) " > " else "   ")
                val description = when (command) {
                    is v7.a_2 -> {
                        // Text commands print only the text length and cursor position, not the
                        // text itself.
                        val details = StringBuilder("CommitTextCommand(text.length=")
                        details.append(command.a.e.length)
                        details.append(", newCursorPosition=")
                        am.g_2.k(details, command.b, ')')
                    }
                    is v7.s_2 -> {
                        val details = StringBuilder("SetComposingTextCommand(text.length=")
                        details.append(command.a.e.length)
                        details.append(", newCursorPosition=")
                        am.g_2.k(details, command.b, ')')
                    }
                    is v7.r_2 -> command.toString()
                    is v7.c_2 -> command.toString()
                    is v7.d_2 -> command.toString()
                    is v7.t_2 -> command.toString()
                    is v7.f_2 -> "FinishComposingTextCommand()"
                    is v7.b_2 -> "DeleteAllCommand()"
                    else -> {
                        // Unmatched commands show the name from the class lookup, or a fixed
                        // placeholder when that lookup returns null.
                        val name = j70.p_2.a.b(command.javaClass).c()
                        "Unknown EditCommand: " + (name ?: "{anonymous EditCommand}")
                    }
                }
                builder.append(description).toString()
            }
            18 -> {
                val serializer = target as va0.c_2
                val builder = input as xa0.a_2
                ty.m9_2.e(j70.t_2.a)
                xa0.a_2.a(builder, "type", za0.o1_2.b)
                // The descriptor gets a "type" element and a "value" element named after
                // serializer.a.c() inside the Polymorphic wrapper, then takes serializer.b.
                xa0.a_2.a(
                    builder,
                    "value",
                    ty.bb_2.d(
                        "kotlinx.serialization.Polymorphic<" + serializer.a.c() + ">",
                        xa0.j_2.c,
                        arrayOf<xa0.g_2>(),
                    ),
                )
                builder.b = serializer.b
                Unit
            }
            19 -> {
                val fragment = target as StoreNearbyDialogFragment
                val store = input as RenneNoStore?
                val bundle = Bundle()
                // Unlike the return-time and country branches, this passes the store on without
                // calling b0(), and a null store is stored as null.
                bundle.putSerializable("store_nearby_confirmed", store)
                ty.uc.b(fragment, "store_nearby_confirmed", bundle)
                Unit
            }
            20 -> (target as qb0.h_2).d(input as Int)
            21 -> {
                val state = target as androidx.compose.foundation.lazy.grid.b_2
                var delta = -(input as Float)
                var consumed = 0.0f
                // This grid variant of the drag above uses the same direction checks and
                // half-pixel threshold. It keeps pending scroll in g, rounds with l70.c_2.b, and
                // sets no flag before accumulating.
                if ((!(delta < 0.0f) || state.d()) && (!(delta > 0.0f) || state.b())) {
                    if (!(Math.abs(state.g) <= 0.5f)) {
                        s4.a_2.c("entered drag with non-zero pending scroll")
                    }
                    state.g += delta
                    if (Math.abs(state.g) > 0.5f) {
                        val pending = state.g
                        val rounded = l70.c_2.b(pending)
                        val shifted = ((state.e as r5.t1_2).value as w4.n_2).a(rounded, !state.b)
                        var result: w4.n_2? = null
                        if (shifted != null) {
                            val previous = state.c
                            if (previous != null) {
                                val previousShifted = previous.a(rounded, true)
                                if (previousShifted != null) {
                                    state.c = previousShifted
                                    result = shifted
                                }
                            } else {
                                result = shifted
                            }
                        }
                        if (result != null) {
                            state.f(result, state.b, true)
                            x4.l_2.j(state.r)
                            state.h(pending - state.g, result)
                        } else {
                            val owner = state.j
                            if (owner != null) {
                                (owner as androidx.compose.ui.node.h_2).l()
                            }
                            state.h(pending - state.g, state.g())
                        }
                    }
                    if (!(Math.abs(state.g) <= 0.5f)) {
                        delta -= state.g
                        state.g = 0.0f
                    }
                    consumed = delta
                }
                -consumed
            }
            22 -> {
                val fragment = target as ContactFragment
                val bundle = Bundle.EMPTY
                // The empty bundle carries meaning only through its key; h() on
                // ty.xc_2.b(fragment) runs after the result is set.
                ty.uc.b(fragment, "contact_form_result", bundle)
                ty.xc_2.b(fragment).h()
                Unit
            }
            23 -> {
                val fragment = target as StickersFragment
                val viewModel = fragment.viewModel
                val stickerId = viewModel.selectedStickerId
                // With no selected sticker nothing changes and no event is sent. Otherwise the id
                // is added to a new collection, which is assigned back before StickersChangedEvent
                // goes out.
                if (stickerId != null) {
                    viewModel.selectedStickerIds = viewModel.selectedStickerIds + stickerId
                    BaseViewModel.sendEvent(viewModel, StickersChangedEvent())
                }
                Unit
            }
            24 -> {
                val fragment = target as StoreVisitedDialogFragment
                val bundle = Bundle.EMPTY
                // The result key is set with an empty bundle through n().h0, with no b0() call.
                fragment.n().h0("added_visited_store_to_fav_list", bundle)
                Unit
            }
            25 -> {
                // Returns whether the input's a field equals this key.
                val key = target as ce.j_2
                (input as x2.d0_2).a == key
            }
            // Tags 26 and 27 both build a c5.l0_2 around the target and differ only in the integer
            // passed.
            26 -> c5.l0_2(13, target as x4.x_2)
            27 -> c5.l0_2(15, target as x4.i0_2)
            28 -> {
                // G0 is invoked on each call, so the search runs over the items it returns at that
                // moment.
                val items = (target as x4.s0_2).G0.invoke() as x4.z_2
                val count = items.a()
                var index = 0
                var position = -1
                // Scans linearly for the first index whose item equals the input; with items [a,
                // b, b] and input b the result is 1, and no match leaves -1.
                while (index < count) {
                    if (items.b(index) == input) {
                        position = index
                        break
                    }
                    index++
                }
                position
            }
            else -> {
                // Any tag outside 0 to 28 treats the target as an optional predicate, and a null
                // target accepts every input.
                val predicate = target as d6.g_2?
                if (predicate != null) predicate.b(input) else true
            }
        }
    }
}
