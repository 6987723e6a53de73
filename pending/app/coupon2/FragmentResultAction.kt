/*
 * Bundles many small two-argument callbacks into one Function2 class. The body is chosen by an
 * integer kind fixed at construction, and the captured target is cast to the type that body needs.
 * Most kinds are composable bodies that take a Composer as the first argument and either call a
 * method on a fragment or call a screen's content function with its view model. Kind 17 works out
 * bottom-sheet anchors from a measured size and constraints, and kind 18 draws a Haze layer using
 * a cached render effect. Instances hold only immutable fields, though kind 18 writes the effect
 * back into the layer node it is given.
 */
package app.coupon2

import android.os.Trace
import androidx.compose.material3.SheetValue
import androidx.compose.material3.r_2
import androidx.compose.ui.graphics.layer.GraphicsLayer
import anchors.SheetAnchors
import app.ui.layout.LayoutContent
import availability.ProductAvailabilityViewModel
import welbenix.benefits.WelbeNixBenefitsViewModel
import blur.EffectNodeProperties
import blur.HazeEffectFactory
import blur.HazeLayerRenderParams
import blur.HazeScaledLayerNode
import cache.RenderEffectCache
import com.renneno.ecommerce.ui.modules.account.coupons.groups.CouponGroupsComposables
import com.renneno.ecommerce.ui.modules.account.coupons.groups.CouponGroupsFragment
import com.renneno.ecommerce.ui.modules.account.coupons.groups.CouponGroupsViewModel
import com.renneno.ecommerce.ui.modules.account.coupons.guest.CouponGuestDialogFragment
import com.renneno.ecommerce.ui.modules.account.orders.addreview.AddReviewFragment
import com.renneno.ecommerce.ui.modules.account.orders.addreview.AddReviewScreen
import com.renneno.ecommerce.ui.modules.account.orders.addreview.AddReviewViewModel
import com.renneno.ecommerce.ui.modules.account.orders.cancel.OrderCancelFragment
import com.renneno.ecommerce.ui.modules.account.profile.deleteaccount.DeleteAccountFragment
import com.renneno.ecommerce.ui.modules.account.profile.deleteaccount.DeleteAccountScreen
import com.renneno.ecommerce.ui.modules.account.profile.emailchange.EmailChangeFragment
import com.renneno.ecommerce.ui.modules.account.profile.emailchange.EmailChangeScreen
import com.renneno.ecommerce.ui.modules.account.rma.returns.selectproducts.quantity.ReturnQuantityDialogFragment
import com.renneno.ecommerce.ui.modules.account.prilera.dialog.PrileRaDialogComposables
import com.renneno.ecommerce.ui.modules.account.prilera.dialog.PrileRaDialogFragment
import com.renneno.ecommerce.ui.modules.account.prilera.end.PrileRaEndFragment
import com.renneno.ecommerce.ui.modules.account.prilera.end.PrileRaEndScreen
import com.renneno.ecommerce.ui.modules.availabilityV2.ProductAvailabilityFragment
import com.renneno.ecommerce.ui.modules.availabilityV2.ProductAvailabilityScreen
import com.renneno.ecommerce.ui.modules.cart.success.CartSuccessFragment
import com.renneno.ecommerce.ui.modules.cart.success.CartSuccessScreen
import com.renneno.ecommerce.ui.modules.cart.success.CartSuccessViewModel
import com.renneno.ecommerce.ui.modules.welbenix.benefits.WelbeNixBenefitsFragment
import com.renneno.ecommerce.ui.modules.welbenix.benefits.WelbeNixBenefitsScreen
import com.renneno.ecommerce.ui.modules.errors.genericerror.GenericErrorFragment
import com.renneno.ecommerce.ui.modules.errors.nointernet.NoInternetFragment
import com.renneno.ecommerce.ui.modules.product.card.details.fornal.ProductFornalInfoDialogFragment
import com.renneno.ecommerce.ui.modules.receipt.scanner.error.ReceiptErrorDialogFragment
import common.ReturnQuantityComposables
import common.TraceSection
import account.DeleteAccountViewModel
import dev.chrisbanes.haze.HazeEffectNode
import drawing.ScaledLayerDrawScope
import app.account.emailchange.EmailChangeViewModel
import graphics.RenderEffectValue
import layerdraw.LayerContentWriter
import lazyvalue.LazyHolder
import quantity.ReturnQuantityViewModel
import runtime.ChangedFlags
import runtime.Composer
import app.prilera.PrileRaViewModel
import skijumpend.PrileRaEndViewModel
import unit.PackedConstraints
import unit.PackedSize
import kotlin.math.max

/**
 * Two-argument callback whose behaviour is selected by [kind]; [target] is the captured object it works on.
 */
class FragmentResultAction(
    val kind: Int,
    val target: Any?,
) : Function2<Any?, Any?, Any?> {

    /**
     * Takes the target first. The middle Int is ignored, so only target and kind are kept.
     */
    constructor(target: Any?, unused: Int, kind: Int) : this(kind, target)

    /**
     * Any kind outside 0 to 28, negative ones included, falls through to the NoInternetFragment
     * branch. A target of the wrong type for its kind throws ClassCastException at the cast. Only
     * kinds 17 and 18 read p2, and kind 15 ignores both arguments and returns target unchanged.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        // Fragment-typed kinds call a method on the fragment itself, and view-model kinds call the
        // screen's content function with that view model. Both pass ChangedFlags.update(1) with p1
        // as the Composer and return Unit.
        0  -> { (target as CouponGroupsFragment).handleNavigation(ChangedFlags.update(1), p1 as Composer); Unit }
        1  -> { CouponGroupsComposables.CouponGroupsContent(target as CouponGroupsViewModel, p1 as Composer, ChangedFlags.update(1)); Unit }
        2  -> { (target as AddReviewFragment).handleNavigation(ChangedFlags.update(1), p1 as Composer); Unit }
        3  -> { AddReviewScreen.AddReviewContent(target as AddReviewViewModel, p1 as Composer, ChangedFlags.update(1)); Unit }
        4  -> { (target as DeleteAccountFragment).handleNavigation(ChangedFlags.update(1), p1 as Composer); Unit }
        5  -> { DeleteAccountScreen.DeleteAccountContent(target as DeleteAccountViewModel, p1 as Composer, ChangedFlags.update(1)); Unit }
        6  -> { (target as ReturnQuantityDialogFragment).renderContent(ChangedFlags.update(1), p1 as Composer); Unit }
        7  -> { ReturnQuantityComposables.ReturnQuantityContent(target as ReturnQuantityViewModel, p1 as Composer, ChangedFlags.update(1)); Unit }
        8  -> { (target as PrileRaDialogFragment).renderContent(ChangedFlags.update(1), p1 as Composer); Unit }
        9  -> { PrileRaDialogComposables.PrileRaDialogContent(target as PrileRaViewModel, p1 as Composer, ChangedFlags.update(1)); Unit }
        10 -> { (target as CartSuccessFragment).handleNavigation(ChangedFlags.update(1), p1 as Composer); Unit }
        11 -> { CartSuccessScreen.CartSuccessContent(target as CartSuccessViewModel, p1 as Composer, ChangedFlags.update(1)); Unit }
        12 -> { (target as GenericErrorFragment).handleNavigation(ChangedFlags.update(1), p1 as Composer); Unit }
        13 -> { (target as ProductFornalInfoDialogFragment).renderContent(ChangedFlags.update(1), p1 as Composer); Unit }
        14 -> { (target as ReceiptErrorDialogFragment).handleNavigation(ChangedFlags.update(1), p1 as Composer); Unit }
        15 -> target
        16 -> { (target as LayoutContent).Content(ChangedFlags.update(1), p1 as Composer); Unit }
        // This branch returns the anchors and the chosen value as a Pair instead of Unit.
        17 -> sheetAnchors(target as r_2, p1 as PackedSize, p2 as PackedConstraints)
        18 -> { drawScaledContent(target as HazeScaledLayerNode, p1 as ScaledLayerDrawScope, p2 as GraphicsLayer); Unit }
        19 -> { (target as CouponGuestDialogFragment).renderContent(ChangedFlags.update(1), p1 as Composer); Unit }
        20 -> { (target as OrderCancelFragment).handleNavigation(ChangedFlags.update(1), p1 as Composer); Unit }
        21 -> { (target as EmailChangeFragment).handleNavigation(ChangedFlags.update(1), p1 as Composer); Unit }
        22 -> { EmailChangeScreen.EmailChangeContent(target as EmailChangeViewModel, p1 as Composer, ChangedFlags.update(1)); Unit }
        23 -> { (target as PrileRaEndFragment).handleNavigation(ChangedFlags.update(1), p1 as Composer); Unit }
        24 -> { PrileRaEndScreen.PrileRaEndContent(target as PrileRaEndViewModel, p1 as Composer, ChangedFlags.update(1)); Unit }
        25 -> { (target as ProductAvailabilityFragment).handleNavigation(ChangedFlags.update(1), p1 as Composer); Unit }
        26 -> { ProductAvailabilityScreen.ProductAvailabilityContent(target as ProductAvailabilityViewModel, p1 as Composer, ChangedFlags.update(1)); Unit }
        27 -> { (target as WelbeNixBenefitsFragment).handleNavigation(ChangedFlags.update(1), p1 as Composer); Unit }
        28 -> { WelbeNixBenefitsScreen.WelbeNixBenefitsContent(target as WelbeNixBenefitsViewModel, p1 as Composer, ChangedFlags.update(1)); Unit }
        else -> { (target as NoInternetFragment).handleNavigation(ChangedFlags.update(1), p1 as Composer); Unit }
    }

    // Builds the sheet anchors for the measured size and picks the target value among them.
    private fun sheetAnchors(
        sheetState: r_2,
        size: PackedSize,
        constraints: PackedConstraints,
    ): Pair<SheetAnchors, SheetValue> {
        // Hidden always gets an anchor at the constraints' max height, so the map is never empty.
        val fullHeight = PackedConstraints.maxHeight(constraints.value).toFloat()
        // LinkedHashMap keeps insertion order: Hidden, then PartiallyExpanded, then Expanded when
        // they are present.
        val map = LinkedHashMap<SheetValue, Float>()
        var value = SheetValue.Hidden
        map[value] = fullHeight
        // PartiallyExpanded is added only when the low 32 bits of the size exceed half the max
        // height and sheetState.a is false. For example, with a max of 2000, a value of 1500 gives
        // an anchor at 1000, while a value of 800 gives none.
        if ((size.packedValue and 0xffffffffL).toInt() > fullHeight / 2 && !sheetState.a) {
            map[SheetValue.PartiallyExpanded] = fullHeight / 2.0f
        }
        val height = (0xffffffffL and size.packedValue).toInt()
        if (height != 0) {
            // The Expanded offset is max height minus that value, clamped at 0: 2000 - 1500 gives
            // 500, and 2500 would give 0. A zero value leaves Expanded out.
            map[SheetValue.Expanded] = max(0.0f, fullHeight - height)
        }
        val anchors = SheetAnchors(map)
        // Keeps the sheet's current value when it still has an anchor, and otherwise falls back.
        // Hidden stays Hidden, Expanded becomes Hidden if it has no anchor, and PartiallyExpanded
        // falls back to Expanded, then to Hidden.
        when ((sheetState.d.h.value as SheetValue).ordinal) {
            0 -> {}
            1 -> if (map.containsKey(SheetValue.Expanded)) {
                value = SheetValue.Expanded
            }
            2 -> if (map.containsKey(SheetValue.PartiallyExpanded)) {
                value = SheetValue.PartiallyExpanded
            } else if (map.containsKey(SheetValue.Expanded)) {
                value = SheetValue.Expanded
            }
            else -> throw NoWhenBranchMatchedException()
        }
        return Pair(anchors, value)
    }

    // Refreshes the cached render effect when needed, applies it to the layer and draws the layer.
    private fun drawScaledContent(
        layerNode: HazeScaledLayerNode,
        drawScope: ScaledLayerDrawScope,
        layer: GraphicsLayer,
    ) {
        val node: HazeEffectNode = layerNode.effectNode
        // The effect is rebuilt only when none is stored yet or the node's H0 flags overlap the
        // 0xdd6fb mask. Otherwise the stored effect is reused without touching the cache.
        if (layerNode.renderEffect == null || (node.H0 and 0xdd6fb) != 0) {
            val radius = EffectNodeProperties.radius(node)
            var noise = EffectNodeProperties.noise(node)
            // NaN noise becomes 0, so a NaN never reaches the render parameters.
            if (noise.isNaN()) {
                noise = 0f
            }
            val scale = EffectNodeProperties.scale(node)
            val tints = EffectNodeProperties.tints(node)
            val packedSize = node.Q0
            val packedOffset = node.S0
            val mode = if (node.d1 == null) 3 else 0
            // The section is closed in finally, so it ends even when the cache or the factory
            // throws.
            TraceSection.begin("HazeEffectNode-getOrCreateRenderEffect")
            var effect: RenderEffectValue?
            try {
                val params = HazeLayerRenderParams(noise, scale, radius, packedSize, packedOffset, tints, 1.0f, null, mode)
                val cache = (EffectNodeProperties.renderEffectCache as LazyHolder).value as RenderEffectCache
                // The lookup is keyed by the whole parameter set, and only a non-null created
                // effect is stored. A null result is therefore tried again on the next draw.
                effect = cache.get(params) as RenderEffectValue?
                if (effect == null) {
                    effect = HazeEffectFactory.create(node, params)
                    if (effect != null) {
                        cache.put(params, effect)
                    }
                }
            } finally {
                Trace.endSection()
            }
            // The effect is stored even when null, which makes the next draw rebuild it.
            layerNode.renderEffect = effect
        }
        val effect = layerNode.renderEffect
        val impl = layer.a
        // The effect is applied only when it differs from the layer's current one, which avoids a
        // redundant apply on every draw.
        if (impl.currentRenderEffect() != effect) {
            impl.applyRenderEffect(effect)
        }
        layer.g(node.Y0)
        // Drawing comes last, so this draw already uses the applied effect.
        LayerContentWriter.drawLayer(drawScope, layer)
    }
}
