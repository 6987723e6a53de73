/*
 * Packs 30 branches into one Function1, chosen by caseIndex. They include password checks (at
 * least 8 characters, mixed case, at least one digit), id and text extractors, filter query
 * formatting, a map-entry formatter, filters over coroutine context elements, and several branches
 * that only cast their argument and return Unit. Each branch casts p1 to the type it expects, so
 * an argument of the wrong type throws. Cases 9 to 11 repeat cases 6 to 8, and cases 5, 26 and 27
 * call U0, V0(2) and W0 in the same order.
 */
package app.nav.actions

import android.view.View
import app.compose.lambdas.DayModel
import com.renneno.ecommerce.data.api.models.Filters
import com.renneno.ecommerce.data.api.models.PageContainer
import app.ui.avatar.ResourceUtils
import items.ItemContainer
import kotlin.collections.x_2
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.functions.Function1
import app.compose.lambda.SearchIntentUiModel

// Several small unrelated lambdas, selected by caseIndex
class ValidationLambda(
    val caseIndex: Int
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        when (caseIndex) {
            0 -> {
                // True only for a strictly positive Int, so 0 and negatives give false.
                return (p1 as Int) > 0
            }
            1 -> {
                return (p1 as SearchIntentUiModel).id
            }
            2 -> {
                p1 as w4.t_2
                // The span is built from the static w4.t_2.b, not from p1, so p1 is only
                // type-checked.
                val span = ty.h9_2.a(w4.t_2.b)
                return w4.b_2(span)
            }
            3 -> {
                p1 as ItemContainer
                return Unit
            }
            4 -> {
                p1 as bf.a_2
                return Unit
            }
            5 -> {
                val hazeEffect = p1 as dev.chrisbanes.haze.a_2
                hazeEffect.U0()
                hazeEffect.V0(2)
                hazeEffect.W0()
                return Unit
            }
            6 -> {
                // Length counts UTF-16 chars: "abcdefgh" (8) passes and "abcdefg" (7) fails.
                return (p1 as String).length >= 8
            }
            7 -> {
                // Needs both an uppercase and a non-uppercase letter besides digits
                val s = p1 as String
                // The first pass drops digits so that they count as neither uppercase nor other
                // characters; for example "Abc1" becomes "Abc".
                val sb = StringBuilder()
                var idx = 0
                while (idx < s.length) {
                    val ch = s[idx]
                    if (!Character.isDigit(ch)) {
                        sb.append(ch)
                    }
                    idx++
                }
                val stripped = sb.toString()
                val upper = StringBuilder()
                val other = StringBuilder()
                var idx2 = 0
                while (idx2 < stripped.length) {
                    val ch = stripped[idx2]
                    // Anything that is not uppercase, including lowercase letters, spaces and
                    // symbols, goes to other; for example "Abc" gives upper "A" and other "bc", so
                    // the check passes.
                    if (Character.isUpperCase(ch)) upper.append(ch) else other.append(ch)
                    idx2++
                }
                // isBlank treats whitespace-only groups as empty, so "A " fails because other
                // holds only a space, and "ABC1" fails because other is empty.
                return !upper.toString().isBlank() && !other.toString().isBlank()
            }
            8 -> {
                // Needs at least one digit
                val s = p1 as String
                val sb = StringBuilder()
                var idx = 0
                while (idx < s.length) {
                    val ch = s[idx]
                    if (Character.isDigit(ch)) sb.append(ch)
                    idx++
                }
                // For example "abc" leaves sb empty and returns false, while "a1" returns true.
                return !sb.toString().isBlank()
            }
            // Cases 9 to 11 repeat the checks of cases 6 to 8 exactly.
            9 -> {
                return (p1 as String).length >= 8
            }
            10 -> {
                val s = p1 as String
                val sb = StringBuilder()
                var idx = 0
                while (idx < s.length) {
                    val ch = s[idx]
                    if (!Character.isDigit(ch)) {
                        sb.append(ch)
                    }
                    idx++
                }
                val stripped = sb.toString()
                val upper = StringBuilder()
                val other = StringBuilder()
                var idx2 = 0
                while (idx2 < stripped.length) {
                    val ch = stripped[idx2]
                    if (Character.isUpperCase(ch)) upper.append(ch) else other.append(ch)
                    idx2++
                }
                return !upper.toString().isBlank() && !other.toString().isBlank()
            }
            11 -> {
                val s = p1 as String
                val sb = StringBuilder()
                var idx = 0
                while (idx < s.length) {
                    val ch = s[idx]
                    if (Character.isDigit(ch)) sb.append(ch)
                    idx++
                }
                return !sb.toString().isBlank()
            }
            12 -> {
                val entry = p1 as Map.Entry<*, *>
                val valuePart = entry.value
                // Byte arrays go through x_2.J with ", " as an argument; any other value,
                // including null, uses toString, which gives "null" for null.
                val valueStr = if (valuePart is ByteArray) x_2.J(valuePart, ", ", null, 56)
                else entry.value.toString()
                // The builder starts with two spaces, then appendAndBuild receives the key's a
                // field, " = " and the value text.
                val sb = StringBuilder("  ")
                return ResourceUtils.appendAndBuild(sb, (entry.key as ha.b_2).a, " = ", valueStr)
            }
            13 -> {
                p1 as PageContainer
                return Unit
            }
            14 -> {
                val element = p1 as CoroutineContext.Element
                // as? returns null for elements of any other type, so this and case 15 act as type
                // filters over context elements.
                return element as? ia0.v_2
            }
            15 -> {
                val element = p1 as CoroutineContext.Element
                return element as? ia0.t0_2
            }
            16 -> {
                p1 as View
                return Unit
            }
            17 -> {
                p1 as View
                return Unit
            }
            18 -> {
                val filter = ((p1 as Filters).filter)
                // For example, queryParam "size" and queryValue "M" give "size=M"; nothing is
                // encoded here.
                return filter.queryParam + "=" + filter.queryValue
            }
            19 -> {
                p1 as String
                return Unit
            }
            20 -> {
                p1 as o7.t_2
                androidx.compose.ui.semantics.f_2.e(p1, h6.i_2.h)
                return Unit
            }
            21 -> {
                p1 as o7.t_2
                return Unit
            }
            22 -> {
                p1 as o7.t_2
                return Unit
            }
            23 -> {
                // Returns its argument unchanged, so only the cast has an effect.
                return p1 as jf.c_2
            }
            24 -> {
                return (p1 as DayModel).id
            }
            25 -> {
                p1 as DayModel
                // Every DayModel gets the same constant "Item", unlike case 24, which returns its
                // id.
                return "Item"
            }
            26 -> {
                val hazeEffect = p1 as dev.chrisbanes.haze.a_2
                hazeEffect.U0()
                hazeEffect.V0(2)
                hazeEffect.W0()
                return Unit
            }
            27 -> {
                val hazeEffect = p1 as dev.chrisbanes.haze.a_2
                hazeEffect.U0()
                hazeEffect.V0(2)
                hazeEffect.W0()
                return Unit
            }
            28 -> {
                p1 as String
                return Unit
            }
            else -> {
                // Every caseIndex above 28 or below 0 lands here.
                p1 as Boolean
                return Unit
            }
        }
    }
}
