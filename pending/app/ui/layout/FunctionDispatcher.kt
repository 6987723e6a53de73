/*
 * Routes a two-argument call to one of the behaviors picked by the integer type given at
 * construction. Types 2 to 4 act as fold steps over CoroutineContext elements and look only at
 * ia0.r1 elements. Types 5 to 8 and 10 to 14 are composable bodies that take the composer in p1.
 * Most of the remaining types take a d6.b_2 scope and turn one value into a plain field or list,
 * passing nested values through q7.m0.a with that scope.
 */
package app.ui.layout

import app.util.CouponScreens
import app.util.IconResources
import app.util.TextSizes
import com.renneno.ecommerce.data.api.models.Product
import com.renneno.ecommerce.ui.modules.account.coupons.list.EmptyCouponsPlaceholder
import com.renneno.ecommerce.ui.modules.account.prilera.end.LoadingContent
import com.renneno.ecommerce.ui.modules.account.prilera.end.LoadingRow
import com.renneno.ecommerce.ui.modules.account.prilera.end.SuccessContent
import kotlin.coroutines.CoroutineContext
import pl.com.renneno.ecommerce.R
import theme.AppColors

/**
 * type never changes after construction; any value outside 0 to 28, including negatives, falls
 * into the else branch.
 */
class FunctionDispatcher(@JvmField val type: Int) : Function2<Any?, Any?, Any?> {

    // The first argument is not used.
    constructor(unused: Int, type: Int) : this(type)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (type) {
            0 -> return (p1 as f7.e0_2).c(p2 as Int?)
            1 -> {
                // Where p1 is cast without being stored, the cast only checks its type, and a
                // mismatched value makes the call throw.
                p1 as d6.b_2
                val state = p2 as h7_2
                return kotlin.collections.a0.i(arrayOf<Float>(state.a, state.a(), state.b.j()))
            }
            2 -> {
                val element = p2 as CoroutineContext.Element
                if (element is ia0.r1) {
                    // Counting step: a non-Int p1 counts as 1, so over two ia0.r1 elements an
                    // accumulator of 1 becomes 2, then 3. An accumulator of 0 returns the element
                    // itself, after which the next ia0.r1 element sees a non-Int and yields 2.
                    val acc = p1 as? Int ?: 1
                    return if (acc == 0) {
                        element
                    } else {
                        acc + 1
                    }
                }
                // Elements that are not ia0.r1 pass the accumulator through unchanged.
                return p1
            }
            3 -> {
                val found = p1 as ia0.r1?
                val element = p2 as CoroutineContext.Element
                // Keeps the first ia0.r1 seen: once found is non-null, it is returned for every
                // later element.
                return found ?: (if (element is ia0.r1) element else null)
            }
            4 -> {
                val ctx = p1 as oa0.w_2
                val element = p2 as CoroutineContext.Element
                if (element is ia0.r1) {
                    // Each ia0.r1 element stores element.T0(ctx.a) in ctx.b and the element itself
                    // in ctx.c at the same index ctx.d, then advances ctx.d, so the two stay
                    // paired; ctx.b and ctx.c must have room for every such element.
                    val value = element.T0(ctx.a)
                    val index = ctx.d
                    ctx.b[index] = value
                    ctx.d = index + 1
                    ctx.c[index] = element
                }
                return ctx
            }
            5 -> {
                val u = p1 as r5.n_2
                // Types 5 to 8 and 11 call a composable with r5.i_2.A(1) and the composer from p1,
                // and ignore p2.
                CouponScreens.LoyaltyProgramInfo(r5.i_2.A(1), u)
                return Unit
            }
            6 -> {
                val u = p1 as r5.n_2
                LoadingRow(r5.i_2.A(1), u)
                return Unit
            }
            7 -> {
                val u = p1 as r5.n_2
                SuccessContent(r5.i_2.A(1), u)
                return Unit
            }
            8 -> {
                val u = p1 as r5.n_2
                LoadingContent(r5.i_2.A(1), u)
                return Unit
            }
            9 -> {
                // Type 9 casts p1 to Product and returns Unit without using it.
                p1 as Product
                return Unit
            }
            10 -> {
                val composer = p1 as r5.n_2
                val changed = p2 as Int
                // Types 10 and 12 to 14 run their body only when this check on the low two bits of
                // p2 passes, and call R() otherwise.
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    s4_2.d(null, 1, n6.i0_2.d(4293848817L), composer, 432, 1)
                } else {
                    composer.R()
                }
                return Unit
            }
            11 -> {
                val u = p1 as r5.n_2
                EmptyCouponsPlaceholder(r5.i_2.A(1), u)
                return Unit
            }
            12 -> {
                val u = p1 as r5.n_2
                val i = p2 as Int
                if (u.O(i and 1, (i and 3) != 2)) {
                    // Shows a fixed text sized by TextSizes.sp(40, u), using a modifier from
                    // t4.c_2.E.
                    val fontSize = TextSizes.sp(40, u)
                    val modifier = t4.c_2.E(g6.l_2.b, 0.0f, 0.0f, 0.0f, 8, 7)
                    w6_2.b("\ud83d\ude13", modifier, 0L, null, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, u, 54, 0, 262124)
                } else {
                    u.R()
                }
                return Unit
            }
            13 -> {
                val u = p1 as r5.n_2
                val i = p2 as Int
                if (u.O(i and 1, (i and 3) != 2)) {
                    val logo = IconResources.painter(R.drawable.image_gears, 0, u)
                    n4.g_2.c(logo, null, t4.c_2.E(g6.l_2.b, 0.0f, 0.0f, 0.0f, 8, 7), null, null, 0.0f, null, u, 440, 120)
                } else {
                    u.R()
                }
                return Unit
            }
            14 -> {
                val u = p1 as r5.n_2
                val i = p2 as Int
                if (u.O(i and 1, (i and 3) != 2)) {
                    // Draws the close icon tinted AppColors.White, using a modifier from t4.w1_2.n
                    // with 24.
                    val close = IconResources.painter(R.drawable.ic_close, 0, u)
                    val tint = AppColors.White
                    y2.a(
                        close,
                        null,
                        t4.w1_2.n(g6.l_2.b, 24),
                        tint,
                        u,
                        3512,
                        0
                    )
                } else {
                    u.R()
                }
                return Unit
            }
            15 -> {
                val scope = p1 as d6.b_2
                val copyable = p2 as q7.g_2
                // Returns a two-item list: copyable.e as is, and copyable.d converted through
                // q7.m0.a with q7.m0.b.
                return listOf(
                    run {
                        val savedState = copyable.e
                        savedState
                    },
                    q7.m0.a(copyable.d, q7.m0.b, scope)
                )
            }
            16 -> {
                p1 as d6.b_2
                val color = p2 as b8.k_2
                // Types 16, 19, 21 and 25 to 28 and the else branch each return one field of p2
                // directly, with no conversion.
                return color.a
            }
            17 -> {
                p1 as d6.b_2
                val rect = p2 as b8.o_2
                return listOf(rect.a, rect.b)
            }
            18 -> {
                val scope = p1 as d6.b_2
                val offset = p2 as b8.p_2
                val x = offset.a
                val saver = q7.m0.x
                // Both coordinates are wrapped in d8.n_2 and converted through the same q7.m0.x
                // with scope, giving a two-item list in x, y order.
                val first = q7.m0.a(d8.n_2(x), saver, scope)
                val y = offset.b
                return listOf(
                    first,
                    q7.m0.a(d8.n_2(y), saver, scope)
                )
            }
            19 -> {
                p1 as d6.b_2
                val restrict = p2 as u7.p_2
                val weight = restrict.d
                return weight
            }
            20 -> {
                val scope = p1 as d6.b_2
                val other = p2 as q7.u_2
                // other.a is kept as is, while other.b goes through q7.m0.a with q7.m0.j.
                return listOf(
                    other.a,
                    q7.m0.a(other.b, q7.m0.j, scope)
                )
            }
            21 -> {
                p1 as d6.b_2
                val stack = p2 as b8.a_2
                return stack.a
            }
            22 -> {
                val scope = p1 as d6.b_2
                val o: List<Any?> = p2 as List<Any?>
                // Each list item must be a q7.e_2. The result has one converted item per input
                // item, in order, and an empty list gives an empty list.
                return o.map {
                    q7.m0.a(it as q7.e_2, q7.m0.c, scope)
                }
            }
            23 -> {
                p1 as d6.b_2
                val range = p2 as q7.v0_2
                // Splits the Long range.a into its high and low 32 bits: 0x0000000500000009 gives
                // [5, 9], and a low half of 0xFFFFFFFF gives -1 after toInt.
                return listOf(
                    (range.a shr 32).toInt(),
                    (range.a and 0xffffffffL).toInt()
                )
            }
            24 -> {
                val scope = p1 as d6.b_2
                val shadow = p2 as n6.l0_2
                // The first two fields are wrapped in n6.s_2 and m6.b_2 and converted with q7.m0.r
                // and q7.m0.z, while shadow.c is kept as is, giving three items.
                return listOf(
                    q7.m0.a(n6.s_2(shadow.a), q7.m0.r, scope),
                    q7.m0.a(m6.b_2(shadow.b), q7.m0.z, scope),
                    shadow.c
                )
            }
            25 -> {
                p1 as d6.b_2
                val capitalization = p2 as b8.j_2
                return capitalization.a
            }
            26 -> {
                p1 as d6.b_2
                val locale = p2 as b8.l_2
                return locale.a
            }
            27 -> {
                p1 as d6.b_2
                val srcColor = p2 as b8.d_2
                return srcColor.a
            }
            28 -> {
                p1 as d6.b_2
                val draw = p2 as u7.l_2
                return draw.a
            }
            else -> {
                p1 as d6.b_2
                val layerId = p2 as u7.m_2
                return layerId.a
            }
        }
    }
}
