/*
 * Renders one product card as a composable function object: a box holding the remote product
 * image, an aligned column of actions and optional badges, followed by a spacer, the title, the
 * price and an optional local price label. The constructor captures the product data and click
 * callbacks, and invoke receives the composer and change flags from the caller. Each layout node
 * follows the same order: start a reusable node, create it when inserting or reuse it otherwise,
 * then apply policy, locals, key hash and modifier. Every conditional branch opens a replace group
 * that a matching end call closes.
 */
package app.callbacks

import android.content.Context
import androidx.compose.material3.SizeLocals
import androidx.compose.ui.ModifierMaterializer
import androidx.compose.ui.node.NodeAppliers
import androidx.compose.ui.platform.LocalContext
import app.ui.compose.ProductBadgesKt
import app.ui.model.ProductBadgesUiModel
import com.renneno.ecommerce.data.api.models.Product
import com.renneno.ecommerce.data.models.ProductPrices
import fonts.FontWeights
import helpers.NodeHelpers
import image.RemoteImage
import lambdas.ComposableLambdas
import layout.Arrangements
import layout.BoxPolicies
import layout.BoxScopeImpl
import layout.ColumnPolicies
import layout.LayoutModifiers
import layout.Sizes
import material.TextViews
import measure.ContentScales
import modifier.Alignments
import modifier.Modifiers
import productcard.ProductCardActions
import runtime.ComposeHelpers
import runtime.Composer
import runtime.MutableState
import text.TextStyle
import theme.Palette
import theme.Typography
import util.Extensions
import app.ui.model.ProductComposablesKt

/**
 * The captured values feed the lambda body; the price formatter, click callbacks and product go
 * into the remembered actions content of the column.
 */
class ProductCardContent(val product: Product,val productPrices: ProductPrices,val deliveryInfo: ProductBadgesUiModel?,val priceFormatter: MutableState,val onPrimaryClick: Function2<*, *, *>,val onFirstAction: Function1<*, *>,val onSecondAction: Function1<*, *>,) : (Any?, Any?, Any?) -> Any? {

    /**
     * The second argument must be the Composer and the third the Int change flags; the casts throw
     * if the caller passes other types.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val composer = p2 as Composer
        val changed = p3 as Int
        // The change bits decide whether the card is emitted again or the whole group is skipped
        // in the else branch.
        if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
            // Box node holding the image, the action column and the badges
            val boxPolicy = BoxPolicies.boxPolicy(Alignments.BOX_CONTENT, false)
            // Key hash and locals are read before the node starts, so they belong to the enclosing
            // position and not to the box itself.
            val keyHash = composer.compoundKeyHash.hashCode()
            val locals = composer.currentLocals()
            // This empty modifier is the shared base for the image, the alignment modifiers and
            // the spacer.
            val modifier = Modifiers.EMPTY
            val boxModifier = ModifierMaterializer.materialize(modifier, composer)
            // The same node factory builds both the box and the column below.
            val factory = NodeAppliers.constructor
            // Properties may only be applied after the node exists, which is why createNode or
            // useNode always comes first.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            val setPolicy = NodeAppliers.setMeasurePolicy
            ComposeHelpers.set(boxPolicy, setPolicy, composer)
            val setLocals = NodeAppliers.setLocals
            ComposeHelpers.set(locals, setLocals, composer)
            val setKeyHash = NodeAppliers.setKeyHash
            ComposeHelpers.applyKeyHash(composer, keyHash, setKeyHash)
            val onDetach = NodeAppliers.onDetach
            ComposeHelpers.reconcile(onDetach, composer)
            val setModifier = NodeAppliers.setModifier
            ComposeHelpers.set(boxModifier, setModifier, composer)

            // A product without an image passes a null URL to the image loader.
            val url = product.image?.url
            val scale = ContentScales.DEFAULT
            // The image fills the card width and its height follows from the 0.73 aspect ratio.
            RemoteImage.show(
                url, null, LayoutModifiers.aspectRatio(Sizes.fillMaxWidth(modifier, 1.0f), 0.73f), scale, composer,
                1573296, 1976
            )

            // Column node aligned inside the box
            val actionsAlignment = Alignments.ACTIONS
            val boxScope = BoxScopeImpl.INSTANCE
            // The column is placed through the box scope, so it can only be aligned inside the box
            // opened above.
            val actionsModifier = boxScope.align(modifier, actionsAlignment)
            val columnPolicy = ColumnPolicies.columnPolicy(Arrangements.COLUMN_VERTICAL, Alignments.COLUMN_HORIZONTAL, composer, 0)
            val columnKeyHash = composer.compoundKeyHash.hashCode()
            val columnLocals = composer.currentLocals()
            val columnModifier = ModifierMaterializer.materialize(actionsModifier, composer)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            ComposeHelpers.set(columnPolicy, setPolicy, composer)
            ComposeHelpers.set(columnLocals, setLocals, composer)
            // Unlike the box, the column uses one helper that applies the key hash and the detach
            // callback together.
            NodeHelpers.updateKeyHash(columnKeyHash, composer, setKeyHash, composer, onDetach)
            ComposeHelpers.set(columnModifier, setModifier, composer)
            // For the actions content, the minimum-size local is provided with 24; the content is
            // remembered under a fixed key so it is kept across recompositions.
            ComposeHelpers.provide(
                Extensions.providing(24, SizeLocals.MINIMUM_SIZE),
                ComposableLambdas.remember(
                    1967708243,
                    ProductCardActions(priceFormatter, onPrimaryClick, product, onFirstAction, onSecondAction),
                    composer
                ),
                composer, 56
            )
            // Closes the column node; the box stays open for the badges.
            composer.end(true)

            val badges = deliveryInfo
            // Each branch uses its own group key, so switching between having badges and not
            // having them replaces the group instead of mixing their slots.
            if (badges == null) {
                composer.startReplaceGroup(1333448585)
            } else {
                composer.startReplaceGroup(1333448586)
                ProductBadgesKt.ProductBadges(badges, boxScope.align(modifier, Alignments.BADGES), composer, 0, 0)
            }
            // The first call closes the badge group; the next one closes the box node.
            composer.end(false)
            composer.end(true)

            // The spacer and the text below come after the box, so they lie outside it.
            LayoutModifiers.spacer(Sizes.height(modifier, 4f), composer)
            // A missing name becomes an empty title instead of skipping the text.
            val title = product.name ?: ""
            // The title style is the theme title style with only the font weight overridden.
            val titleStyle = TextStyle.copy(
                Typography.titleStyle, 0L, 0L, FontWeights.TITLE_WEIGHT, null, 0L, null, 0, 0L, null, null, 0, 16777211
            )
            val textColor = Palette.foreground
            TextViews.text(
                title, null, textColor, null, 0L, null, null, null, 0L, null, null, 0L, 2, false, 2, 0, titleStyle,
                composer, 384, 24960, 110586
            )

            // The promo flag is passed with the prices, so the price text can differ for products
            // that allow promotions.
            val promoAllowed = product.isPromoAllowed
            TextViews.annotatedText(
                ProductComposablesKt.priceText(productPrices, promoAllowed), null, textColor, 0L, null, null, 0L, null,
                0L, 0, false, 0, 0, null, null,
                TextStyle.copy(Typography.priceStyle, 0L, 0L, FontWeights.PRICE_WEIGHT, null, 0L, null, 0, 0L, null, null, 0, 16777211),
                composer, 384, 0, 262138
            )

            // The label is built from the current Android context read from the composition; a
            // null result emits only an empty group.
            val localPrice = ProductComposablesKt.priceLabel(product, composer.consume(LocalContext) as Context)
            if (localPrice == null) {
                composer.startReplaceGroup(-1636930475)
            } else {
                composer.startReplaceGroup(-1636930474)
                TextViews.annotatedText(
                    localPrice, null, textColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null,
                    Typography.labelStyle, composer, 384, 0, 262138
                )
            }
            composer.end(false)
        } else {
            // With nothing to redraw, the composer jumps past everything this card emitted
            // earlier.
            composer.skipToGroupEnd()
        }

        return (Unit)
    }
}
