/*
 * Draws the in-store return success screen with Compose: a full-size background image, a close
 * button, a circular package icon with a gradient ring, a title, and a details panel.
 * ReturnStoreSuccessScreen builds the outer layout and passes the two panel callbacks on to
 * ReturnStoreSuccessDetails. Both functions follow the same composer sequence: open a restart
 * group, fold each argument's change bits into dirty, then either emit nodes or skip, and finally
 * register a lambda that can re-run the call with the same arguments.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package ui.returnstore.success

import app.compose.ComposeCompiled
import ui.returnstore.success.ReturnStoreSuccessCalls as b_2
import ui.returnstore.success.ReturnStoreSuccessCalls as d_2

import ui.returnstore.success.ReturnStoreSuccessCalls as AppButtons
import ui.returnstore.success.ReturnStoreSuccessCalls as FontWeights
import ui.returnstore.success.ReturnStoreSuccessCalls as BasicComponents
import androidx.compose.ui.graphics.Color
import ui.returnstore.success.ReturnStoreSuccessCalls as Graphics
import app.ui.avatar.combineLayouts
import ui.returnstore.success.ReturnStoreSuccessCalls as Arrangements
import ui.returnstore.success.ReturnStoreSuccessCalls as BoxLayout
import ui.returnstore.success.ReturnStoreSuccessCalls as ColumnLayout
import ui.returnstore.success.ReturnStoreSuccessCalls as LayoutModifiers
import ui.returnstore.success.ReturnStoreSuccessCalls as SizeModifiers
import ui.returnstore.success.ReturnStoreSuccessCalls as IconButtons
import ui.returnstore.success.ReturnStoreSuccessCalls as Texts
import ui.returnstore.success.ReturnStoreSuccessCalls as OutlinedHelpers
import restart.ScreenRestartLambda
import androidx.compose.runtime.Composer as ComposerImpl
import ui.returnstore.success.ReturnStoreSuccessCalls as NodeUpdates
import ui.returnstore.success.ReturnStoreSuccessCalls as RoundedShapes
import shared.DetailsRestartLambda
import singletons.SingletonLambda
import app.ui.pagecontainer.ContainerUtils as SpacingHelpers
import ui.returnstore.success.ReturnStoreSuccessCalls as PainterResources
import ui.returnstore.success.ReturnStoreSuccessCalls as StringResources
import ui.returnstore.success.ReturnStoreSuccessCalls as TextStyle
import ui.returnstore.success.ReturnStoreSuccessCalls as StyledTexts
import theme.AppColors
import theme.AppTypography
import ui.returnstore.success.ReturnStoreSuccessCalls as Alignments
import androidx.compose.ui.Modifier
import ui.returnstore.success.ReturnStoreSuccessCalls as ModifierCompanion

import java.util.Locale

import pl.com.renneno.ecommerce.R

/**
 * Content for the close icon button. It is held at file level so the same instance is passed on
 * every recomposition.
 */
@JvmField
val contentLambda = ComposeCompiled.lambda(574961040, false, SingletonLambda(27))

fun ReturnStoreSuccessScreen(
    onCloseClick: () -> Unit,
    onCheckStatusClick: () -> Unit,
    onProductsClick: () -> Unit,
    composer: ComposerImpl,
    n: Int
) {
    composer.startRestartGroup(1342438390)
    // Each callback has its bits within the masks 6, 48 and 384. If the caller left that field
    // empty, changedInstance fills it with 4, 32 or 256 when the callback changed, or with 2, 16
    // or 128 when it did not.
    var dirty = if (n and 6 == 0) {
        (if (composer.changedInstance(onCloseClick)) 4 else 2) or n
    } else {
        n
    }
    if (n and 48 == 0) {
        dirty = dirty or if (composer.changedInstance(onCheckStatusClick)) 32 else 16
    }
    if (n and 384 == 0) {
        dirty = dirty or if (composer.changedInstance(onProductsClick)) 256 else 128
    }
    // 147 keeps bit 1 plus the unchanged bits 2, 16 and 128. When all three callbacks are
    // unchanged, dirty = 2|16|128 = 146, the test is false and the body may be skipped. Setting
    // bit 1 gives 147 and forces execution.
    if (composer.shouldExecute(dirty and 147 != 146, dirty and 1)) {
        val fillMaxSize = SizeModifiers.fillMaxSize
        val boxModifier = BasicComponents.background(fillMaxSize, AppColors.background, Graphics.rectangleShape)
        val boxPolicy = BoxLayout.measurePolicy(Alignments.boxAlignment, false)
        val boxKeyHash = composer.compoundKeyHash.hashCode()
        val boxLocalMap = composer.currentCompositionLocalMap
        val materializedBox = b_2.c(boxModifier, composer)
        val constructor = d_2.b
        // A node is created only while inserting. On recomposition the existing node is reused,
        // and the setters below update it.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        val setMeasurePolicy = d_2.f
        NodeUpdates.set(boxPolicy, setMeasurePolicy, composer)
        val setLocalMap = d_2.e
        NodeUpdates.set(boxLocalMap, setLocalMap, composer)
        val setKeyHash = d_2.g
        NodeUpdates.setKeyHash(composer, boxKeyHash, setKeyHash)
        val assertion = d_2.h
        NodeUpdates.applyAssertion(assertion, composer)
        val setModifier = d_2.d
        NodeUpdates.set(materializedBox, setModifier, composer)
        // The background drawable is emitted first, so it becomes the outer node's first child,
        // ahead of the column.
        BasicComponents.image(PainterResources.painterResource(R.drawable.background_cart_success, 0, composer), null, null, null, null, 0.0f, null, composer, 56, 124)
        val columnPolicy = ColumnLayout.measurePolicy(Arrangements.vertical, Alignments.columnAlignment, composer, 0)
        val columnKeyHash = composer.compoundKeyHash.hashCode()
        val columnLocalMap = composer.currentCompositionLocalMap
        val materializedColumn = b_2.c(fillMaxSize, composer)
        // The column uses the same constructor and setters as the outer node. It is nested because
        // the outer node stays open until the end of the body.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        NodeUpdates.set(columnPolicy, setMeasurePolicy, composer)
        NodeUpdates.set(columnLocalMap, setLocalMap, composer)
        OutlinedHelpers.setKeyHashAndAssert(columnKeyHash, composer, setKeyHash, composer, assertion)
        NodeUpdates.set(materializedColumn, setModifier, composer)
        // 16 is the horizontal inset shared by the close button, the title and the details panel.
        // 48 sizes both the close button and the package icon.
        val horizontalPadding = 16f
        val base = ModifierCompanion.INSTANCE
        val closePadding = LayoutModifiers.padding(base, horizontalPadding)
        val buttonSize = 48f
        // dirty and 14 passes on only the onCloseClick change bits, matching its place as
        // iconButton's first argument.
        IconButtons.iconButton(onCloseClick, SizeModifiers.size(closePadding, buttonSize), false, null, null, contentLambda, composer, dirty and 14 or 0x180030, 60)
        LayoutModifiers.spacer(SizeModifiers.height(base, 60f), composer)
        val drawableResource2 = PainterResources.painterResource(R.drawable.ic_package, 0, composer)
        val iconSize = SizeModifiers.size(base, buttonSize)
        val surfaceColor = AppColors.surface
        val circle = RoundedShapes.circle
        val iconBackground = BasicComponents.background(iconSize, surfaceColor, circle)
        val gradientColors = listOf(Color(Graphics.color(4293651967L)), Color(Graphics.color(4278920443L)))
        // Offsets packed as (x bits << 32 | y bits): start (0, +inf), end (+inf, 0)
        val startX = 0.0f.toRawBits().toLong()
        val startY = Float.POSITIVE_INFINITY.toRawBits()
        val end = (Float.POSITIVE_INFINITY.toRawBits().toLong() shl 32) or
            (0.0f.toRawBits().toLong() and 0xffffffffL)
        // Masking the y half with 0xffffffff stops a negative raw pattern from sign-extending into
        // the x bits.
        val gradient = LinearGradient(gradientColors, null, (startX shl 32) or (startY.toLong() and 0xffffffffL), end)
        // The 2-wide gradient border sits on the circular surface background. The 12 padding after
        // it insets the drawable inside the ring.
        val iconModifier = LayoutModifiers.padding(iconBackground.then(BorderElement(2f, gradient, circle)), 12f)
        BasicComponents.image(drawableResource2, null, OutlinedHelpers.align(Alignments.iconAlignment, iconModifier), null, null, 0.0f, null, composer, 56, 120)
        val returnStoreSuccessTitle = SpacingHelpers.formatLabel(32f, R.string.returns_store_success_title, base, composer, composer)
        val textStyle = TextStyle.copy(
            TextStyle.copy(AppTypography.title, 0L, 0L, FontWeights.titleWeight, null, 0L, null, 0, 0L, null, null, 0, 16777211),
            0L, 0L, null, null, 0L, null, 3, 0L, null, null, 0, 16744447
        )
        val titlePadding = LayoutModifiers.paddingValues(8f, 0.0f, 2)
        StyledTexts.styledText(returnStoreSuccessTitle, textStyle, surfaceColor, LayoutModifiers.paddingSymmetric(SizeModifiers.fillMaxWidth(base, 1.0f), horizontalPadding, 0.0f, 2), 0L, titlePadding, 4, composer, 1772928, 16)
        val detailsModifier = LayoutModifiers.paddingSymmetric(combineLayouts(base, 88f, composer, base, 1.0f), horizontalPadding, 0.0f, 2)
        // Shifting by 3 moves the onCheckStatusClick and onProductsClick bits from the 48 and 384
        // fields down to 6 and 48. Those are their positions as the first and second arguments of
        // ReturnStoreSuccessDetails.
        val shifted = dirty shr 3
        ReturnStoreSuccessDetails(
            onCheckStatusClick,
            onProductsClick,
            detailsModifier,
            composer,
            shifted and 112 or (shifted and 14 or 384)
        )
        // The first endNode closes the column and the second closes the outer node. This order
        // must mirror the two startReusableNode calls.
        composer.endNode()
        composer.endNode()
    } else {
        // Nothing changed, so the composer jumps past the group and keeps the nodes emitted
        // earlier.
        composer.skipToGroupEnd()
    }
    val endRestartGroup = composer.endRestartGroup()
    // When a scope comes back, it gets a lambda that calls the screen again with the same
    // callbacks and n, so this group can recompose on its own.
    if (endRestartGroup != null) {
        endRestartGroup.updateScope(ScreenRestartLambda(onCloseClick, onCheckStatusClick, onProductsClick, n, 2))
    }
}

/**
 * Renders the details panel: a column on a surface background with 24 padding. It holds the date,
 * the description, an uppercase primary button wired to onCheckStatusClick and a text button wired
 * to onProductsClick.
 */
fun ReturnStoreSuccessDetails(
    onCheckStatusClick: () -> Unit,
    onProductsClick: () -> Unit,
    modifier: Modifier,
    composer: ComposerImpl,
    n: Int
) {
    composer.startRestartGroup(-1222154058)
    var dirty = if (n and 6 == 0) {
        (if (composer.changedInstance(onCheckStatusClick)) 4 else 2) or n
    } else {
        n
    }
    if (n and 48 == 0) {
        dirty = dirty or if (composer.changedInstance(onProductsClick)) 32 else 16
    }
    if (n and 384 == 0) {
        // The modifier is checked with changed instead of changedInstance, so an equal modifier
        // value counts as unchanged.
        dirty = dirty or if (composer.changed(modifier)) 256 else 128
    }
    if (composer.shouldExecute(dirty and 147 != 146, dirty and 1)) {
        // The background is applied before the padding, so the surface color also fills the 24
        // inset.
        val modifierA = LayoutModifiers.padding(BasicComponents.background(modifier, AppColors.surface, Graphics.rectangleShape), 24f)
        val columnPolicy = ColumnLayout.measurePolicy(Arrangements.vertical, Alignments.columnAlignment, composer, 0)
        val keyHash = composer.compoundKeyHash.hashCode()
        val localMap = composer.currentCompositionLocalMap
        val materialized = b_2.c(modifierA, composer)
        val constructor = d_2.b
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        NodeUpdates.set(columnPolicy, d_2.f, composer)
        NodeUpdates.set(localMap, d_2.e, composer)
        NodeUpdates.setKeyHash(composer, keyHash, d_2.g)
        NodeUpdates.applyAssertion(d_2.h, composer)
        NodeUpdates.set(materialized, d_2.d, composer)
        val returnStoreSuccessDate = StringResources.stringResource(R.string.returns_store_success_date, composer)
        val textStyleA = TextStyle.copy(AppTypography.date, 0L, 0L, FontWeights.dateWeight, null, 0L, null, 0, 0L, null, null, 0, 16777211)
        val contentColor = AppColors.content
        val base = ModifierCompanion.INSTANCE
        Texts.text(returnStoreSuccessDate, SizeModifiers.fillMaxWidth(base, 1.0f), contentColor, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, textStyleA, composer, 432, 0, 131064)
        val spacing = 8f
        val returnStoreSuccessAdditionalDescription = SpacingHelpers.formatLabel(spacing, R.string.returns_store_success_description, base, composer, composer)
        val textStyleA3 = AppTypography.body
        Texts.text(returnStoreSuccessAdditionalDescription, SizeModifiers.fillMaxWidth(base, 1.0f), contentColor, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, textStyleA3, composer, 432, 0, 131064)
        // Locale.ROOT keeps the uppercase label independent of the device locale, avoiding
        // language-specific case rules such as the Turkish dotted i.
        val returnStoreSuccessCheckStatus = SpacingHelpers.formatLabel(16f, R.string.returns_store_success_check_status, base, composer, composer).uppercase(Locale.ROOT)
        // dirty shl 3 and 112 moves the onCheckStatusClick bits from the 6 field into the 48
        // field, matching its place as primaryButton's second argument.
        AppButtons.primaryButton(returnStoreSuccessCheckStatus, onCheckStatusClick, SizeModifiers.fillMaxWidth(base, 1.0f), false, null, null, 0L, 0L, false, null, null, null, composer, dirty shl 3 and 112 or 384, 0, 4088)
        val returnStoreSuccessProducts = SpacingHelpers.formatLabel(spacing, R.string.returns_store_success_products, base, composer, composer)
        // onProductsClick already sits in the 48 field and is also textButton's second argument,
        // so dirty and 112 passes its bits through unchanged.
        AppButtons.textButton(returnStoreSuccessProducts, onProductsClick, SizeModifiers.fillMaxWidth(base, 1.0f), 0L, 0L, composer, dirty and 112 or 384, 24)
        composer.endNode()
    } else {
        composer.skipToGroupEnd()
    }
    val endRestartGroup = composer.endRestartGroup()
    if (endRestartGroup != null) {
        // The re-invocation keeps the caller's n, so a restart recomputes the change bits from the
        // same starting flags.
        endRestartGroup.updateScope(DetailsRestartLambda(onCheckStatusClick, onProductsClick, modifier, n))
    }
}
