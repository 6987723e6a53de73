/*
 * Runs one of twenty-five stored actions, picked by an integer code, when invoked with no
 * arguments, using two untyped slots as its inputs. Most codes pass a UI model, one of its fields
 * or an event built from it to a callback held in arg1, then return Unit. Codes 5, 6 and 23 build
 * and return a value instead. Code 17 drives a read loop over an HTTP/2 reader and hands the
 * outcome to a connection. The caller must pair each code with arguments of the types its branch
 * casts to.
 */
package app.ui

import com.renneno.ecommerce.data.api.models.BasketballLevel
import com.renneno.ecommerce.data.api.models.BasketballNews
import com.renneno.ecommerce.data.api.models.BasketballRound
import com.renneno.ecommerce.data.api.models.BasketballTeam
import com.renneno.ecommerce.data.api.models.BlogCategory
import com.renneno.ecommerce.data.api.models.CancelReason
import com.renneno.ecommerce.data.api.models.PageElement
import com.renneno.ecommerce.data.api.models.ProductCategory
import com.renneno.ecommerce.ui.modules.cart.CartFragment
import com.renneno.ecommerce.ui.modules.account.settings.licenses.LicensesViewModel
import java.io.IOException
import java.util.Collections
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import okhttp3.internal.http2.ErrorCode
import licenses.LibUiModel
import licenses.LibraryClicked
import lambdas.IndexedLambda
import address.AddressUiModel
import app.ui.rmareason.ReasonClicked
import app.ui.rmareason.ReasonItem
import app.ui.rma2.ProductClicked
import app.ui.rma2.ReturnSelectProductUiModel
import app.ui.rmareason.ClaimReasonUiModel
import app.ui.rmareason.ReasonClicked as RmaReasonClicked
import telnobex.ClaimSelectProductUiModel
import telnobex.ProductClicked as ClaimProductClicked
import app.ui.compose2.RmaHistoryItemUiModel
import app.compose.lambda.SearchIntentUiModel
import app.filters.ColorClicked
import app.filters.ColorItemState
import basketball.OpenArticle
import basketball.OpenRound
import basketball.OpenTeam

/**
 * In the callback branches arg1 holds the receiver and arg2 the item, but branches 5, 6 and 17 use
 * the slots in other ways, so a new code must follow the casts of its own branch.
 */
class DispatchCallable(
    val intVal: Int,
    val arg1: Any?,
    val arg2: Any?,
) : Function0<Any?> {

    /**
     * Reorders its arguments: the code given last becomes intVal, and the descriptor is stored in
     * arg2, the slot that branches 5 and 6 read.
     */
    constructor(descriptor: c80.m_2, arg1: Any?, intVal: Int) : this(intVal, arg1, descriptor)

    /**
     * Fixes the code at 17 and stores the reader in arg1 and the connection in arg2, matching the
     * casts in that branch.
     */
    constructor(connection: sb0.n_2, reader: sb0.r_2) : this(17, reader, connection)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        // Codes 0 to 23 have their own branches. Any other code, negative ones included, runs the
        // default branch, which calls a(3) on arg1 and then refresh() on the CartFragment's view
        // model. A wrong or null argument makes the branch's cast throw.
        return when (intVal) {
            0 -> {
                (arg1 as Function1<Any?, Any?>).invoke((arg2 as ImageGalleryItemUiModel).id)
                // The callback's own result is dropped, so this branch, like each callback branch,
                // yields Unit.
                Unit
            }
            1 -> {
                (arg1 as Function1<Any?, Any?>).invoke(arg2 as InstagramFeedItemUiModel)
                Unit
            }
            2 -> {
                (arg1 as Function1<Any?, Any?>).invoke((arg2 as PageElement).link)
                Unit
            }
            // The callback receives a ColorClicked event wrapping the colour id, not the bare id.
            3 -> {
                val onAction = arg1 as Function1<Any?, Any?>
                val id = (arg2 as ColorItemState).id
                onAction.invoke(ColorClicked(id))
                Unit
            }
            4 -> {
                (arg1 as Function1<Any?, Any?>).invoke(arg2 as ProductCategory)
                Unit
            }
            5 -> {
                val attributes = p90.c0_2.i
                val typeConstructor = (arg2 as c80.g_2).u()
                // The type is built with an empty argument list and a final false flag, and the
                // value of that call becomes the branch result instead of Unit.
                val arguments = Collections.EMPTY_LIST
                val getScope = IndexedLambda(1, this)
                val storageManager = o90.i_2.e
                kotlin.reflect.jvm.internal.impl.types.d_2.d(
                    kotlin.reflect.jvm.internal.impl.resolve.scopes.b_2(storageManager, getScope),
                    arguments,
                    attributes,
                    typeConstructor,
                    false
                )
            }
            6 -> {
                // Adds one entry per element of arg2.l(), in iteration order, each made by f_4
                // with arg1. When l() yields nothing, the new collection is returned with no
                // additions.
                val result = y90.d_2()
                for (parameter in (arg2 as c80.u_2).l() as Collection<z70.q_2>) {
                    result.add(parameter.f_4(arg1 as kotlin.reflect.jvm.internal.impl.types.h_2))
                }
                result
            }
            7 -> {
                (arg1 as Function1<Any?, Any?>).invoke(arg2 as AddressUiModel)
                Unit
            }
            8 -> {
                (arg1 as Function1<Any?, Any?>).invoke(arg2 as String)
                Unit
            }
            9 -> {
                (arg1 as Function1<Any?, Any?>).invoke(arg2 as RmaHistoryItemUiModel)
                Unit
            }
            10 -> {
                // This code calls the view model's onAction directly rather than a stored
                // callback, wrapping the library in LibraryClicked.
                val viewModel = arg1 as LicensesViewModel
                val library = arg2 as LibUiModel
                viewModel.onAction(LibraryClicked(library))
                Unit
            }
            11 -> {
                (arg1 as Function1<Any?, Any?>).invoke(arg2 as SearchIntentUiModel)
                Unit
            }
            12 -> {
                val onAction = arg1 as Function1<Any?, Any?>
                // Only the SKU is sent. Code 21 does the same from ClaimSelectProductUiModel but
                // builds the ProductClicked class imported as ClaimProductClicked.
                val sku = (arg2 as ReturnSelectProductUiModel).product.sku
                onAction.invoke(ProductClicked(sku))
                Unit
            }
            13 -> {
                (arg1 as Function1<Any?, Any?>).invoke((arg2 as CancelReason).id)
                Unit
            }
            14 -> {
                val onAction = arg1 as Function1<Any?, Any?>
                val news = arg2 as BasketballNews
                onAction.invoke(OpenArticle(news))
                Unit
            }
            15 -> {
                val onAction = arg1 as Function1<Any?, Any?>
                val round = arg2 as BasketballRound
                onAction.invoke(OpenRound(round))
                Unit
            }
            16 -> {
                val onAction = arg1 as Function1<Any?, Any?>
                val team = arg2 as BasketballTeam
                onAction.invoke(OpenTeam(team))
                Unit
            }
            17 -> {
                // Reads HTTP/2 frames until the stream ends, then closes the connection and the reader.
                val connection = arg2 as sb0.n_2
                val reader = arg1 as sb0.r_2
                // Both codes start as INTERNAL_ERROR, and that value reaches the finally block,
                // with a null exception, if anything other than an IOException escapes.
                var connectionErrorCode = ErrorCode.INTERNAL_ERROR
                var streamErrorCode = ErrorCode.INTERNAL_ERROR
                var errorException: IOException? = null
                try {
                    // The first call passes true. If it returns false, the failure is raised as an
                    // IOException so that the catch below handles it like any read error.
                    if (!reader.a(true, this)) {
                        throw IOException("Required SETTINGS preface not received")
                    }
                    // The loop body is empty because each call does the work, and the loop stops
                    // at the first call that returns false.
                    while (reader.a(false, this)) {
                    }
                    // A normal end sends NO_ERROR for the connection and CANCEL for streams.
                    connectionErrorCode = ErrorCode.NO_ERROR
                    streamErrorCode = ErrorCode.CANCEL
                } catch (e: IOException) {
                    // Any IOException, including the preface failure above, sets both codes to
                    // PROTOCOL_ERROR and keeps the exception so it is passed on.
                    errorException = e
                    connectionErrorCode = ErrorCode.PROTOCOL_ERROR
                    streamErrorCode = ErrorCode.PROTOCOL_ERROR
                } finally {
                    // Runs on every exit path. The reader goes to mb0.e_2.b only after
                    // connection.a has received the codes and any saved exception.
                    connection.a(connectionErrorCode, streamErrorCode, errorException)
                    mb0.e_2.b(reader)
                }
                Unit
            }
            18 -> {
                (arg1 as Function1<Any?, Any?>).invoke(arg2 as BasketballLevel)
                Unit
            }
            19 -> {
                val onAction = arg1 as Function1<Any?, Any?>
                // This emits the same class as code 20, because RmaReasonClicked is an alias of
                // ReasonClicked. Only the model the id comes from differs.
                val id = (arg2 as ClaimReasonUiModel).id
                onAction.invoke(RmaReasonClicked(id))
                Unit
            }
            20 -> {
                val onAction = arg1 as Function1<Any?, Any?>
                val id = (arg2 as ReasonItem).id
                onAction.invoke(ReasonClicked(id))
                Unit
            }
            21 -> {
                val onAction = arg1 as Function1<Any?, Any?>
                val sku = (arg2 as ClaimSelectProductUiModel).product.sku
                onAction.invoke(ClaimProductClicked(sku))
                Unit
            }
            22 -> {
                (arg1 as Function1<Any?, Any?>).invoke((arg2 as BlogCategory).id)
                Unit
            }
            23 -> {
                // Applies the function stored in arg1's field d to arg2 and returns za0.j_2 of the
                // result instead of Unit.
                val value = ((arg1 as c2.a_2).d as Function1<Any?, Any?>).invoke(arg2 as q70.c_2) as va0.a_2
                za0.j_2(value)
            }
            else -> {
                (arg1 as m00.n_2).a(3)
                (arg2 as CartFragment).viewModel.refresh()
                Unit
            }
        }
    }
}
