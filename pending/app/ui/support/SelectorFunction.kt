/*
 * Packs many small Compose and serialization lambdas into one Function1 and picks the body by the
 * integer given at construction. The branches restore saved scroll and text state, look up
 * serializers, return list item keys and fixed strings, and configure navigation, semantics and
 * graphics layers. Each branch casts its input to the type it expects, so an input of the wrong
 * type throws a ClassCastException. Selectors 1, 11 and unknown values return Unit.
 */
package app.ui.support

import ambassador.details.AmbassadorContentBlockUiModel
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.f_2
import androidx.compose.ui.text.AnnotatedStringSaver
import androidx.compose.ui.text.Saver
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import telnobex.ClaimSelectProductUiModel
import com.renneno.ecommerce.data.api.models.Product
import com.renneno.ecommerce.ui.modules.account.rma.returns.store.RennenoStoreUiModel
import kotlin.reflect.KClass
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.internal.isInterface
import kotlinx.serialization.serializerOrNull
import logging.Logger
import pl.com.renneno.ecommerce.R
import app.reviews.ReviewUiModel

@Suppress("unused")
private class SelectorFunction(
    private val selector: Int,
) : Function1<Any?, Any?> {

    override fun invoke(input: Any?): Any? =
        when (selector) {
            // Restores a LazyListState from two saved ints, the first visible item index and then
            // its scroll offset. For example, [3, 40] gives item 3 scrolled by 40 px.
            0 -> {
                val l = (input as List<Int>)
                LazyListState(l[0], l[1])
            }
            1 -> {}
            // Element 0 of the saved list is restored as the annotated text and element 1 as the
            // selection range. A false or null in either slot reaches !! and throws.
            2 -> {
                val e = input as List<*>
                TextFieldValue(
                    annotatedString = e[0].takeIf { it != false && it != null }
                        ?.let { AnnotatedStringSaver.restore(it) } !!,
                    selection = e[1].takeIf { it != false && it != null }
                        ?.let { TextRange.Saver.restore(it) } !!,
                )
            }
            // Falls back to a PolymorphicSerializer only for interfaces that have no serializer of
            // their own, and returns null otherwise.
            3 -> {
                (input as KClass<*>).serializerOrNull()
                    ?: if (input.isInterface()) PolymorphicSerializer(input) else null
            }
            // Does the same lookup as selector 3, then wraps the found serializer as nullable; if
            // no serializer is found, the safe call keeps the result null.
            4 -> {
                ((input as KClass<*>).serializerOrNull()
                    ?: if (input.isInterface()) PolymorphicSerializer(input) else null)?.nullable
            }
            5 -> {
                (input as AmbassadorContentBlockUiModel).id
            }
            6 -> "content_block"
            7 -> {
                (input as ClaimSelectProductUiModel).rmaOrderProduct.id
            }
            8 -> "Item"
            9 -> {
                // Passes selector 10 as the popUpTo block, so the landing page entry is popped as
                // well.
                input as NavOptionsBuilder
                input.popUpTo(R.id.landing_page_fragment, SelectorFunction(10) as PopUpToBuilder.() -> Unit)
            }
            10 -> {
                (input as PopUpToBuilder).inclusive = true
            }
            11 -> {}
            12 -> {
                val l = (input as List<Int>)
                LazyGridState(l[0], l[1])
            }
            13 -> emptyList<Any>()
            14 -> {
                @Suppress("UNUSED_EXPRESSION")
                (input as Int).javaClass
                -1
            }
            15 -> {
                // Logs the barcode failure and returns a ColorPainter instead of throwing.
                Logger.e((input as Throwable), "Error generating barcode")
                ColorPainter(Color.i)
            }
            16 -> {
                // Makes the item span two cells across the grid.
                GridItemSpan(2)
            }
            17 -> {
                "footer_product_list_item_${(input as Product).sku}"
            }
            18 -> "FooterProductListItem"
            19 -> {
                input as SemanticsPropertyReceiver
                f_2.e(input, h6.i_2.l)
            }
            // Offscreen compositing draws the layer into its own buffer before blending it with
            // what lies behind.
            20 -> {
                (input as GraphicsLayerScope).compositingStrategy = CompositingStrategy.Offscreen
            }
            21 -> {
                (input as RennenoStoreUiModel).id
            }
            22 -> "Item"
            // For example, wmsId 7 gives the key "fav-7".
            23 -> {
                input as RennenoStoreUiModel
                "fav-${input.wmsId}"
            }
            24 -> "Item"
            25 -> {
                (input as RennenoStoreUiModel).wmsId
            }
            26 -> "Item"
            27 -> {
                (input as ReviewUiModel).id
            }
            28 -> "Item"
            else -> {}
        }
}
