/*
 * Maps one untyped argument to a result through a single function object, and the integer given to
 * its constructor picks one of many unrelated conversions. Each call casts the argument to the
 * type its branch expects. The branch then returns a value read from it, or runs a side effect and
 * returns Unit, or builds a v7.c_2 pair of distances from a text value and the low 32 bits of its
 * Long field. The instance holds only that integer, so one object can serve any number of calls.
 */
package app.deliverypoints2

import android.content.Context
import androidx.compose.foundation.gestures.Orientation
import app.ui.donation.DonationAddressUiState
import app.ui.items.ItemUiModel
import app.ui.support.GridSpans
import app.ui.address.m1_2
import app.ui.address.u0_2
import com.renneno.ecommerce.ui.modules.deliverypoints.DeliveryPointUiModel
import q7.n0_2
import q7.s0_2

/**
 * Each branch casts with as, so an argument of the wrong type throws ClassCastException rather
 * than yielding null.
 */
class MappingFunction1(
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                // Returns the same constant for every delivery point, once the cast has checked
                // the type.
                value as DeliveryPointUiModel
                return "item"
            }

            1 -> {
                value as Context
                return c4.f_2(value)
            }

            2 -> {
                value as Context
                return c4.i_2(value)
            }

            3 -> {
                value as c4.i_2
                val attachedState = value.attachedState
                if (attachedState != null) {
                    val holder = attachedState.g
                    // Releases the attached surface only once
                    if ((holder != null) && !holder.c) {
                        (holder.d as e4.g_2).b()
                        holder.b.c()
                        holder.c = true
                    }
                }
                // This runs even when the holder was already released or absent, so a second call
                // finds null and does nothing.
                value.attachedState = null
                return Unit
            }

            4 -> {
                // Kinds 4, 5, 7, 8 and 9 only check the argument's type and return Unit.
                value as s0_2
                return Unit
            }

            5 -> {
                value as s0_2
                return Unit
            }

            6 -> {
                value as Long
                return value
            }

            7 -> {
                value as f7.q0_2
                return Unit
            }

            8 -> {
                value as f7.q0_2
                return Unit
            }

            9 -> {
                value as v7.u_2
                return Unit
            }

            10 -> {
                value as m5.q0_2
                val text: String = value.g.e
                val selection: Long = value.f
                // Only the low 32 bits of f are read as the cursor; the high bits play no part in
                // this branch.
                val cursor: Int = (selection and 0xffffffffL).toInt()
                // Position of the character boundary preceding the cursor, or -1
                val offset = if (cursor > 0) {
                    val breaker = u0_2.p()
                    if (breaker == null) {
                        // The fallback steps back one code point, so a surrogate pair counts as a
                        // single step: for "ab" followed by an emoji with the cursor at 4, the
                        // offset is 2.
                        if (cursor > 0) Character.offsetByCodePoints(
                            text,
                            cursor,
                            -1
                        ) else -1
                    } else {
                        // The breaker is asked at cursor - 1, and a negative answer sends the
                        // branch to the same code point fallback.
                        val offset = breaker.b(text, cursor - 1)
                        if (offset < 0) {
                            if (cursor > 0) Character.offsetByCodePoints(
                                text,
                                cursor,
                                -1
                            ) else -1
                        } else {
                            offset
                        }
                    }
                } else {
                    -1
                }
                if (offset != -1) {
                    // This is the distance back from the cursor. Cursor 4 and offset 2 give
                    // v7.c_2(2, 0); a cursor of 0 never gets here and returns null.
                    val before = (value.f and 0xffffffffL).toInt() - offset
                    return v7.c_2(before, 0)
                }
                return null

            }

            11 -> {
                value as m5.q0_2
                val text: String = value.g.e
                val selection: Long = value.f
                val cursor: Int = (selection and 0xffffffffL).toInt()
                // A result of -1 means there is no following position, and the branch returns
                // null.
                val next = u0_2.l(cursor, text)
                if (next != -1) {
                    // The forward distance goes in the second argument: cursor 3 and next 7 give
                    // v7.c_2(0, 4).
                    val after: Int = next - (value.f and 0xffffffffL).toInt()
                    return v7.c_2(0, after)
                }
                return null

            }

            12 -> {
                value as m5.q0_2
                // Kinds 12 and 14 put the cursor minus the returned position first, and kinds 13
                // and 15 put the position minus the cursor second. A null from the call gives
                // null.
                val number = value.e()
                if (number != null) {
                    val amount = number.toInt()
                    return v7.c_2((value.f and 0xffffffffL).toInt() - amount, 0)
                }
                return null

            }

            13 -> {
                value as m5.q0_2
                val number = value.d()
                if (number != null) {
                    val amount = number.toInt()
                    return v7.c_2(0, amount - (value.f and 0xffffffffL).toInt())
                }
                return null

            }

            14 -> {
                value as m5.q0_2
                val number = value.c()
                if (number != null) {
                    val amount = number.toInt()
                    return v7.c_2((value.f and 0xffffffffL).toInt() - amount, 0)
                }
                return null

            }

            15 -> {
                value as m5.q0_2
                val number = value.b()
                if (number != null) {
                    val amount = number.toInt()
                    return v7.c_2(0, amount - (value.f and 0xffffffffL).toInt())
                }
                return null

            }

            16 -> {
                value as List<*>
                // Index 0 must hold a Float and index 1 a Boolean; a shorter list or other element
                // types throw.
                val vertical = value[1] as Boolean
                return m1_2(
                    (if (vertical) Orientation.Vertical else Orientation.Horizontal),
                    (value[0] as Float)
                )
            }

            17 -> {
                value as q7.e_2
                val item = value.a
                if (item is q7.v_2) {
                    val styles = item.b()
                    // Adds a styled copy of the range when the link defines any style
                    if (styles != null && (styles.a != null || styles.b != null || styles.c != null || styles.d != null)) {
                        // b() is called a second time here, and a null result falls back to a
                        // default n0_2().
                        val style: n0_2 = (value.a as q7.v_2).b()?.a
                            ?: n0_2()
                        // The copy keeps b and c from the original and swaps in only the style,
                        // and it is placed after the original in the list.
                        val anotherElement = q7.e_2(style, value.b, value.c)
                        return listOf(value, anotherElement)
                    }
                }
                // Otherwise the input comes back alone in a one-element list, so every path of
                // this kind returns a list.
                return listOf(value)
            }

            18 -> {
                (value as o7.t_2).b(
                    androidx.compose.ui.semantics.d_2.A,
                    Unit
                )
                return Unit
            }

            19 -> {
                return (value as ItemUiModel).key
            }

            20 -> {
                value as w4.t_2
                // The argument is ignored after the cast, and the result is always built from a
                // span of 2.
                return w4.b_2(GridSpans.span(2))
            }

            21 -> {
                value as o7.t_2
                // Kinds 21 to 27 differ only in which h6.i_2 constant is passed along with the
                // argument.
                androidx.compose.ui.semantics.f_2.e(
                    value,
                    h6.i_2.f
                )
                return Unit
            }

            22 -> {
                value as o7.t_2
                androidx.compose.ui.semantics.f_2.e(
                    value,
                    h6.i_2.e
                )
                return Unit
            }

            23 -> {
                value as o7.t_2
                androidx.compose.ui.semantics.f_2.e(
                    value,
                    h6.i_2.k
                )
                return Unit
            }

            24 -> {
                value as o7.t_2
                androidx.compose.ui.semantics.f_2.e(
                    value,
                    h6.i_2.i
                )
                return Unit
            }

            25 -> {
                value as o7.t_2
                androidx.compose.ui.semantics.f_2.e(
                    value,
                    h6.i_2.j
                )
                return Unit
            }

            26 -> {
                value as o7.t_2
                androidx.compose.ui.semantics.f_2.e(
                    value,
                    h6.i_2.g
                )
                return Unit
            }

            27 -> {
                value as o7.t_2
                androidx.compose.ui.semantics.f_2.e(
                    value,
                    h6.i_2.d
                )
                return Unit
            }

            28 -> {
                // Zero and negative numbers give false.
                return (value as Int) > 0
            }

            else -> {
                // Every kind not matched above, including negative ones, reaches this branch.
                value as DonationAddressUiState
                return value.key
            }

        }
    }
}
