/*
 * Holds one object and a case number, and on each call runs the branch that case selects, casting
 * the held object and both arguments to the types that branch needs. Most branches draw Compose
 * content, either through a fragment's own content method or through a top-level screen function
 * given a view model. Cases 7 and 12 draw a country-code label, 14 stores a long value, 15 builds
 * a menu, 16 compares two selectables by layout position and 17 folds coroutine context elements
 * for a flow collector. Both fields are fixed at construction, and a case number paired with the
 * wrong object type fails with ClassCastException only on the first call. Any case number outside
 * 0 to 28 falls to the final branch.
 */
package app.lambda

import app.account.change.NewAddressUiState
import android.content.Context
import androidx.media3.ui.compose.state.d_2
import b7.q_2
import bb.h_2
import bb.i0_2
import com.renneno.ecommerce.ui.modules.account.coupons.details.CouponDetailsDialogFragment
import com.renneno.ecommerce.ui.modules.account.coupons.details.CouponDetailsViewModel
import com.renneno.ecommerce.ui.modules.account.coupons.details.CouponDetailsDialogKt
import com.renneno.ecommerce.ui.modules.account.coupons.details.error.CouponApplyErrorDialogFragment
import com.renneno.ecommerce.ui.modules.account.loyalty.welcome.LoyaltyWelcomeDialogFragment
import com.renneno.ecommerce.ui.modules.account.loyalty.welcome.LoyaltyWelcomeDialogKt
import com.renneno.ecommerce.ui.modules.account.orders.OrdersMenuFragment
import com.renneno.ecommerce.ui.modules.account.orders.OrdersMenuViewModel
import com.renneno.ecommerce.ui.modules.account.orders.OrdersMenuScreenKt
import com.renneno.ecommerce.ui.modules.account.profile.address.newaddress.NewAddressFragment
import com.renneno.ecommerce.ui.modules.account.profile.address.newaddress.NewAddressViewModel
import com.renneno.ecommerce.ui.modules.account.profile.address.newaddress.NewAddressScreenKt
import com.renneno.ecommerce.ui.modules.account.profile.address.newaddress.error.NewAddressErrorDialogFragment
import com.renneno.ecommerce.ui.modules.account.rma.returns.reason.selectreason.ReturnSelectReasonDialogFragment
import com.renneno.ecommerce.ui.modules.account.rma.returns.reason.selectreason.ReturnSelectReasonViewModel
import com.renneno.ecommerce.ui.modules.account.rma.returns.reason.selectreason.ReturnSelectReasonDialogKt
import com.renneno.ecommerce.ui.modules.account.rma.returns.selectproducts.ReturnSelectProductsFragment
import com.renneno.ecommerce.ui.modules.cart.payment.invoiceaddress.CartInvoiceAddressFragment
import com.renneno.ecommerce.ui.modules.cart.payment.invoiceaddress.CartInvoiceAddressViewModel
import com.renneno.ecommerce.ui.modules.cart.payment.invoiceaddress.CartInvoiceAddressScreenKt
import com.renneno.ecommerce.ui.modules.cart.remove.CartRemoveDialogFragment
import com.renneno.ecommerce.ui.modules.cart.CartViewModel
import com.renneno.ecommerce.ui.modules.cart.remove.CartRemoveDialogKt
import com.renneno.ecommerce.ui.modules.errors.couponduplicate.CouponDuplicateErrorFragment
import com.renneno.ecommerce.ui.modules.product.card.deliverydelay.ProductDeliveryDelayDialogFragment
import com.renneno.ecommerce.ui.modules.product.card.details.ProductDetailsFragment
import com.renneno.ecommerce.ui.modules.product.card.details.ProductDetailsViewModel
import com.renneno.ecommerce.ui.modules.product.card.details.ProductDetailsComposablesKt
import com.renneno.ecommerce.ui.modules.receipt.scanner.ReceiptScannerFragment
import com.renneno.ecommerce.ui.modules.receipt.scanner.ReceiptScannerViewModel
import com.renneno.ecommerce.ui.modules.receipt.scanner.ReceiptScannerComposablesKt
import f7.o_2
import g6.l_2
import ia0.a1_2
import ia0.w_2
import app.cart.invoice.CartInvoiceAddressUiState
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref.LongRef
import kotlinx.coroutines.flow.internal.SafeCollector
import app.loyalty.welcome.LoyaltyWelcomeDialogViewModel
import m5.j_2
import app.ui.layout.w6_2
import q7.g_2
import q7.v0_2
import q7.w0_2
import r5.i_2
import r5.n_2
import t4.c_2
import theme.AppColors
import theme.AppTextStyles
import u7.p_2

/**
 * One class serves many two-argument callbacks; nothing checks that caseIndex fits the type of
 * delegateFunction before invoke casts it.
 */
class DelegatingFunction : Function2<Any?, Any?, Any?> {

    /**
     * The middle Int is dropped and never stored, so two instances that differ only in it behave
     * the same; note the swapped argument order compared with the primary constructor.
     */
    constructor(delegateFunction: Any?, unused: Int, caseIndex: Int)
            : this(caseIndex, delegateFunction)

    /**
     * Every case returns Unit except 16, which returns whatever w60.a_2.a returns, and 17, which
     * returns the updated Int count; callers cast the Any? result to match the case they built.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                // Calls state.c with state.a; p1 and p2 are cast only so that a caller passing
                // other types fails with ClassCastException.
                val state = delegateFunction as d_2
                p1 as h_2
                p2 as i0_2
                state.c.invoke(state.a)
                Unit
            }

            1 -> {
                // Fragment cases share one shape: cast p1 to the composer, check that p2 is an Int
                // without using it, then pass i_2.A(1) first and the composer second; cases 1, 3,
                // 8, 13, 18, 21 and 24 call renderContent, while 5, 10, 19, 22, 25, 26 and 28 call
                // Content.
                val fragment = delegateFunction as CouponDetailsDialogFragment
                val composer = p1 as n_2
                p2 as Int
                fragment.renderContent(i_2.A(1), composer)
                Unit
            }

            2 -> {
                // View-model cases (2, 4, 6, 9, 11, 20, 23, 27 and the final branch) use the
                // opposite order from the fragment cases: view model first, composer second,
                // i_2.A(1) last.
                val viewModel = delegateFunction as CouponDetailsViewModel
                val composer = p1 as n_2
                p2 as Int
                CouponDetailsDialogKt.CouponDetailsDialog(viewModel, composer, i_2.A(1))
                Unit
            }

            3 -> {
                val fragment = delegateFunction as LoyaltyWelcomeDialogFragment
                val composer = p1 as n_2
                p2 as Int
                fragment.renderContent(i_2.A(1), composer)
                Unit
            }

            4 -> {
                val viewModel = delegateFunction as LoyaltyWelcomeDialogViewModel
                val composer = p1 as n_2
                p2 as Int
                LoyaltyWelcomeDialogKt.LoyaltyWelcomeDialog(viewModel, composer, i_2.A(1))
                Unit
            }

            5 -> {
                val fragment = delegateFunction as NewAddressFragment
                val composer = p1 as n_2
                p2 as Int
                fragment.Content(i_2.A(1), composer)
                Unit
            }

            6 -> {
                val viewModel = delegateFunction as NewAddressViewModel
                val composer = p1 as n_2
                p2 as Int
                NewAddressScreenKt.NewAddressScreen(viewModel, composer, i_2.A(1))
                Unit
            }

            7 -> {
                val uiState = delegateFunction as NewAddressUiState
                val composer = p1 as n_2
                val changed = p2 as Int
                // The first argument is the low bit of changed and the second is whether its two
                // low bits differ from 2; for changed = 2 that gives (0, false), for changed = 3
                // it gives (1, true).
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    val countryCode = uiState.countryCode
                    // A null country code shows as empty text instead of failing.
                    val text = countryCode ?: ""
                    // The style starts from AppTextStyles.labelLarge with p_2.C0 put in one slot;
                    // the other arguments are zeros or nulls passed together with the trailing
                    // int.
                    val style = w0_2.a(AppTextStyles.labelLarge, 0L, 0L, p_2.C0, null, 0L, null, 0, 0L, null, null, 0, 16777211)
                    val color = AppColors.labelColor
                    w6_2.b(
                        text, c_2.E(l_2.b, 0.0f, 0.0f, 4, 0.0f, 11), color, null, 0L, null, null, null, 0L, null,
                        null, 0L, 0, false, 0, 0, style, composer, 432, 0, 131064
                    )
                } else {
                    // When composer.O returns false, this call takes the place of drawing the
                    // label for this pass.
                    composer.R()
                }
                Unit
            }

            8 -> {
                val fragment = delegateFunction as ReturnSelectReasonDialogFragment
                val composer = p1 as n_2
                p2 as Int
                fragment.renderContent(i_2.A(1), composer)
                Unit
            }

            9 -> {
                val viewModel = delegateFunction as ReturnSelectReasonViewModel
                val composer = p1 as n_2
                p2 as Int
                ReturnSelectReasonDialogKt.ReturnSelectReasonDialog(viewModel, composer, i_2.A(1))
                Unit
            }

            10 -> {
                val fragment = delegateFunction as CartInvoiceAddressFragment
                val composer = p1 as n_2
                p2 as Int
                fragment.Content(i_2.A(1), composer)
                Unit
            }

            11 -> {
                val viewModel = delegateFunction as CartInvoiceAddressViewModel
                val composer = p1 as n_2
                p2 as Int
                CartInvoiceAddressScreenKt.CartInvoiceAddressScreen(viewModel, composer, i_2.A(1))
                Unit
            }

            12 -> {
                // Same body as case 7 but reading CartInvoiceAddressUiState; a change to the label
                // text, style or layout in one case must be copied to the other for both address
                // screens to match.
                val uiState = delegateFunction as CartInvoiceAddressUiState
                val composer = p1 as n_2
                val changed = p2 as Int
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    val countryCode = uiState.countryCode
                    val text = countryCode ?: ""
                    val style = w0_2.a(AppTextStyles.labelLarge, 0L, 0L, p_2.C0, null, 0L, null, 0, 0L, null, null, 0, 16777211)
                    val color = AppColors.labelColor
                    w6_2.b(
                        text, c_2.E(l_2.b, 0.0f, 0.0f, 4, 0.0f, 11), color, null, 0L, null, null, null, 0L, null,
                        null, 0L, 0, false, 0, 0, style, composer, 432, 0, 131064
                    )
                } else {
                    composer.R()
                }
                Unit
            }

            13 -> {
                val fragment = delegateFunction as ProductDeliveryDelayDialogFragment
                val composer = p1 as n_2
                p2 as Int
                fragment.renderContent(i_2.A(1), composer)
                Unit
            }

            14 -> {
                // The LongRef is shared by reference with whoever built this function, so the
                // value written below can be read by that code after invoke returns.
                val valueRef = delegateFunction as LongRef
                val change = p1 as q_2
                val offset = p2 as m6.b_2
                // change.a() runs before the store, so the value is written only after that call
                // returns without throwing.
                change.a()
                valueRef.element = offset.a
                Unit
            }

            15 -> {
                val selection = delegateFunction as androidx.compose.foundation.text.selection.i_2
                val menuScope = p1 as e5.a_2
                val context = p2 as Context
                // When selection.e() returns null, both pair parts are passed as null; a new
                // da.p_2 callback holding selection and context is built on every invoke.
                val pair = selection.e()
                m5.n_2.a(
                    menuScope, context, false, if (pair != null) pair.first as g_2? else null,
                    if (pair != null) pair.second as v0_2? else null, selection.w, da.p_2(28, selection, context)
                )
                Unit
            }

            16 -> {
                // Orders two selectables: side by side on one row by their left edge, otherwise by their top edge.
                val containerCoordinates = delegateFunction as o_2
                val first = p1 as j_2
                val second = p2 as j_2
                val firstCoordinates = first.c()
                val secondCoordinates = second.c()
                var secondTopLeft = 0L
                val firstTopLeft: Long
                val firstBottomRight: Long
                if (firstCoordinates != null) {
                    // Positions are packed longs: x as float bits in the high 32 bits and y in the
                    // low 32, while r() supplies width and height as ints in those same halves;
                    // top-left (10, 20) with size 30 by 40 gives bottom-right (40, 60).
                    firstTopLeft = containerCoordinates.i(firstCoordinates, 0L)
                    val right = Float.fromBits((firstTopLeft shr 32).toInt()) + (firstCoordinates.r() shr 32).toInt()
                    val bottom = Float.fromBits((firstTopLeft and 0xffffffffL).toInt()) + (firstCoordinates.r() and 0xffffffffL).toInt()
                    val rightBits = right.toRawBits().toLong()
                    firstBottomRight = (bottom.toRawBits().toLong() and 0xffffffffL) or (rightBits shl 32)
                } else {
                    // Null coordinates leave both corners at 0L, whose halves read as 0.0f, so
                    // that selectable acts as a zero-size box at the origin.
                    firstTopLeft = 0L
                    firstBottomRight = 0L
                }
                val secondBottomRight: Long
                if (secondCoordinates != null) {
                    secondTopLeft = containerCoordinates.i(secondCoordinates, 0L)
                    val right = Float.fromBits((secondTopLeft shr 32).toInt()) + (secondCoordinates.r() shr 32).toInt()
                    val bottom = Float.fromBits((secondTopLeft and 0xffffffffL).toInt()) + (secondCoordinates.r() and 0xffffffffL).toInt()
                    val rightBits = right.toRawBits().toLong()
                    secondBottomRight = (bottom.toRawBits().toLong() and 0xffffffffL) or (rightBits shl 32)
                } else {
                    secondBottomRight = 0L
                }
                val firstBottomBits = (firstBottomRight and 0xffffffffL).toInt()
                val firstBottom = Float.fromBits(firstBottomBits)
                val firstTopBits = (firstTopLeft and 0xffffffffL).toInt()
                // Heights and widths come from subtracting the top-left halves from the
                // bottom-right halves of each packed pair.
                val firstHeight = firstBottom - Float.fromBits(firstTopBits)
                val firstRightBits = (firstBottomRight shr 32).toInt()
                val firstRight = Float.fromBits(firstRightBits)
                val firstLeftBits = (firstTopLeft shr 32).toInt()
                val firstWidth = firstRight - Float.fromBits(firstLeftBits)
                val secondBottomBits = (secondBottomRight and 0xffffffffL).toInt()
                val secondBottom = Float.fromBits(secondBottomBits)
                val secondTopBits = (secondTopLeft and 0xffffffffL).toInt()
                val secondHeight = secondBottom - Float.fromBits(secondTopBits)
                val secondRightBits = (secondBottomRight shr 32).toInt()
                val secondRight = Float.fromBits(secondRightBits)
                val secondLeftBits = (secondTopLeft shr 32).toInt()
                val secondWidth = secondRight - Float.fromBits(secondLeftBits)
                val maxTop = Math.max(Float.fromBits(firstTopBits), Float.fromBits(secondTopBits))
                // Overlap is clamped at zero, so boxes that are apart on an axis count as
                // overlapping by 0 there instead of a negative amount.
                val verticalOverlap = Math.max(0.0f, Math.min(Float.fromBits(firstBottomBits), Float.fromBits(secondBottomBits)) - maxTop)
                val maxLeft = Math.max(Float.fromBits(firstLeftBits), Float.fromBits(secondLeftBits))
                val horizontalOverlap = Math.max(0.0f, Math.min(Float.fromBits(firstRightBits), Float.fromBits(secondRightBits)) - maxLeft)
                // Example: first box top 0, bottom 10, left 0, right 20; second box top 2, bottom
                // 12, left 30, right 50; vertical overlap 8 is at least 5 and horizontal overlap 0
                // is below 10, so the left edges 0 and 30 are compared.
                if ((verticalOverlap >= firstHeight * 0.5f || verticalOverlap >= secondHeight * 0.5f) &&
                    (horizontalOverlap < firstWidth * 0.5f && horizontalOverlap < secondWidth * 0.5f)
                ) {
                    w60.a_2.a(Float.fromBits(firstLeftBits), Float.fromBits(secondLeftBits))
                } else {
                    w60.a_2.a(Float.fromBits(firstTopBits), Float.fromBits(secondTopBits))
                }
            }

            17 -> {
                // Counts the context elements shared with the collector and rejects emissions from a foreign job.
                val collector = delegateFunction as SafeCollector<*>
                var count = p1 as Int
                val element = p2 as CoroutineContext.Element
                val key = element.key
                // collectElement is what collector.w.B returns for this element's key, and it is
                // compared with the element by identity below.
                val collectElement: CoroutineContext.Element? = collector.w.B(key)
                // Elements under the key w_2.e are handled as jobs, and the check walks the parent
                // chain instead of comparing them directly.
                if (key === w_2.e) {
                    val collectJob = collectElement as a1_2?
                    var emissionJob = element as a1_2?
                    while (true) {
                        if (emissionJob == null) {
                            emissionJob = null
                            break
                        }
                        // The walk climbs only through oa0.o_2 jobs and stops at the first job
                        // that is the collector's own job or is not an oa0.o_2.
                        if (emissionJob === collectJob || emissionJob !is oa0.o_2) {
                            break
                        }
                        val scopeCoroutine = emissionJob
                        // Moves to the parent through the handle read from
                        // kotlinx.coroutines.c_2.e; when there is no handle the walk ends at null.
                        val parentHandle = kotlinx.coroutines.c_2.e.get(scopeCoroutine) as ia0.n_2?
                        if (parentHandle != null) {
                            emissionJob = parentHandle.parent
                            continue
                        }
                        emissionJob = null
                    }
                    // Throws unless the walk ended on the very job the collector holds, or both
                    // are null.
                    if (emissionJob !== collectJob) {
                        throw IllegalStateException(
                            ("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " +
                                    emissionJob + ", expected child of " + collectJob +
                                    ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'")
                                .toString()
                        )
                    }
                    // A job element counts as a match only when the collector has a job too.
                    if (collectJob != null) {
                        count++
                    }
                } else if (element !== collectElement) {
                    // A mismatch resets the running total to Int.MIN_VALUE and later matches only
                    // add one each, so matches 1, mismatch, match give 1, Int.MIN_VALUE, then
                    // Int.MIN_VALUE + 1, which stays negative.
                    count = Int.MIN_VALUE
                } else {
                    count++
                }
                count
            }

            18 -> {
                val fragment = delegateFunction as CouponApplyErrorDialogFragment
                val composer = p1 as n_2
                p2 as Int
                fragment.renderContent(i_2.A(1), composer)
                Unit
            }

            19 -> {
                val fragment = delegateFunction as OrdersMenuFragment
                val composer = p1 as n_2
                p2 as Int
                fragment.Content(i_2.A(1), composer)
                Unit
            }

            20 -> {
                val viewModel = delegateFunction as OrdersMenuViewModel
                val composer = p1 as n_2
                p2 as Int
                OrdersMenuScreenKt.OrdersMenuScreen(viewModel, composer, i_2.A(1))
                Unit
            }

            21 -> {
                val fragment = delegateFunction as NewAddressErrorDialogFragment
                val composer = p1 as n_2
                p2 as Int
                fragment.renderContent(i_2.A(1), composer)
                Unit
            }

            22 -> {
                val fragment = delegateFunction as ReturnSelectProductsFragment
                val composer = p1 as n_2
                p2 as Int
                fragment.Content(i_2.A(1), composer)
                Unit
            }

            23 -> {
                // CartViewModel drives the cart remove dialog here, the view-model side of the
                // fragment used in case 24.
                val viewModel = delegateFunction as CartViewModel
                val composer = p1 as n_2
                p2 as Int
                CartRemoveDialogKt.CartRemoveDialog(viewModel, composer, i_2.A(1))
                Unit
            }

            24 -> {
                val fragment = delegateFunction as CartRemoveDialogFragment
                val composer = p1 as n_2
                p2 as Int
                fragment.renderContent(i_2.A(1), composer)
                Unit
            }

            25 -> {
                val fragment = delegateFunction as CouponDuplicateErrorFragment
                val composer = p1 as n_2
                p2 as Int
                fragment.Content(i_2.A(1), composer)
                Unit
            }

            26 -> {
                val fragment = delegateFunction as ProductDetailsFragment
                val composer = p1 as n_2
                p2 as Int
                fragment.Content(i_2.A(1), composer)
                Unit
            }

            27 -> {
                val viewModel = delegateFunction as ProductDetailsViewModel
                val composer = p1 as n_2
                p2 as Int
                ProductDetailsComposablesKt.ProductDetailsScreen(viewModel, composer, i_2.A(1))
                Unit
            }

            28 -> {
                val fragment = delegateFunction as ReceiptScannerFragment
                val composer = p1 as n_2
                p2 as Int
                fragment.Content(i_2.A(1), composer)
                Unit
            }

            else -> {
                // Catches every caseIndex not listed above, negatives included, so an unknown
                // index surfaces as a ClassCastException unless the object is a
                // ReceiptScannerViewModel.
                val viewModel = delegateFunction as ReceiptScannerViewModel
                val composer = p1 as n_2
                p2 as Int
                ReceiptScannerComposablesKt.ReceiptScannerScreen(viewModel, composer, i_2.A(1))
                Unit
            }
        }
    }

    /**
     * Its runtime type depends on caseIndex: a fragment, view model, UI state, LongRef, selection
     * object, layout coordinates or SafeCollector.
     */
    val delegateFunction: Any?
    val caseIndex: Int

    /**
     * Stores both values once; neither field changes afterwards, so one instance always runs the
     * same branch on the same object.
     */
    constructor(caseIndex: Int, delegateFunction: Any?) {
        this.delegateFunction = delegateFunction
        this.caseIndex = caseIndex
    }
}
