/*
 * Acts as one Function1 whose behaviour is fixed by variant. invoke switches on it, casts the
 * argument to the type that branch expects, and then computes a value, changes the argument, or
 * only casts and returns Unit. A wrong argument type makes the cast throw, so each caller must
 * pair a variant with the matching argument. Variants 24 to 28 rebuild text-style values from
 * saved lists and use the savers in Savers for nested parts. Any other variant, negative ones
 * included, builds a FontWeight.
 */
package app.core3

import androidx.compose.ui.input.pointer.PointerType
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.f_2
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import app.autofill.ContentType
import app.fonts.FontWeight
import app.handles.ActionTrigger
import app.nodes.invalidateSemantics
import app.style.GeometricTransform
import app.style.TextDecoration
import app.style.TextIndent
import app.text.AnnotatedText
import app.text.AnnotationRange
import app.text.LinkAnnotation
import app.text.Savers
import app.text.SpanStyle
import app.text.StyleSet
import app.text.TextAnnotation
import app.ui.lambda.Destination
import app.ui.lambda.NavOptionsBuilder
import app.ui4.ParentSemanticsNode
import app.units.TextUnit
import app.viewmodels.SavedStateViewModel
import com.renneno.ecommerce.data.api.models.Product
import com.renneno.ecommerce.ui.modules.account.composables.CouponUiModel

/**
 * Group of single-argument lambdas; [variant] selects which one runs.
 */
class HeaderSpec(val variant: Int) : (Any?) -> Any? {

    override fun invoke(o: Any?): Any? =
        when (variant) {
            // Only checks the argument type; null or a non-Long argument throws.
            0 -> {
                o as Long
                Unit
            }
            // True for null and for every pointer type except Mouse.
            1 -> (o as PointerType?) != PointerType.Mouse
            2 -> {
                o as Float
                Unit
            }
            3 -> {
                o as SemanticsPropertyReceiver
                Unit
            }
            4 -> {
                // Disables the node and invalidates its semantics, then answers false.
                val node = o as ParentSemanticsNode
                node.enabled = false
                invalidateSemantics(node)
                false
            }
            5 -> SavedStateViewModel((o as CreationExtras).createSavedStateHandle())
            6 -> (o as Destination).identity.id
            7 -> {
                (o as NavOptionsBuilder).launchSingleTop = true
                Unit
            }
            8 -> {
                // Returns the parent only when this destination is its start destination. With a
                // parent start id of 7, destination id 7 gives the parent and id 8 gives null.
                val destination = o as Destination
                val parent = destination.parent
                if (parent != null && parent.startInfo.startDestinationId == destination.identity.id) parent else null
            }
            // Same lookup as variant 8.
            9 -> {
                val destination = o as Destination
                val parent = destination.parent
                if (parent != null && parent.startInfo.startDestinationId == destination.identity.id) parent else null
            }
            10 -> {
                o as Product
                Unit
            }
            11 -> {
                o as Product
                false
            }
            12 -> (o as CouponUiModel).id
            13 -> {
                // Variants 13 to 19 differ only in the ContentType passed with the receiver to
                // f_2.e.
                f_2.e(o as SemanticsPropertyReceiver, ContentType.AddressCountry)
                Unit
            }
            14 -> {
                f_2.e(o as SemanticsPropertyReceiver, ContentType.AddressRegion)
                Unit
            }
            15 -> {
                f_2.e(o as SemanticsPropertyReceiver, ContentType.PersonFirstName)
                Unit
            }
            16 -> {
                f_2.e(o as SemanticsPropertyReceiver, ContentType.PersonLastName)
                Unit
            }
            17 -> {
                f_2.e(o as SemanticsPropertyReceiver, ContentType.PhoneNumber)
                Unit
            }
            18 -> {
                f_2.e(o as SemanticsPropertyReceiver, ContentType.PostalCode)
                Unit
            }
            19 -> {
                f_2.e(o as SemanticsPropertyReceiver, ContentType.EmailAddress)
                Unit
            }
            // True only for positive values, so 0 gives false.
            20 -> (o as Int) > 0
            21 -> {
                (o as ActionTrigger).trigger()
                Unit
            }
            22 -> (o as TextAnnotation) !is LinkAnnotation
            23 -> {
                // Formats a half-open interval, so start 2 and end 5 give "[2, 5)".
                val range = o as AnnotationRange
                "[${range.start}, ${range.end})"
            }
            24 -> {
                // Expects at least four entries. A false or null entry yields a null style, and
                // any other entry is restored as a SpanStyle.
                val list = o as List<Any?>
                val restore = Savers.spanStyleSaver.restore
                val first = list[0]
                val style = if (first == false || first == null) null else restore(first) as SpanStyle
                val second = list[1]
                val focusedStyle = if (second == false || second == null) null else restore(second) as SpanStyle
                val third = list[2]
                val hoveredStyle = if (third == false || third == null) null else restore(third) as SpanStyle
                val fourth = list[3]
                val pressedStyle = if (fourth == false || fourth == null) null else restore(fourth) as SpanStyle
                StyleSet(style, focusedStyle, hoveredStyle, pressedStyle)
            }
            25 -> {
                val list = o as List<Any?>
                // A false or null second entry means no annotations. The text at index 0 must be
                // non-null or the !! throws.
                val second = list[1]
                val annotations =
                    if (second == false || second == null) null
                    else Savers.annotationsSaver.restore(second) as List<Any?>
                val text = list[0] as String?
                AnnotatedText(annotations, text!!)
            }
            // Wraps the Int in a TextDecoration with no range check here.
            26 -> TextDecoration(o as Int)
            27 -> {
                // Uses only the first two floats; a shorter list throws.
                val list = o as List<Float>
                GeometricTransform(list[0], list[1])
            }
            28 -> {
                val list = o as List<Any?>
                val restore = Savers.textUnitSaver.restore
                val first = list[0]
                // Both entries must be present, because a null entry reaches !! and throws.
                val firstLine = (if (first != null) restore(first) as TextUnit else null)!!
                val second = list[1]
                val restLine = (if (second != null) restore(second) as TextUnit else null)!!
                TextIndent(firstLine, restLine)
            }
            else -> FontWeight(o as Int)
        }
}
