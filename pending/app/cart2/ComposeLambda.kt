/*
 * Packs up to three captured values and a caseId into one two-argument function, and invoke
 * dispatches on caseId. Most cases cast the captured values to the parameters of a single
 * composable and call it with p1 as the composer and r5.i_2.A of a constant. Cases 1, 4, 6, 7, 8
 * and the else branch instead test p2 through composer.O and build their content inline, calling
 * composer.R when the test fails. Cases 1, 6, 7 and 8 reuse a callback read back from composer.L.
 * Case 11 takes a Float and updates a shared Ref.FloatRef without composing. If the captured types
 * don't match caseId, a cast fails with ClassCastException.
 */
package app.cart2

import app.ui.ConfirmSelectionLambda
import app.ui.StateSetterLambda

import com.renneno.ecommerce.data.api.models.BasketballRound
import com.renneno.ecommerce.data.api.models.BasketballTeam
import com.renneno.ecommerce.ui.modules.account.composables.AccountEventsCalendarKt
import com.renneno.ecommerce.ui.modules.account.composables.CouponUiModel
import com.renneno.ecommerce.ui.modules.account.orders.products.OrderProductsKt
import com.renneno.ecommerce.ui.modules.account.prilera.result.PrileRaResultKt
import com.renneno.ecommerce.ui.modules.account.prilera.tutorial.PrileRaTutorialKt
import com.renneno.ecommerce.ui.modules.cart.overview.CartOverviewComposablesKt
import com.renneno.ecommerce.ui.modules.giftcardlocator.GiftCardLocatorScreenKt
import com.renneno.ecommerce.ui.modules.product.card.ProductCardViewModel
import com.renneno.ecommerce.ui.modules.product.card.composables.ProductLoyaltyBannerAction
import com.renneno.ecommerce.ui.modules.product.card.details.ProductDetailsPageType
import com.renneno.ecommerce.ui.modules.product.card.details.ProductMediaPagerKt
import com.renneno.ecommerce.ui.modules.product.card.gallery.ProductGalleryKt
import com.renneno.ecommerce.ui.modules.product.card.influencer.InfluencerComposablesKt
import com.renneno.ecommerce.ui.modules.productcarousel.ProductCarouselComposablesKt
import com.renneno.ecommerce.ui.modules.regulationelement.RegulationElementScreenKt
import com.renneno.ecommerce.ui.modules.survey.question.SurveyQuestionKt

import theme.AppColors

import app.product.carousel.ProductCarouselUiState

import app.ui.compose4.AppButtons

import java.time.Instant
import java.time.LocalDate
import java.util.Locale

import app.compose.lambdas.AccountComponents

import app.donation.summary.ClearDateCallback

import app.navigation.GeneralPromo

import app.core.PlayerFactory

import kotlin.jvm.internal.Ref

import app.callbacks.ProductComponents

import app.ui.productdetails.SizeChartModel

import pl.com.renneno.ecommerce.R

import app.account.orders.OrderDetailsPaymentUiModel

import app.screen.OrderDetailsComposablesKt

import app.nav.regulation.RegulationElementUiState

import order.OrderProductUiModel

import app.basketball.ui.BasketballTeamsKt

import app.influencer.OutfitProductUiModel

import app.prilera.result.TimingUi

import app.util.ProductDetailsKt
import app.util.StringResources

import app.ui.screens2.GiftCardLocatorUiState

import app.ui5.ActionButtonsKt
import app.ui5.BasketballComposables
import app.ui5.EasterEggScreen

import app.ui.screens3.TutorialSteps

import app.ui.model.AppStoriesKt
import app.ui.model.AppStoryUiModel

import app.returns2.DialogComponents

/**
 * first, second and third carry no fixed types. Each branch of invoke casts them, so the values
 * put in each slot must match the caseId the instance is built with.
 */
class ComposeLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val caseId: Int
) : Function2<Any?, Any?, Any?> {

    /**
     * The leading Int is dropped, and caseId moves from second place to last.
     */
    constructor(ignored: Int, caseId: Int, first: Any?, second: Any?, third: Any?) : this(first, second, third, caseId)

    /**
     * modifier is stored as third. Branches that take this argument order therefore read the
     * modifier from third.
     */
    constructor(modifier: g6.o_2, first: Any?, second: u60.f_2, caseId: Int) : this(first, second, modifier, caseId)

    /**
     * The second and third arguments are swapped on the way in: the value given as second becomes
     * third and the value given as third becomes second. The Int before caseId is dropped.
     */
    constructor(first: Any?, third: Any?, second: u60.f_2, ignored: Int, caseId: Int) : this(first, second, third, caseId)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Both are read once per call. defaultModifier is used only by case 8 and the else branch.
        // emptySlot is the value that cases 1, 6, 7 and 8 compare composer.L results against.
        val defaultModifier = g6.l_2.b
        val emptySlot = r5.k_2.a
        // caseId values 0 to 28 have explicit branches. Any other value, negative or above 28,
        // takes the else branch.
        when (caseId) {
            0 -> {
                // p2 is not read here or in the other delegating cases; the composable receives
                // r5.i_2.A(1) instead.
                val composer = p1 as r5.n_2
                CartOverviewComposablesKt.CartOverviewContent(
                    first as CartOverviewUiState,
                    second as Function1<Any?, Unit>,
                    third as g6.o_2,
                    composer,
                    r5.i_2.A(1)
                )
                return Unit
            }

            // Captures third as the modifier, first as the state and second as the content
            // composed inside the node. A setter built from state is attached to the modifier
            // through f7.r_2.l.
            1 -> {
                val modifier = third as g6.o_2
                val state = first as r5.p0_2
                val content = second as androidx.compose.runtime.internal.a_2
                val composer = p1 as r5.n_2
                val changed = p2 as Int
                // Only bits 0 and 1 of changed are read. changed = 2 gives (2 and 1) = 0 and a
                // false comparison; changed = 3 gives 1 and true; changed = 6 gives 0 and false.
                // Content is built only when composer.O returns true; otherwise composer.R is
                // called instead.
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    var setter = composer.L()
                    // A new StateSetterLambda over state is created and passed to composer.i0 only
                    // when composer.L returns emptySlot. Otherwise whatever composer.L returned is
                    // used as the setter.
                    if (setter === emptySlot) {
                        setter = StateSetterLambda(state, 15)
                        composer.i0(setter)
                    }
                    val boxModifier = f7.r_2.l(modifier, setter as Function1<Any?, Unit>)
                    val measurePolicy = t4.o_2.d(g6.c_2.d, true)
                    val compositeKeyHash = composer.T.hashCode()
                    val locals = composer.l()
                    val materialized = androidx.compose.ui.b_2.c(boxModifier, composer)
                    val constructor = androidx.compose.ui.node.d_2.b
                    // layout node emitted inline: create or reuse, then apply its properties
                    composer.b0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.l0()
                    }
                    r5.i_2.x(measurePolicy, androidx.compose.ui.node.d_2.f, composer)
                    r5.i_2.x(locals, androidx.compose.ui.node.d_2.e, composer)
                    r5.i_2.q(composer, compositeKeyHash, androidx.compose.ui.node.d_2.g)
                    r5.i_2.u(androidx.compose.ui.node.d_2.h, composer)
                    r5.i_2.x(materialized, androidx.compose.ui.node.d_2.d, composer)
                    // The captured content is composed after the node's five properties are set
                    // and before composer.p(true) ends this branch.
                    content.m(composer, 0)
                    composer.p(true)
                } else {
                    composer.R()
                }
                return Unit
            }

            2 -> {
                val composer = p1 as r5.n_2
                ProductCarouselComposablesKt.ProductCarousel(
                    first as ProductCarouselUiState,
                    second as Function1<Any?, Unit>,
                    third as Function1<Any?, Unit>,
                    composer,
                    r5.i_2.A(1)
                )
                return Unit
            }

            3 -> {
                val composer = p1 as r5.n_2
                AccountEventsCalendarKt.EventsCalendar(
                    first as LocalDate,
                    second as Function1<Any?, Unit>,
                    third as g6.o_2,
                    composer,
                    r5.i_2.A(1)
                )
                return Unit
            }

            4 -> {
                val modifier = third as g6.o_2
                val colors = first as o5.w2_2
                val onClick = second as Function0<Unit>
                val composer = p1 as r5.n_2
                val changed = p2 as Int
                // This is the same changed-bit test as in case 1, with composer.R on the false
                // path.
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    // onClick comes from second and colors from first. The same colors object is
                    // passed twice: its b field goes into the modifier chain, and the object
                    // itself is the colors argument.
                    o5.s4_2.e(
                        onClick,
                        n4.g_2.h(t4.w1_2.n(modifier, 40f), 1f, colors.b, b5.e_2.a),
                        false,
                        colors,
                        null,
                        AccountComponents.iconButtonContent,
                        composer,
                        1572864,
                        52
                    )
                } else {
                    composer.R()
                }
                return Unit
            }

            // The composable takes the modifier before the callback, so third is passed ahead of
            // second.
            5 -> {
                val composer = p1 as r5.n_2
                AccountComponents.CouponItem(
                    first as CouponUiModel,
                    third as g6.o_2,
                    second as Function0<Unit>,
                    composer,
                    r5.i_2.A(49)
                )
                return Unit
            }

            // first must be an o5.v1_2, second a one-argument callback and third an r5.p0_2. All
            // three are captured by the ConfirmSelectionLambda.
            6 -> {
                val pickerState = first as o5.v1_2
                val onConfirm = second as Function1<Any?, Unit>
                val dialogState = third as r5.p0_2
                val composer = p1 as r5.n_2
                val changed = p2 as Int
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    // uppercase(Locale.ROOT) keeps the case mapping independent of the device
                    // locale.
                    val label = StringResources.stringResource(R.string.general_ok, composer).uppercase(Locale.ROOT)
                    // invalid combines composer.f on pickerState and onConfirm only, not on
                    // dialogState. The callback is rebuilt when invalid is true or composer.L
                    // returns emptySlot, and reused otherwise.
                    val invalid = composer.f(pickerState) or composer.f(onConfirm)
                    var onClick = composer.L()
                    if (invalid || onClick === emptySlot) {
                        onClick = ConfirmSelectionLambda(pickerState, dialogState, onConfirm, 6)
                        composer.i0(onClick)
                    }
                    AppButtons.PrimaryButton(label, onClick as Function0<Unit>, null, false, null, null, 0L, 0L, false, null, null, null, composer, 0, 0, 4092)
                } else {
                    composer.R()
                }
                return Unit
            }

            7 -> {
                val pickerState = first as o5.v1_2
                val instant = second as Instant
                val dialogState = third as r5.p0_2
                val composer = p1 as r5.n_2
                val changed = p2 as Int
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    val label = StringResources.stringResource(R.string.general_cancel, composer).uppercase(Locale.ROOT)
                    // This mirrors case 6 with a ClearDateCallback. The check covers pickerState
                    // and instant, so dialogState reaches the callback only when it is rebuilt for
                    // one of those reasons.
                    val invalid = composer.f(pickerState) or composer.f(instant)
                    var onClick = composer.L()
                    if (invalid || onClick === emptySlot) {
                        onClick = ClearDateCallback(pickerState, instant, dialogState, 0)
                        composer.i0(onClick)
                    }
                    AppButtons.SecondaryButton(label, onClick as Function0<Unit>, null, null, null, null, null, null, null, false, composer, 0, 1020)
                } else {
                    composer.R()
                }
                return Unit
            }

            // first, second and third must be an ia0.z_2, a GeneralPromo and an i7.l0_2. All three
            // are captured by the ProductLoyaltyBannerAction.
            8 -> {
                val scope = first as ia0.z_2
                val promo = second as GeneralPromo
                val clipboard = third as i7.l0_2
                val composer = p1 as r5.n_2
                val changed = p2 as Int
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    val defaultPadding = o5.m_2.a
                    val colors = o5.m_2.a(AppColors.primary, AppColors.onPrimary, 0L, 0L, composer, 12)
                    val elevation = o5.m_2.b(0f, 0f)
                    val defaultShape = b5.e_2.a
                    val cornerSize = b5.c_2(100f)
                    // Every corner of the shape uses the same cornerSize of 100f.
                    val shape = b5.d_2(cornerSize, cornerSize, cornerSize, cornerSize)
                    val padding = t4.c_2.e(16f, 0.0f, 2)
                    val modifier = t4.w1_2.g(defaultModifier, 40f, 0.0f, 2)
                    // scope and clipboard go through composer.h, and promo goes through
                    // composer.f. A true result from any of them, or emptySlot from composer.L,
                    // builds a new ProductLoyaltyBannerAction.
                    val invalid = composer.h(scope) or composer.f(promo) or composer.h(clipboard)
                    var onClick = composer.L()
                    if (invalid || onClick === emptySlot) {
                        onClick = ProductLoyaltyBannerAction(scope, promo, clipboard)
                        composer.i0(onClick)
                    }
                    androidx.compose.material3.a_2.a(
                        onClick as Function0<Unit>,
                        modifier,
                        false,
                        shape,
                        colors,
                        elevation,
                        null,
                        padding,
                        null,
                        ProductComponents.promoButtonContent,
                        composer,
                        817889328,
                        324
                    )
                } else {
                    composer.R()
                }
                return Unit
            }

            9 -> {
                val composer = p1 as r5.n_2
                // The composable takes the page type before the callback, so third is passed ahead
                // of second.
                ProductMediaPagerKt.ProductMediaPager(
                    first as List<Nothing>,
                    third as ProductDetailsPageType,
                    second as Function1<Any?, Unit>,
                    composer,
                    r5.i_2.A(1)
                )
                return Unit
            }

            10 -> {
                val composer = p1 as r5.n_2
                ProductDetailsKt.ModelDimensionsSection(
                    first as List<Nothing>,
                    second as SizeChartModel,
                    third as List<Nothing>,
                    composer,
                    r5.i_2.A(1)
                )
                return Unit
            }

            // Unlike every other branch, p1 is a Float rather than a composer, and p2 is not read.
            // consumed carries a running total across calls, so each call works only on the part
            // of value not yet consumed. For example, with consumed at 10 and value 25, the 15
            // left over goes through scrollLogic.d and then scrollLogic.h.
            11 -> {
                val consumed = first as Ref.FloatRef
                val scrollLogic = second as androidx.compose.foundation.gestures.q_2
                val scrollScope = third as p4.r0_2
                val value = p1 as Float
                val delta = scrollLogic.h(scrollLogic.d(value - consumed.element))
                val logic = scrollScope.a
                // The amount logic.c returns is mapped back through scrollLogic.g and
                // scrollLogic.d and added to consumed, so the next call subtracts it as well. If 0
                // comes back, consumed stays the same and the next call works on the same
                // remainder again.
                val applied = scrollLogic.d(scrollLogic.g(logic.c(logic.k, delta, 1)))
                consumed.element += applied
                return Unit
            }

            12 -> {
                val composer = p1 as r5.n_2
                p5.f0_2.c(
                    first as androidx.lifecycle.y_2,
                    second as Function1<Any?, Unit>,
                    third as Function0<Unit>,
                    composer,
                    r5.i_2.A(1)
                )
                return Unit
            }

            13 -> {
                val composer = p1 as r5.n_2
                EasterEggScreen.CouponContent(
                    first as CouponUiModel,
                    second as Function0<Unit>,
                    third as Function0<Unit>,
                    composer,
                    r5.i_2.A(1)
                )
                return Unit
            }

            14 -> {
                val composer = p1 as r5.n_2
                // The two callbacks come before the model in this composable's parameters, so
                // first and second must be callbacks and third the payment model.
                OrderDetailsComposablesKt.PaymentSection(
                    first as Function0<Unit>,
                    second as Function0<Unit>,
                    third as OrderDetailsPaymentUiModel,
                    composer,
                    r5.i_2.A(1)
                )
                return Unit
            }

            15 -> {
                val composer = p1 as r5.n_2
                ActionButtonsKt.ActionButtons(
                    first as Function0<Unit>,
                    second as Function0<Unit>,
                    third as g6.o_2,
                    composer,
                    r5.i_2.A(1)
                )
                return Unit
            }

            16 -> {
                val composer = p1 as r5.n_2
                RegulationElementScreenKt.RegulationElementContent(
                    first as RegulationElementUiState,
                    second as Function0<Unit>,
                    third as Function0<Unit>,
                    composer,
                    r5.i_2.A(1)
                )
                return Unit
            }

            17 -> {
                val composer = p1 as r5.n_2
                ProductGalleryKt.ProductGallery(
                    first as ProductCardViewModel,
                    second as PlayerFactory,
                    third as Function0<Unit>,
                    composer,
                    r5.i_2.A(1)
                )
                return Unit
            }

            18 -> {
                val composer = p1 as r5.n_2
                OrderProductsKt.OrderProductItem(
                    first as Function0<Unit>,
                    second as Function0<Unit>,
                    third as OrderProductUiModel,
                    composer,
                    r5.i_2.A(1)
                )
                return Unit
            }

            19 -> {
                val composer = p1 as r5.n_2
                // This call passes 385 to r5.i_2.A where most branches pass 1. Cases 5, 23, 24 and
                // 27 also pass constants of their own.
                BasketballTeamsKt.TeamItem(
                    first as BasketballTeam,
                    second as Function0<Unit>,
                    third as g6.o_2,
                    composer,
                    r5.i_2.A(385)
                )
                return Unit
            }

            20 -> {
                val composer = p1 as r5.n_2
                BasketballComposables.RoundItem(
                    first as BasketballRound,
                    second as Function0<Unit>,
                    third as g6.o_2,
                    composer,
                    r5.i_2.A(1)
                )
                return Unit
            }

            21 -> {
                val composer = p1 as r5.n_2
                // first and second are cast as nullable Ints, so a null score passes the cast
                // instead of throwing.
                BasketballComposables.ScoreRow(
                    first as Int?,
                    second as Int?,
                    third as g6.o_2,
                    composer,
                    r5.i_2.A(1)
                )
                return Unit
            }

            22 -> {
                val composer = p1 as r5.n_2
                InfluencerComposablesKt.OutfitProduct(
                    first as OutfitProductUiModel,
                    second as Function0<Unit>,
                    third as Function0<Unit>,
                    composer,
                    r5.i_2.A(1)
                )
                return Unit
            }

            23 -> {
                val composer = p1 as r5.n_2
                InfluencerComposablesKt.InfluencerVideo(
                    first as String,
                    second as PlayerFactory,
                    third as g6.o_2,
                    composer,
                    r5.i_2.A(385)
                )
                return Unit
            }

            24 -> {
                val composer = p1 as r5.n_2
                PrileRaResultKt.TimingRow(
                    first as TimingUi,
                    second as g6.h_2,
                    third as g6.o_2,
                    composer,
                    r5.i_2.A(49)
                )
                return Unit
            }

            25 -> {
                val composer = p1 as r5.n_2
                GiftCardLocatorScreenKt.GiftCardLocatorContent(
                    first as GiftCardLocatorUiState,
                    second as Function1<Any?, Unit>,
                    third as la0.e_2,
                    composer,
                    r5.i_2.A(1)
                )
                return Unit
            }

            26 -> {
                val composer = p1 as r5.n_2
                PrileRaTutorialKt.TutorialContent(
                    first as TutorialSteps,
                    second as y4.c_2,
                    third as g6.o_2,
                    composer,
                    r5.i_2.A(1)
                )
                return Unit
            }

            27 -> {
                val composer = p1 as r5.n_2
                SurveyQuestionKt.QuestionActions(
                    first as Function0<Unit>,
                    second as Function0<Unit>,
                    third as Function0<Unit>,
                    composer,
                    r5.i_2.A(7)
                )
                return Unit
            }

            28 -> {
                val composer = p1 as r5.n_2
                AppStoriesKt.AppStoryItem(
                    first as AppStoryUiModel,
                    second as Function0<Unit>,
                    third as g6.o_2,
                    composer,
                    r5.i_2.A(1)
                )
                return Unit
            }

            else -> {
                val message = first as String
                val onAction = second as Function0<Unit>
                val onCancel = third as Function0<Unit>
                val composer = p1 as r5.n_2
                val changed = p2 as Int
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    val measurePolicy = t4.r1.a(t4.i_2.a, g6.c_2.B0, composer, 0)
                    val compositeKeyHash = composer.T.hashCode()
                    val locals = composer.l()
                    val materialized = androidx.compose.ui.b_2.c(defaultModifier, composer)
                    val constructor = androidx.compose.ui.node.d_2.b
                    // layout node emitted inline: create or reuse, then apply its properties
                    composer.b0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.l0()
                    }
                    r5.i_2.x(measurePolicy, androidx.compose.ui.node.d_2.f, composer)
                    r5.i_2.x(locals, androidx.compose.ui.node.d_2.e, composer)
                    r5.i_2.q(composer, compositeKeyHash, androidx.compose.ui.node.d_2.g)
                    r5.i_2.u(androidx.compose.ui.node.d_2.h, composer)
                    r5.i_2.x(materialized, androidx.compose.ui.node.d_2.d, composer)
                    // Only the length of message is read, never its text. A non-empty message adds
                    // the icon button wired to onAction. With message "", only the constant passed
                    // to composer.X differs, and both branches continue to the single
                    // composer.p(false).
                    if (message.length > 0) {
                        composer.X(-2109780843)
                        o5.s4_2.e(onAction, null, false, null, null, DialogComponents.actionIconContent, composer, 1572864, 62)
                    } else {
                        composer.X(-2121900045)
                    }
                    composer.p(false)
                    // The cancel label is uppercased with Locale.ROOT, and onCancel is the only
                    // action this button triggers.
                    val label = StringResources.stringResource(R.string.general_cancel, composer).uppercase(Locale.ROOT)
                    val color = AppColors.primary
                    val alignment = g6.c_2.C0
                    AppButtons.TextActionButton(
                        label,
                        onCancel,
                        t4.c_2.E(t4.g2_2(alignment), 0.0f, 0.0f, 16f, 0.0f, 11),
                        false,
                        null,
                        null,
                        color,
                        composer,
                        1572864,
                        56
                    )
                    composer.p(true)
                } else {
                    composer.R()
                }
                return Unit
            }
        }
    }
}
