/*
 * Holds a case number and up to five captured values. When invoked with two arguments, it casts
 * those values to the types its case expects and calls the composable content for that case.
 * Several constructors fix the case number themselves (0, 3, 5, 10, 12, 13, 14 and 16) and spread
 * their arguments over the shared slots first to fifth in a case-specific arrangement, which the
 * matching branch of invoke reads back in the original parameter order. The other constructors
 * take the case number as an argument. Most branches pass everything to a single composable. Cases
 * 2 and 3 and the fallback branch build their layout inline, keeping values through p1 between
 * passes. Any caseIndex outside 0 to 18 draws the delivery point card.
 */
package app.ui.compose2

import app.ui.q4_2
import app.ui.t1_2
import android.net.Uri
import androidx.camera.viewfinder.core.ImplementationMode
import com.renneno.ecommerce.data.api.models.BasketballLevel
import com.renneno.ecommerce.data.api.models.Product
import com.renneno.ecommerce.ui.modules.account.rma.history.RmaHistoryPageType
import com.renneno.ecommerce.ui.modules.deliverypoints.DeliveryPointKind
import com.renneno.ecommerce.ui.modules.deliverypoints.DeliveryPointUiModel
import app.wrappers.b0_2
import f7.f0_2
import java.util.ArrayList
import java.util.Locale
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import n6.i0_2
import app.ui.layout.s4_2
import app.ui.layout.w6_2
import q7.w0_2
import r2.o1_2
import r5.p0_2
import t4.w1_2
import app.events.i1_2
import app.util.ea
import app.ui5.p8_2

/**
 * Composable content shared by several screens; [caseIndex] selects which content is drawn
 * from the captured values.
 */
class ScreenContentLambda2 : Function2<Any?, Any?, Unit> {
    /**
     * Selects the branch of invoke. It is set once per constructor: either to a fixed value (0, 3,
     * 5, 10, 12, 13, 14, 16) or from the caseIndex argument of the two general constructors.
     */
    @JvmField
    val caseIndex: Int

    /**
     * The five slots first to fifth are untyped on purpose, so one class can carry the inputs of
     * every case. Their meaning depends entirely on caseIndex, and a slot filled with the wrong
     * type for its case only fails later, at the cast inside invoke.
     */
    @JvmField
    val first: Any?

    @JvmField
    val second: Any?

    @JvmField
    val fourth: Any?

    @JvmField
    val fifth: Any?

    @JvmField
    val third: Any?

    constructor(
        pageType: RmaHistoryPageType?,
        firstCallback: Function1<*, *>?,
        firstList: List<*>?,
        secondList: List<*>?,
        secondCallback: Function1<*, *>?,
        marker: Int
    ) {
        // Case 0 keeps the arguments out of order: firstList goes to fourth, secondList to fifth
        // and secondCallback to third. Branch 0 therefore passes first, second, fourth, fifth,
        // third, which restores the pageType, firstCallback, firstList, secondList, secondCallback
        // order of this constructor.
        caseIndex = 0
        first = pageType
        second = firstCallback
        fourth = firstList
        fifth = secondList
        third = secondCallback
    }

    /**
     * Runs the content chosen by caseIndex. In every branch p1 is cast to r5.n_2 and p2 to Int,
     * and both are passed on either to a delegate composable or to the inline layout. A branch
     * fails with an exception as soon as any slot or argument does not match the type it casts to.
     */
    override fun invoke(p1: Any?, p2: Any?) {
        // These fields are copied into locals so that each `x as T` statement below smart-casts
        // the local to T for the rest of its branch. A value of another type, or null where the
        // target type is non-null, makes that statement throw.
        val second = this.second
        val fourth = this.fourth
        val third = this.third
        val first = this.first
        val fifth = this.fifth
        // Sentinel that cases 2 and 3 compare with the value returned by p1.L(). When they are
        // identical, the branch builds a fresh value and hands it to p1.i0; otherwise it reuses
        // the returned value.
        val emptySlot = r5.k_2.a
        // Base modifier that every size, fill or padding call in case 3 and in the fallback branch
        // starts from.
        val modifier = g6.l_2.b
        // Values 0 to 18 have their own branches. Everything else, including negative numbers,
        // reaches the else branch, which expects a DeliveryPointUiModel in first and a
        // DeliveryPointKind in fifth.
        when (caseIndex) {
            0 -> {
                first as RmaHistoryPageType
                second as Function1<Any?, Unit>
                fourth as List<Nothing>
                third as Function1<Any?, Unit>
                fifth as List<Nothing>
                p1 as r5.n_2
                p2 as Int
                com.renneno.ecommerce.ui.modules.account.rma.history.RmaHistoryComposables.RmaHistoryPage(
                    first, second, fourth, fifth, third, p1, r5.i_2.A(1)
                )
            }

            // Case 1 is only reachable through a general constructor. It takes a String, one
            // Function1 and three Function0 values, passed on in slot order first to fifth.
            1 -> {
                first as String
                second as Function1<Any?, Unit>
                third as Function0<Unit>
                fourth as Function0<Unit>
                fifth as Function0<Unit>
                p1 as r5.n_2
                p2 as Int
                com.renneno.ecommerce.ui.modules.product.listing.ProductListingComposables.ProductListingHeader(
                    first, second, third, fourth, fifth, p1, r5.i_2.A(1)
                )
            }

            // Case 2 builds its layout inline instead of delegating. It also creates a value once
            // with t1_2, keeps it through p1, and combines it with first before building the node.
            2 -> {
                first as g6.o_2
                second as p0_2
                third as androidx.compose.runtime.internal.a_2
                fourth as androidx.compose.foundation.text.contextmenu.provider.a_2
                fifth as Function0<Unit>

                p1 as r5.n_2
                p2 as Int
                // Both inputs are taken from the low two bits of p2. For p2 = 3 the call receives
                // 1 and true, and for p2 = 2 it receives 0 and false. When the call returns false,
                // only p1.R() runs and nothing below is emitted.
                if (p1.O(p2 and 1, (p2 and 3) != 2)) {
                    var remembered: Any? = p1.L()
                    if (remembered == emptySlot) {
                        // Built only while no stored value exists, so later invocations reuse the
                        // same t1_2 wrapping second instead of allocating a new one.
                        remembered = t1_2(second, 16)
                        p1.i0(remembered)
                    }
                    remembered as Function1<Any?, Unit>
                    val withSemantics = f7.r_2.l(first, remembered)
                    val measurePolicy: f0_2 = t4.o_2.d(g6.c_2.d, true)
                    // The hashed p1.T, the value from p1.l() and the modifier from
                    // androidx.compose.ui.b_2.c are all read before p1.b0(), because the setter
                    // calls further down need them.
                    val compositeKey = java.lang.Long.hashCode(p1.T)
                    val localMap = p1.l()
                    val materialized = androidx.compose.ui.b_2.c(withSemantics, p1)
                    val factory = androidx.compose.ui.node.d_2.b
                    p1.b0()
                    // When p1.S is true, the node is created from factory with p1.k. Otherwise
                    // p1.l0() is called. Both paths continue into the same sequence of setters.
                    if (p1.S) {
                        p1.k(factory)
                    } else {
                        p1.l0()
                    }
                    val setMeasurePolicy = androidx.compose.ui.node.d_2.f
                    // The measure policy, the local map, the composite key, applyKey and the
                    // modifier are handed over in this order, between p1.b0() and the children.
                    // The fallback branch repeats the same sequence twice.
                    r5.i_2.x(measurePolicy, setMeasurePolicy, p1)
                    val setLocalMap = androidx.compose.ui.node.d_2.e
                    r5.i_2.x(localMap, setLocalMap, p1)
                    val setCompositeKey = androidx.compose.ui.node.d_2.g
                    r5.i_2.q(p1, compositeKey, setCompositeKey)
                    val applyKey = androidx.compose.ui.node.d_2.h
                    r5.i_2.u(applyKey, p1)
                    val setModifier = androidx.compose.ui.node.d_2.d
                    r5.i_2.x(materialized, setModifier, p1)
                    // Children are emitted after the setters: third first, then fourth with fifth.
                    // p1.p(true) follows them and pairs with the earlier p1.b0().
                    third.m(p1, 0)
                    fourth.b(fifth, p1, 6)
                    p1.p(true)

                } else {
                    p1.R()
                }

            }

            // Case 3 emits two s4_2.e calls with 32f modifiers. Each one gets an action that is
            // rebuilt only when its inputs report a change or when nothing is stored yet.
            3 -> {
                first as p0_2
                fourth as Function2<Any?, Any?, Unit>
                fifth as Product
                second as Function1<Any?, Unit>
                third as Function1<Any?, Unit>
                p1 as r5.n_2
                p2 as Int
                if (p1.O(p2 and 1, (p2 and 3) != 2)) {
                    // The non-short-circuit `or` makes all four checks run even after one returns
                    // true. p1.h is used for the Product, and p1.f for the other three values. The
                    // third slot is not checked here because only the second action uses it.
                    val changed = p1.f(first) or p1.f(fourth) or p1.h(fifth) or p1.f(second)
                    var firstAction: Any? = p1.L()

                    if (changed || firstAction == emptySlot) {
                        // The action captures fourth, fifth, first and second. For example, if
                        // only second changes between passes, changed is true and a new fv.f_2
                        // replaces the stored one.
                        val created = fv.f_2(fourth, fifth, first, second, 1)
                        p1.i0(created)
                        firstAction = created
                    }

                    // First control: the stored action, a 32f modifier, and content built by
                    // z5.f_2.c around q4_2 of first. The trailing ints are passed through
                    // unchanged.
                    s4_2.e(
                        firstAction as Function0<Unit>?,
                        w1_2.n(modifier, 32f),
                        false,
                        null,
                        null,
                        z5.f_2.c(-2100936331, q4_2(first, 4), p1),
                        p1,
                        1572912,
                        60
                    )
                    // The second action depends only on third and the Product, so changes to the
                    // other slots never rebuild it.
                    val changedSecond = p1.f(third) or p1.h(fifth)
                    var secondAction: Any? = p1.L()

                    if (changedSecond || secondAction == emptySlot) {
                        secondAction = b0_2(third, fifth, 2)
                        p1.i0(secondAction)
                    }

                    // Second control: same modifier and flags as the first, but its content is the
                    // shared ku.b_2.a value rather than a built one.
                    s4_2.e(
                        secondAction as Function0<Unit>?,
                        w1_2.n(modifier, 32f),
                        false,
                        null,
                        null,
                        ku.b_2.a,
                        p1,
                        1572912,
                        60
                    )

                } else {
                    p1.R()
                }
            }

            // Case 4 is only reachable through a general constructor. second must be a Set, and
            // third must be a jw.m_2.
            4 -> {
                first as String
                second as Set<Nothing>
                third as jw.m_2
                fourth as Function0<Unit>
                fifth as Function0<Unit>
                p1 as r5.n_2
                p2 as Int
                com.renneno.ecommerce.ui.modules.product.card.composables.ProductCardComposables.ProductCardDetails(
                    first, second, third, fourth, fifth, p1, r5.i_2.A(1)
                )
            }

            // Matches the case-5 constructor. The call order fourth, first, third, fifth, second
            // is that constructor's list, state, text, action, callback order.
            5 -> {
                fourth as List<Nothing>
                first as mu.d_2
                third as String
                fifth as Function0<Unit>
                second as Function1<Any?, Unit>
                p1 as r5.n_2
                p2 as Int
                ku.b_2.y(
                    fourth, first, third, fifth, second, p1, r5.i_2.A(1)
                )
            }

            // Case 6 passes a camera ImplementationMode in third and a g6.o_2 in second. It is the
            // only branch that feeds 49 to r5.i_2.A.
            6 -> {
                first as o1_2
                second as g6.o_2
                third as ImplementationMode
                fourth as g6.e_2
                fifth as f7.e_2
                p1 as r5.n_2
                p2 as Int
                androidx.camera.compose.b_2.a(
                    first, second, third, fourth, fifth, p1, r5.i_2.A(49)
                )
            }

            // Case 7 needs five Strings; a null in any slot makes its cast throw.
            7 -> {
                first as String
                second as String
                third as String
                fourth as String
                fifth as String
                p1 as r5.n_2
                p2 as Int
                qn.a_2.i(
                    first, second, third, fourth, fifth, p1, r5.i_2.A(1)
                )
            }

            // Case 8 takes an rn.c_2 followed by four Function0 callbacks, passed in slot order.
            8 -> {
                first as rn.c_2
                second as Function0<Unit>
                third as Function0<Unit>
                fourth as Function0<Unit>
                fifth as Function0<Unit>
                p1 as r5.n_2
                p2 as Int
                com.renneno.ecommerce.ui.modules.account.orders.list.OrdersListComposables.OrdersScreen(
                    first, second, third, fourth, fifth, p1, r5.i_2.A(1)
                )
            }

            // Case 9 takes four Function1 callbacks and passes 9 to r5.i_2.A, unlike the
            // neighbouring branches that pass 1.
            9 -> {
                first as td.c_2
                second as Function1<Any?, Unit>
                third as Function1<Any?, Unit>
                fourth as Function1<Any?, Unit>
                fifth as Function1<Any?, Unit>
                p1 as r5.n_2
                p2 as Int
                com.renneno.ecommerce.ui.modules.account.orders.list.OrdersListComposables.OrderCard(
                    first, second, third, fourth, fifth, p1, r5.i_2.A(9)
                )
            }

            // The call order second, third, first, fifth, fourth restores the case-10
            // constructor's order: four callbacks, then the list.
            10 -> {
                second as Function1<Any?, Unit>
                third as Function1<Any?, Unit>
                first as Function1<Any?, Unit>
                fifth as Function1<Any?, Unit>
                fourth as List<Nothing>
                p1 as r5.n_2
                p2 as Int
                com.renneno.ecommerce.ui.modules.account.orders.list.OrdersListComposables.OrdersList(
                    second, third, first, fifth, fourth, p1, r5.i_2.A(1)
                )
            }

            11 -> {
                first as String
                second as String
                third as Function0<Unit>
                fourth as Function0<Unit>
                fifth as Function0<Unit>
                p1 as r5.n_2
                p2 as Int
                rt.a_2.b(
                    first, second, third, fourth, fifth, p1, r5.i_2.A(1)
                )
            }

            // Matches the case-12 constructor, whose list, level, action, callback, modifier order
            // is rebuilt as fourth, first, third, second, fifth.
            12 -> {
                fourth as List<Nothing>
                first as BasketballLevel
                third as Function0<Unit>
                second as Function1<Any?, Unit>
                fifth as g6.o_2
                p1 as r5.n_2
                p2 as Int

                p8_2.a(
                    fourth, first, third, second, fifth, p1, r5.i_2.A(24577)
                )
            }

            // Matches the case-13 constructor. first, fourth, second, fifth, third rebuild its
            // details, state, firstCallback, action, secondCallback order.
            13 -> {
                first as i1_2
                fourth as jw.m_2
                second as Function1<Any?, Unit>
                fifth as Function2<Any?, Any?, Unit>
                third as Function1<Any?, Unit>
                p1 as r5.n_2
                p2 as Int
                com.renneno.ecommerce.ui.modules.elrinia.details.EventDetailsComposables.EventDetailsScreen(
                    first, fourth, second, fifth, third, p1, r5.i_2.A(1)
                )
            }

            // Matches the case-14 constructor, whose state, list, callback, action, modifier order
            // becomes first, fourth, second, third, fifth.
            14 -> {
                first as la0.e_2
                fourth as List<Nothing>
                second as Function1<Any?, Unit>
                third as Function0<Unit>
                fifth as g6.o_2
                p1 as r5.n_2
                p2 as Int
                com.renneno.ecommerce.ui.modules.giftcardlocator.GiftCardLocatorComposables.GiftCardLocatorMap(
                    first, fourth, second, third, fifth, p1, r5.i_2.A(24577)
                )
            }

            // Case 15 is only reachable through a general constructor and expects a Uri in second.
            15 -> {
                first as vv.b0_2
                second as Uri
                third as Function0<Unit>
                fourth as Function0<Unit>
                fifth as g6.o_2
                p1 as r5.n_2
                p2 as Int
                com.renneno.ecommerce.ui.modules.survey.question.SurveyQuestionComposables.SurveyQuestion(
                    first, second, third, fourth, fifth, p1, r5.i_2.A(24961)
                )
            }

            // Matches the case-16 constructor. third is a nullable Int, so a null number passes
            // the cast and reaches wl.e_2.l as null.
            16 -> {
                first as ArrayList<Nothing>
                third as Int?
                second as Function1<Any?, Unit>
                fourth as g6.o_2
                fifth as wl.k_2
                p1 as r5.n_2
                p2 as Int
                wl.e_2.l(
                    first, third, second, fourth, fifth, p1, r5.i_2.A(3073)
                )
            }

            // Case 17 takes four Strings and one Function0.
            17 -> {
                first as String
                second as String
                third as String
                fourth as String
                fifth as Function0<Unit>
                p1 as r5.n_2
                p2 as Int
                com.renneno.ecommerce.ui.modules.account.help.contact.HelpContactComposables.ContactSection(
                    first, second, third, fourth, fifth, p1, r5.i_2.A(24577)
                )
            }

            // Case 18 takes a zm.r_2, three Function0 callbacks and a g6.o_2.
            18 -> {
                first as zm.r_2
                second as Function0<Unit>
                third as Function0<Unit>
                fourth as Function0<Unit>
                fifth as g6.o_2
                p1 as r5.n_2
                p2 as Int
                com.renneno.ecommerce.ui.modules.account.inbox.InboxComposables.InboxItem(
                    first, second, third, fourth, fifth, p1, r5.i_2.A(1)
                )
            }

            else -> {
                // In the fallback branch, second, third and fourth may be null. A null or blank
                // second hides the estimate line, and third and fourth each control one button; a
                // null in both removes the button area.
                first as DeliveryPointUiModel
                second as String?
                third as Function0<Unit>?
                fourth as Function0<Unit>?
                fifth as DeliveryPointKind
                p1 as r5.n_2
                p2 as Int
                if (p1.O(p2 and 1, (p2 and 3) != 2)) {
                    // The outer layout fills the width, gets the background colour and shape
                    // i0_2.a, and is padded by 16f. It then goes through the same node sequence as
                    // case 2, using the measure policy from t4.u_2.a.
                    val fillWidth = w1_2.d(modifier, 1.0f)
                    val background = gw.a_2.b

                    val shape = i0_2.a
                    val withBackground = n4.g_2.f(
                        fillWidth,
                        background,
                        shape
                    )
                    val padding = 16f
                    val padded = t4.c_2.A(withBackground, padding)
                    val arrangement = t4.i_2.c
                    val alignment = g6.c_2.E0
                    val columnPolicy = t4.u_2.a(
                        arrangement,
                        alignment,
                        p1,
                        0
                    )
                    val compositeKey = java.lang.Long.hashCode(p1.T)
                    val localMap = p1.l()
                    val materialized = androidx.compose.ui.b_2.c(padded, p1)
                    val factory = androidx.compose.ui.node.d_2.b
                    p1.b0()
                    if (p1.S) {
                        p1.k(factory)
                    } else {
                        p1.l0()
                    }
                    val setMeasurePolicy = androidx.compose.ui.node.d_2.f
                    r5.i_2.x(columnPolicy, setMeasurePolicy, p1)
                    val setLocalMap = androidx.compose.ui.node.d_2.e
                    r5.i_2.x(localMap, setLocalMap, p1)
                    val setCompositeKey = androidx.compose.ui.node.d_2.g
                    r5.i_2.q(
                        p1,
                        compositeKey,
                        setCompositeKey
                    )
                    val applyKey = androidx.compose.ui.node.d_2.h
                    r5.i_2.u(applyKey, p1)
                    val setModifier = androidx.compose.ui.node.d_2.d
                    r5.i_2.x(materialized, setModifier, p1)
                    val handleColor = gw.a_2.n
                    // The first child is a bar sized from 64f and 4f, in a different colour but
                    // the same shape, placed by hm.d_2.y with g6.c_2.F0 and followed by a 16f gap.
                    val handle = n4.g_2.f(
                        w1_2.o(modifier, 64f, 4f),
                        handleColor,
                        shape
                    )
                    hm.d_2.y(g6.c_2.F0, handle, p1, 0)
                    t4.c_2.h(
                        w1_2.e(modifier, padding),
                        p1
                    )
                    val bodyStyle = gw.b_2.j
                    val titleWeight = u7.p_2.B0
                    // Copies bodyStyle with only the weight replaced by u7.p_2.B0. The estimate
                    // line below builds the same style again.
                    val titleStyle = w0_2.a(
                        bodyStyle,
                        0L,
                        0L,
                        titleWeight,
                        null,
                        0L,
                        null,
                        0,
                        0L,
                        null,
                        null,
                        0,
                        16777211
                    )
                    val textColor = gw.a_2.a
                    // Title, subtitle and description are drawn in this order from first, all in
                    // textColor, separated by 8f gaps. Only the weight differs between them: B0,
                    // C0, and the unchanged bodyStyle.
                    w6_2.b(
                        first.title,
                        null,
                        textColor,
                        null,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        titleStyle,
                        p1,
                        384,
                        0,
                        131066
                    )
                    val spacing = 8f
                    t4.c_2.h(w1_2.e(modifier, spacing), p1)
                    w6_2.b(
                        first.subtitle,
                        null,
                        textColor,
                        null,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        w0_2.a(
                            bodyStyle,
                            0L,
                            0L,
                            u7.p_2.C0,
                            null,
                            0L,
                            null,
                            0,
                            0L,
                            null,
                            null,
                            0,
                            16777211
                        ),
                        p1,
                        384,
                        0,
                        131066
                    )

                    t4.c_2.h(w1_2.e(modifier, spacing), p1)

                    w6_2.b(
                        first.description,
                        null,
                        textColor,
                        null,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        bodyStyle,
                        p1,
                        384,
                        0,
                        131066
                    )
                    // For second = "2 days" the estimate line is drawn. For null, "", or "  ",
                    // isBlank (or the null check) sends control to p1.X(133512300) instead. Either
                    // way, execution then reaches the single p1.p(false) that follows.
                    if (second != null && !second.isBlank()) {
                        am.g_2.u(spacing, 136349513, modifier, p1, p1)

                        val estimateRes =
                            pl.com.renneno.ecommerce.R.string.cart_delivery_estimate_delivery_time
                        // The format argument array holds exactly one element, second, which ea.e
                        // puts into the estimate string resource.
                        val array = arrayOf<Any?>(second)
                        val estimate = ea.e(
                            estimateRes,
                            array,
                            p1
                        )
                        val estimateStyle = w0_2.a(
                            bodyStyle,
                            0L,
                            0L,
                            titleWeight,
                            null,
                            0L,
                            null,
                            0,
                            0L,
                            null,
                            null,
                            0,
                            16777211
                        )
                        val estimateColor = gw.a_2.e
                        w6_2.b(
                            estimate,
                            null,
                            estimateColor,
                            null,
                            0L,
                            null,
                            null,
                            null,
                            0L,
                            null,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            estimateStyle,
                            p1,
                            384,
                            0,
                            131066
                        )

                    } else {
                        p1.X(133512300)
                    }
                    p1.p(false)
                    // Buttons are laid out only if at least one callback exists. With both
                    // callbacks null, p1.X(133512300) and a matching p1.p(false) run instead, and
                    // no row is emitted.
                    if (third != null || fourth != null) {
                        p1.X(136877071)

                        // The button row uses 8f spacing, fills the width, and adds 16f padding
                        // through t4.c_2.E with mask 13. It is emitted with the same factory and
                        // setters as the outer layout, but its composite key is applied through
                        // li.m_2.y.
                        val buttonsArrangement = t4.i_2.g(spacing)
                        val fullWidth = w1_2.d(modifier, 1.0f)
                        val buttonsModifier = t4.c_2.E(
                            fullWidth,
                            0.0f,
                            padding,
                            0.0f,
                            0.0f,
                            13
                        )
                        val buttonsPolicy = t4.u_2.a(
                            buttonsArrangement,
                            alignment,
                            p1,
                            6
                        )
                        val buttonsKey = java.lang.Long.hashCode(p1.T)
                        val buttonsLocalMap = p1.l()
                        val buttonsMaterialized = androidx.compose.ui.b_2.c(buttonsModifier, p1)
                        p1.b0()
                        if (p1.S) {
                            p1.k(factory)
                        } else {
                            p1.l0()
                        }
                        r5.i_2.x(buttonsPolicy, setMeasurePolicy, p1)
                        r5.i_2.x(buttonsLocalMap, setLocalMap, p1)
                        li.m_2.y(
                            buttonsKey,
                            p1,
                            setCompositeKey,
                            p1,
                            applyKey
                        )
                        r5.i_2.x(buttonsMaterialized, setModifier, p1)
                        if (fourth != null) {
                            p1.X(-1242158781)
                            // ordinal 0 picks the first of the three select labels, ordinal 2
                            // picks the store label, and any other ordinal, for example 1, picks
                            // the point label.
                            val ordinal = fifth.ordinal
                            val labelRes: Int
                            if (ordinal != 0) {
                                if (ordinal != 2) {
                                    labelRes = pl.com.renneno.ecommerce.R.string.delivery_points_select_point
                                } else {
                                    labelRes =
                                        pl.com.renneno.ecommerce.R.string.delivery_points_select_store
                                }
                            } else {
                                labelRes = pl.com.renneno.ecommerce.R.string.delivery_points_select_inpost
                            }
                            val label = ea.d(
                                labelRes,
                                p1
                            )


                            // Locale.ROOT keeps the upper-casing independent of the device
                            // language, so letters such as "i" do not take locale-specific forms.
                            val upperLabel: String = label.uppercase(Locale.ROOT)
                            // The select button runs fourth when tapped. It is drawn before the
                            // map button, so it appears first in the row.
                            iw.w_2.d(
                                upperLabel,
                                fourth,
                                w1_2.d(
                                    modifier,
                                    1.0f
                                ),
                                false,
                                null,
                                null,
                                0L,
                                0L,
                                false,
                                null,
                                null,
                                null,
                                p1,
                                384,
                                0,
                                4088
                            )
                        } else {
                            p1.X(-1245772172)
                        }
                        // Follows whichever p1.X call its if/else made. The map button block below
                        // repeats this pattern, and both else paths pass the same int,
                        // -1245772172.
                        p1.p(false)

                        if (third != null) {
                            p1.X(-1241497892)

                            val mapLabelRes =
                                pl.com.renneno.ecommerce.R.string.delivery_points_show_on_map
                            val mapLabel = ea.d(
                                mapLabelRes,
                                p1
                            )

                            val upperMapLabel =
                                mapLabel.uppercase(Locale.ROOT)
                            // The map button runs third when tapped and uses the upper-cased text
                            // of the show-on-map resource.
                            iw.w_2.c(
                                upperMapLabel,
                                third,
                                w1_2.d(
                                    modifier,
                                    1.0f
                                ),
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                false,
                                p1,
                                384,
                                1016
                            )
                        } else {
                            p1.X(-1245772172)
                        }

                        p1.p(false)
                        // p1.p(true) follows the p1.b0() of the button row, and the p1.p(false)
                        // after it follows p1.X(136877071). Keep these calls matched if the branch
                        // changes.
                        p1.p(true)
                        p1.p(false)


                    } else {
                        p1.X(133512300)
                        p1.p(false)
                    }
                    // Follows the p1.b0() of the outer layout, after all children and the optional
                    // button row.
                    p1.p(true)
                } else {
                    p1.R()
                }
            }
        }

    }

    /**
     * General constructor: caseIndex comes from the caller and each argument lands in the slot of
     * the same name. Cases 1, 2, 4, 6 to 9, 11, 15, 17, 18 and the fallback branch rely on this
     * constructor or on the next one.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, fifth: Any?, marker: Int, caseIndex: Int) {
        this.caseIndex = caseIndex
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
    }

    /**
     * Same slot mapping as the general constructor, except that third is typed as u60.f_2? rather
     * than Any?.
     */
    constructor(first: Any?, second: Any?, third: u60.f_2?, fourth: Any?, fifth: Any?, caseIndex: Int) {
        this.caseIndex = caseIndex
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
    }

    /**
     * Fixes case 16. The number goes to third and the callback to second, and branch 16 swaps them
     * back when calling wl.e_2.l.
     */
    constructor(
        list: ArrayList<*>?,
        number: Int?,
        callback: Function1<*, *>?,
        modifier: g6.o_2?,
        state: wl.k_2?,
        marker: Int
    ) {
        caseIndex = 16
        first = list
        third = number
        second = callback
        fourth = modifier
        fifth = state
    }

    /**
     * Fixes case 12. The list goes to fourth and the level to first, so the branch can pass them
     * back in this parameter order.
     */
    constructor(
        list: List<*>?,
        level: BasketballLevel?,
        action: Function0<*>?,
        callback: Function1<*, *>?,
        modifier: g6.o_2?,
        marker: Int
    ) {
        caseIndex = 12
        fourth = list
        first = level
        third = action
        second = callback
        fifth = modifier
    }

    /**
     * Fixes case 5. The text goes to third and the action to fifth, matching the casts in branch
     * 5.
     */
    constructor(
        list: List<*>?,
        state: mu.d_2?,
        text: String?,
        action: Function0<*>?,
        callback: Function1<*, *>?,
        marker: Int
    ) {
        caseIndex = 5
        fourth = list
        first = state
        third = text
        fifth = action
        second = callback
    }

    /**
     * Fixes case 10. The four callbacks fill second, third, first and fifth in that order, and the
     * list goes to fourth.
     */
    constructor(
        firstCallback: Function1<*, *>?,
        secondCallback: Function1<*, *>?,
        thirdCallback: Function1<*, *>?,
        fourthCallback: Function1<*, *>?,
        list: List<*>?,
        marker: Int
    ) {
        caseIndex = 10
        second = firstCallback
        third = secondCallback
        first = thirdCallback
        fifth = fourthCallback
        fourth = list
    }

    /**
     * Fixes case 14. The list goes to fourth and the modifier to fifth, which branch 14 casts to
     * g6.o_2.
     */
    constructor(
        state: la0.e_2?,
        list: List<*>?,
        callback: Function1<*, *>?,
        action: Function0<*>?,
        modifier: g6.o_2?,
        marker: Int
    ) {
        caseIndex = 14
        first = state
        fourth = list
        second = callback
        third = action
        fifth = modifier
    }

    /**
     * Fixes case 3 without a marker argument. The Function2 goes to fourth and the Product to
     * fifth; both feed the first action in branch 3.
     */
    constructor(
        state: p0_2?,
        callback: Function2<*, *, *>?,
        product: Product?,
        firstCallback: Function1<*, *>?,
        secondCallback: Function1<*, *>?
    ) {
        caseIndex = 3
        first = state
        fourth = callback
        fifth = product
        second = firstCallback
        third = secondCallback
    }

    /**
     * Fixes case 13. The state goes to fourth and the Function2 action to fifth, matching the
     * casts in branch 13.
     */
    constructor(
        details: i1_2?,
        state: jw.m_2?,
        firstCallback: Function1<*, *>?,
        action: Function2<*, *, *>?,
        secondCallback: Function1<*, *>?,
        marker: Int
    ) {
        caseIndex = 13
        first = details
        fourth = state
        second = firstCallback
        fifth = action
        third = secondCallback
    }
}
