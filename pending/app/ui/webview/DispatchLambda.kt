/*
 * Routes a two-argument call to one of many UI actions, chosen by kind, each working on the single
 * captured target. Most kinds treat the first argument as the Composer and pass it, with
 * updateChangedFlags(1) as the changed bits, to a composable function or to a fragment's
 * FragmentContent or handleNavigation; these kinds ignore the second argument. Kinds 14 and 27
 * draw one Text directly and read the second argument as the Int changed bits. Kind 5 stores a
 * Float amount into a shared reference, and kind 22 tests two rectangles against each other. Both
 * fields are fixed at construction, so an instance always takes the same branch.
 */
package app.ui.webview

import android.graphics.RectF
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.account.orders.OrderDetailsDeliveryUiModel
import app.account.orders.OrderDetailsOtherUiModel
import app.account.orders.OrderDetailsPackageUiModel
import app.account.orderviews.DeliveryInfo
import app.account.orderviews.OtherItemsSection
import app.account.profile.PassChangeValidationUiModel
import app.account.profile.PassChangeViewModel
import app.address.ReturnAddressUiState
import app.result.EasterEggResultViewModel
import app.minigame.MiniGameViewModel
import app.overlap.OverlapMode
import app.ralveto.SurveyViewModel
import app.ui.core.Alignments
import app.ui.core.ModifierCompanion
import app.ui.fonts.FontWeights
import app.ui.geometry.toLayoutCoordinates
import app.ui.gestures.InputChange
import app.ui.layout.Text
import app.ui.modifiers.AlignModifier
import app.ui.modifiers.ModifierFactory
import app.ui.productdetails.FabricUiModel
import app.ui.productdetails.ParameterUiModel
import app.ui.productdetails.SpecificationUiModel
import app.ui.productdetails.WashingRuleUiModel
import app.ui.productsections.fabricSection
import app.ui.productsections.productParameter
import app.ui.productsections.specificationRow
import app.ui.productsections.washingRule
import app.ui.textstyle.TextStyleSpec
import com.renneno.ecommerce.ui.modules.account.coupons.list.CouponListScreen
import com.renneno.ecommerce.ui.modules.account.coupons.list.CouponListViewModel
import com.renneno.ecommerce.ui.modules.account.coupons.merge.ObdeRioFragment
import com.renneno.ecommerce.ui.modules.account.coupons.merge.ObdeRioScreen
import com.renneno.ecommerce.ui.modules.account.coupons.merge.ObdeRioViewModel
import com.renneno.ecommerce.ui.modules.account.orders.details.OrderDetailsFragment
import com.renneno.ecommerce.ui.modules.account.orders.details.OrderDetailsScreen
import com.renneno.ecommerce.ui.modules.account.orders.details.OrderDetailsViewModel
import com.renneno.ecommerce.ui.modules.account.profile.passchange.PassChangeFragment
import com.renneno.ecommerce.ui.modules.account.profile.passchange.PassChangeScreen
import com.renneno.ecommerce.ui.modules.account.profile.passchange.ValidationRules
import com.renneno.ecommerce.ui.modules.account.rma.returns.shippingdetails.address.ReturnAddressFragment
import com.renneno.ecommerce.ui.modules.account.rma.returns.shippingdetails.address.ReturnAddressScreen
import com.renneno.ecommerce.ui.modules.account.rma.returns.shippingdetails.address.ReturnAddressViewModel
import com.renneno.ecommerce.ui.modules.account.prilera.game.PrileRaGameFragment
import com.renneno.ecommerce.ui.modules.account.prilera.game.PrileRaGameScreen
import com.renneno.ecommerce.ui.modules.account.prilera.info.PrileRaInfoFragment
import com.renneno.ecommerce.ui.modules.account.prilera.info.PrileRaInfoScreen
import com.renneno.ecommerce.ui.modules.availabilityV2.duplicate.ProductAvailabilityDuplicateFragment
import com.renneno.ecommerce.ui.modules.errors.otcfmaintenance.OtcfMaintenanceDialogFragment
import com.renneno.ecommerce.ui.modules.product.card.easteregg.ProductEasterEggDialogFragment
import com.renneno.ecommerce.ui.modules.receipt.start.ReceiptStartDialogFragment
import com.renneno.ecommerce.ui.modules.registeredafterorder.RegisteredAfterOrderDialog
import com.renneno.ecommerce.ui.modules.registeredafterorder.RegisteredAfterOrderDialogFragment
import kotlin.jvm.internal.Ref
import theme.AppColors
import theme.AppTextStyles

/**
 * kind picks the branch in invoke, and target is the object that branch casts and uses; if target
 * lacks the type that branch expects, the cast throws ClassCastException when invoke runs, not
 * when the object is built.
 */
public class DispatchLambda(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
) : (Any?, Any?) -> Any? {

    // The middle argument is not used.
    constructor(target: Any?, flags: Int, kind: Int) : this(kind, target)

    /**
     * Every branch returns Unit except 22, which returns a Boolean. Any kind outside 0 to 28,
     * negatives included, falls to the last branch and renders PrileRaInfoScreen.
     */
    override fun invoke(a0: Any?, a1: Any?): Any? = when (kind) {
        // Kinds 0 to 3 each pass one product-details model to its section composable, and a0 must
        // be the Composer.
        0 -> washingRule(target as WashingRuleUiModel, a0 as Composer, updateChangedFlags(1))
        1 -> fabricSection(target as FabricUiModel, a0 as Composer, updateChangedFlags(1))
        2 -> productParameter(target as ParameterUiModel, a0 as Composer, updateChangedFlags(1))
        3 -> specificationRow(target as SpecificationUiModel, a0 as Composer, updateChangedFlags(1))
        // Fragment members take the changed bits first and the Composer second, the reverse of the
        // order the free composable functions in this file use.
        4 -> (target as ReceiptStartDialogFragment).FragmentContent(updateChangedFlags(1), a0 as Composer)
        5 -> {
            val ref = target as Ref.FloatRef
            val change = a0 as InputChange
            val amount = a1 as Float
            // The input change is invalidated before the amount is stored. The amount goes into
            // the FloatRef instead of being returned, so any holder of the same reference reads
            // the latest value; for a1 = 12.5f, ref.element becomes 12.5f.
            change.invalidate()
            ref.element = amount
            Unit
        }
        6 -> CouponListScreen(target as CouponListViewModel, a0 as Composer, updateChangedFlags(1))
        7 -> (target as OrderDetailsFragment).handleNavigation(updateChangedFlags(1), a0 as Composer)
        8 -> OrderDetailsScreen(target as OrderDetailsViewModel, a0 as Composer, updateChangedFlags(1))
        9 -> (target as PassChangeFragment).handleNavigation(updateChangedFlags(1), a0 as Composer)
        10 -> ValidationRules(target as PassChangeValidationUiModel, a0 as Composer, updateChangedFlags(1))
        11 -> PassChangeScreen(target as PassChangeViewModel, a0 as Composer, updateChangedFlags(1))
        12 -> (target as ReturnAddressFragment).handleNavigation(updateChangedFlags(1), a0 as Composer)
        13 -> ReturnAddressScreen(target as ReturnAddressViewModel, a0 as Composer, updateChangedFlags(1))
        14 -> {
            val uiState = target as ReturnAddressUiState
            val composer = a0 as Composer
            val changed = a1 as Int
            // Bit 0 of changed, and whether its low two bits equal 2, are passed to the composer
            // to decide whether to draw. For changed = 2 the second test is false and bit 0 is
            // clear; for changed = 1 bit 0 is set. When drawing is skipped, skipToGroupEnd keeps
            // the output composed earlier.
            if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                // A null countryCode is shown as an empty Text rather than failing.
                val text = uiState.countryCode.orEmpty()
                val style = TextStyleSpec.copy(
                    AppTextStyles.labelLarge, 0L, 0L, FontWeights.Bold, null, 0L, null, 0, 0L, null, null, 0, 16777211,
                )
                val color = AppColors.Black
                Text(
                    text,
                    ModifierFactory.padding(ModifierCompanion.Empty, 0.0f, 0.0f, 4.0f, 0.0f, 11),
                    color, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    style, composer, 432, 0, 131064,
                )
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        15 -> (target as PrileRaGameFragment).handleNavigation(updateChangedFlags(1), a0 as Composer)
        16 -> PrileRaGameScreen(target as MiniGameViewModel, a0 as Composer, updateChangedFlags(1))
        17 -> (target as ProductAvailabilityDuplicateFragment).handleNavigation(updateChangedFlags(1), a0 as Composer)
        18 -> (target as OtcfMaintenanceDialogFragment).FragmentContent(updateChangedFlags(1), a0 as Composer)
        19 -> (target as ProductEasterEggDialogFragment).FragmentContent(updateChangedFlags(1), a0 as Composer)
        20 -> (target as RegisteredAfterOrderDialogFragment).FragmentContent(updateChangedFlags(1), a0 as Composer)
        21 -> RegisteredAfterOrderDialog(target as EasterEggResultViewModel, a0 as Composer, updateChangedFlags(1))
        22 -> {
            val mode = target as OverlapMode
            // Both rectangles go through the same toLayoutCoordinates conversion before they are
            // compared.
            val rect = (a0 as RectF).toLayoutCoordinates()
            val otherRect = (a1 as RectF).toLayoutCoordinates()
            // This test reads the mode's own kind, not this lambda's. Mode kind 22 asks whether
            // the rectangles overlap at all, and any other mode asks whether the second contains
            // the first one's center. For boxes (0,0,10,10) and (8,8,20,20), they overlap but the
            // center (5,5) lies outside the second box, so only mode 22 returns true.
            when (mode.kind) {
                22 -> rect.overlaps(otherRect)
                else -> otherRect.contains(rect.center())
            }
        }
        23 -> (target as ObdeRioFragment).handleNavigation(updateChangedFlags(1), a0 as Composer)
        24 -> ObdeRioScreen(target as ObdeRioViewModel, a0 as Composer, updateChangedFlags(1))
        25 -> DeliveryInfo(target as OrderDetailsDeliveryUiModel, a0 as Composer, updateChangedFlags(1))
        26 -> OtherItemsSection(target as OrderDetailsOtherUiModel, a0 as Composer, updateChangedFlags(1))
        27 -> {
            val packageModel = target as OrderDetailsPackageUiModel
            val composer = a0 as Composer
            val changed = a1 as Int
            // Uses the same skip test as kind 14. The tracking number is drawn end-aligned, in the
            // secondary color, with labelLarge left unchanged.
            if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                val text = packageModel.trackingNumber
                val style = AppTextStyles.labelLarge
                val color = AppColors.Secondary
                val alignment = Alignments.End
                Text(
                    text,
                    AlignModifier(alignment),
                    color, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    style, composer, 384, 0, 131064,
                )
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        28 -> (target as PrileRaInfoFragment).handleNavigation(updateChangedFlags(1), a0 as Composer)
        else -> PrileRaInfoScreen(target as SurveyViewModel, a0 as Composer, updateChangedFlags(1))
    }
}
