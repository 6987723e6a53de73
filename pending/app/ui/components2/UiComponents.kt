/*
 * Builds three composable UI pieces by calling the composer directly: a text block with a button,
 * a search and wishlist bar, and a dismissible message banner. The first two place a remembered
 * content lambda inside provided local values, while the banner creates its own row and column
 * layout nodes. Each function opens a restart group and folds the composer's comparison of every
 * parameter into a dirty bitmask. It tells shouldExecute whether any parameter changed, and
 * otherwise skips to the group end. After ending the group it stores a block that re-invokes the
 * function with the same arguments.
 */
package app.ui.components2

import app.ui.ComposeContentLambda
import app.ui.ComposeSwitchLambda2
import app.ui.MiscHelpers
import app.ui.ScreenUpdateLambda
import androidx.compose.material3.j_2
import b5.Shapes
import b8.TextDecoration
import c4.SearchBarContentLambda
import dl.DashboardMessage
import g6.Alignment
import g6.ModifierCompanion
import theme.AppColors
import theme.AppLocalDefaults
import theme.AppTextStyles
import app.ui.compose4.TextButtons
import k6.ModifierHelper
import pdfviewer.listener.Outlines
import n4.Backgrounds
import n6.ColorValue
import app.ui.layout.ButtonDefaults
import app.ui.layout.ComponentLocals
import app.ui.layout.IconButtons
import app.ui.layout.Texts
import pl.com.renneno.ecommerce.R
import q7.CopyableText
import q7.TextStyle2
import r5.Composer
import r5.ComposerUtils
import r5.ProvidedValue
import app.basketball.ui.MatchRowLambda
import t30.ComposableLambdaBuilder
import t4.ArrangementKt
import t4.ColumnPolicy
import t4.ComposeLayoutPolicy
import t4.LayoutKt
import t4.LayoutWeight
import t4.SizeModifiers
import app.util.StringResources
import u4.Preconditions
import u7.FontWeight
import app.ui.pagecontainer.ContainerUtils
import v30.BrushUtils
import z5.ComposableLambdaFactory

object UiComponents {

    @JvmField
    val textLambda = androidx.compose.runtime.internal.a_2(ComposableLambdaBuilder(14), 800622110, false)

    @JvmField
    val searchBarLambda = androidx.compose.runtime.internal.a_2(ComposableLambdaBuilder(15), -178317688, false)

    @JvmField
    val messageLambda = androidx.compose.runtime.internal.a_2(ComposableLambdaBuilder(16), -835884532, false)

    @JvmField
    val previewLambda = androidx.compose.runtime.internal.a_2(ComposableLambdaBuilder(17), 353258110, false)

    // content of the close button in MessageBanner
    @JvmField
    val toolbarLambda = androidx.compose.runtime.internal.a_2(ComposableLambdaBuilder(18), -722523457, false)

    /**
     * The content lambda takes text, onButtonClick, onIconClick and buttonText in that order,
     * which differs from this signature's order, so both must be kept in step when parameters
     * change.
     */
    @JvmStatic
    fun TextWithButton(
        text: CopyableText,
        buttonText: String,
        onButtonClick: () -> Unit,
        onIconClick: () -> Unit,
        composer: Composer,
        changed: Int,
    ) {
        composer.startRestartGroup(-1106016096)
        var dirty: Int
        // Each parameter owns a slot in changed and dirty: text at bits 1–2, buttonText at 4–5,
        // onButtonClick at 7–8 and onIconClick at 10–11. When the caller left a slot clear, the
        // composer compares the value. It records the "different" bit (4, 32, 256 or 2048) or the
        // "same" bit (2, 16, 128 or 1024).
        if ((changed and 6) == 0) {
            dirty = (if (composer.changed(text)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(buttonText)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.changedInstance(onButtonClick)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composer.changedInstance(onIconClick)) 2048 else 1024)
        }
        // 0x493 keeps bit 0 and each slot's "same" bit. The result equals 1170 (2+16+128+1024)
        // only when all four parameters compared equal and bit 0 is clear. Only then is the second
        // argument false.
        if (composer.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
            // The content lambda is remembered under a fixed key and composed with
            // ComponentLocals.local set to the app default and with the value from provideDp. The
            // content therefore sees these values instead of the surrounding ones.
            ComposerUtils.provide(
                arrayOf<ProvidedValue>(
                    ComponentLocals.local.provides(AppLocalDefaults.providedValue),
                    ContainerUtils.provideDp(Float.NaN, j_2.c)
                ),
                ComposableLambdaFactory.rememberLambda(
                    468974560,
                    ComposeContentLambda(text, onButtonClick, onIconClick, buttonText, 22),
                    composer
                ),
                composer,
                56
            )
        } else {
            composer.skipToGroupEnd()
        }
        // When a restart scope comes back, its block is set to re-invoke this function with the
        // captured arguments and the caller's original changed flags, so recomposition can restart
        // here alone.
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.block = ScreenUpdateLambda(text, buttonText, onButtonClick, onIconClick, changed, 15)
        }
    }

    /**
     * Draws a rounded gradient card whose row holds three children: a weighted column with the
     * title, body and optional link button, a spacer 12 wide, and a circular close button of size
     * 32.
     */
    @JvmStatic
    fun MessageBanner(
        message: DashboardMessage,
        onLinkClick: () -> Unit,
        onCloseClick: () -> Unit,
        composer: Composer,
        changed: Int,
    ) {
        composer.startRestartGroup(-466663423)
        // Unlike the other parameters, message is always compared with changedInstance whatever
        // the caller's bits say. The caller's bits are still ORed in.
        var dirty = (if (composer.changedInstance(message)) 4 else 2) or changed
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changedInstance(onLinkClick)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.changedInstance(onCloseClick)) 256 else 128)
        }
        // 0x93 = 147 covers bit 0 plus the "same" bits 2, 16 and 128. The masked value is 146 only
        // when message, onLinkClick and onCloseClick all compared equal.
        if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
            // Each missing color falls back to a default. startColor falls back to the same
            // default as the background, so a message with neither color gets a one-color
            // gradient.
            val backgroundColor = message.backgroundColor?.value ?: AppColors.defaultBackground
            val startColor = message.startColor?.value ?: AppColors.defaultBackground
            val textColor = message.textColor?.value ?: AppColors.defaultText

            val modifier = ModifierCompanion.INSTANCE
            // The order of the chain sets the look. The outer 16 padding comes before the clip, so
            // it stays an unpainted margin. The 8-radius clip then bounds the two-stop gradient
            // from backgroundColor to startColor. The second 16 padding lies inside the painted
            // area and insets the content.
            val fullWidth = SizeModifiers.fillMaxWidth(modifier, 1.0f)
            val padding = 16f
            val rowModifier = LayoutKt.padding(
                Backgrounds.background(
                    ModifierHelper.clip(LayoutKt.padding(fullWidth, padding), Shapes.rounded(8)),
                    BrushUtils.gradient(listOf(ColorValue(backgroundColor), ColorValue(startColor))),
                    null,
                    6
                ),
                padding
            )

            // row node
            val rowPolicy = ComposeLayoutPolicy.rowMeasurePolicy(ArrangementKt.start, Alignment.top, composer, 0)
            // The composer creates a new layout node on first insertion and reuses the existing
            // one otherwise. It then writes the measure policy, composition locals, key hash and
            // materialized modifier. These writes must sit between startReusableNode and the row's
            // closing end(true).
            val rowKeyHash = composer.compoundKeyHash.hashCode()
            val rowLocals = composer.currentCompositionLocalMap()
            val rowMaterialized = androidx.compose.ui.b_2.c(rowModifier, composer)
            val constructor = androidx.compose.ui.node.d_2.b
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = androidx.compose.ui.node.d_2.f
            ComposerUtils.set(rowPolicy, setMeasurePolicy, composer)
            val setLocals = androidx.compose.ui.node.d_2.e
            ComposerUtils.set(rowLocals, setLocals, composer)
            val setKeyHash = androidx.compose.ui.node.d_2.g
            ComposerUtils.setKeyHash(composer, rowKeyHash, setKeyHash)
            val applyUpdate = androidx.compose.ui.node.d_2.h
            ComposerUtils.updateWith(applyUpdate, composer)
            val setModifier = androidx.compose.ui.node.d_2.d
            ComposerUtils.set(rowMaterialized, setModifier, composer)

            // The weight literal is checked to be positive before LayoutWeight is built. With
            // weight 1, the column takes the row width left after the fixed-size spacer and close
            // button.
            if (!(1.0f > 0.0)) {
                Preconditions.throwIllegalArgument("invalid weight; must be greater than zero")
            }
            val weight = LayoutWeight(1.0f, true)

            // column node
            val columnPolicy = ColumnPolicy.columnMeasurePolicy(ArrangementKt.top, Alignment.start, composer, 0)
            // Setting up the column node mirrors the row, with the same node constructor and
            // setters. Its modifier is only the weight, so it adds no padding.
            val columnKeyHash = composer.compoundKeyHash.hashCode()
            val columnLocals = composer.currentCompositionLocalMap()
            val columnMaterialized = androidx.compose.ui.b_2.c(weight, composer)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            ComposerUtils.set(columnPolicy, setMeasurePolicy, composer)
            ComposerUtils.set(columnLocals, setLocals, composer)
            // This call is passed the column key hash together with the same key-hash setter and
            // update step that the row used.
            Outlines.updateKeyHash(columnKeyHash, composer, setKeyHash, composer, applyUpdate)
            ComposerUtils.set(columnMaterialized, setModifier, composer)

            // The title uses messageTitle made bold, and a spacer 4 high separates it from the
            // body. Both texts are drawn in textColor.
            val titleStyle = AppTextStyles.messageTitle
            val fontWeight = FontWeight.bold
            Texts.text(
                message.title, null, textColor, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                TextStyle2.copy(titleStyle, 0L, 0L, fontWeight, null, 0L, null, 0, 0L, null, null, 0, 16777211),
                composer, 0, 0, 131066
            )
            val spacing = 4f
            LayoutKt.spacer(SizeModifiers.height(modifier, spacing), composer)
            Texts.text(
                message.text, null, textColor, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                AppTextStyles.messageBody, composer, 0, 0, 131066
            )
            // The link button is composed only when message.link is set, but the link value itself
            // is not read here: a click goes to onLinkClick. The label is the general_check string
            // upper-cased, styled as link, bold and underlined.
            if (message.link != null) {
                MiscHelpers.spacerGroup(spacing, 782065818, modifier, composer, composer)
                val checkText = StringResources.stringResource(R.string.general_check, composer).uppercase()
                // onLinkClick is the button's second argument, whose slot is bits 4–6 (0x70). That
                // is the same slot it holds here, so its bits pass through unshifted.
                TextButtons.textButton(
                    checkText, onLinkClick, null, false, null,
                    TextStyle2.copy(
                        TextStyle2.copy(AppTextStyles.link, 0L, 0L, fontWeight, null, 0L, null, 0, 0L, null, null, 0, 16777211),
                        0L, 0L, null, null, 0L, TextDecoration.underline, 0, 0L, null, null, 0, 16773119
                    ),
                    textColor, composer, dirty and 0x70, 28
                )
            } else {
                // Without a link, a replace group is still opened, so both branches leave exactly
                // one group for the following end(false) to close.
                composer.startReplaceGroup(779114587)
            }
            composer.end(false)
            // end(true) closes the column node, so the spacer and close button that follow are
            // children of the row.
            composer.end(true)

            LayoutKt.spacer(SizeModifiers.width(modifier, 12f), composer)
            val shape = Shapes.circle
            // The close button's container is the default background at 30% alpha, and its content
            // color is textColor.
            val colors = ButtonDefaults.iconButtonColors(
                ColorValue.copyAlpha(0.3f, AppColors.defaultBackground), textColor, 0L, composer, 12
            )
            val buttonModifier = SizeModifiers.size(modifier, 32f)
            // onCloseClick is the button's first argument, so its bits move from bits 7–8 down to
            // bits 1–2. For example, 256 shr 6 = 4 (changed) and 128 shr 6 = 2 (same). 0x180000 is
            // ORed in as well.
            IconButtons.iconButton(
                onCloseClick,
                Outlines.align(Alignment.centerVertically, buttonModifier),
                false,
                colors,
                shape,
                toolbarLambda,
                composer,
                ((dirty shr 6) and 0xe) or 0x180000,
                20
            )
            // Closes the row node that holds the whole card.
            composer.end(true)
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.block = ComposeSwitchLambda2(changed, 23, message, onLinkClick, onCloseClick)
        }
    }

    /**
     * Follows the same pattern as TextWithButton for five parameters. The content lambda takes
     * onSearchClick, wishlistCount, onWishlistClick, isWishlistEnabled and onCardPreviewClick in
     * that order. The restart block uses this signature's order.
     */
    @JvmStatic
    fun SearchWishlistBar(
        onSearchClick: () -> Unit,
        onWishlistClick: () -> Unit,
        wishlistCount: Int,
        onCardPreviewClick: () -> Unit,
        isWishlistEnabled: Boolean,
        composer: Composer,
        changed: Int,
    ) {
        composer.startRestartGroup(-1681080477)
        var dirty: Int
        if ((changed and 6) == 0) {
            dirty = (if (composer.changedInstance(onSearchClick)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changedInstance(onWishlistClick)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            // The count and the flag are compared by value with changedInt and changedBoolean.
            // Their slots are bits 7–8 and bits 13–14.
            dirty = dirty or (if (composer.changedInt(wishlistCount)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composer.changedInstance(onCardPreviewClick)) 2048 else 1024)
        }
        if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (composer.changedBoolean(isWishlistEnabled)) 16384 else 8192)
        }
        // 0x2493 = 9363. The masked dirty equals 9362 only when all five "same" bits
        // (2+16+128+1024+8192) are set and bit 0 is clear.
        if (composer.shouldExecute(dirty and 1, (dirty and 0x2493) != 9362)) {
            ComposerUtils.provide(
                arrayOf<ProvidedValue>(
                    ComponentLocals.local.provides(AppLocalDefaults.providedValue),
                    ContainerUtils.provideDp(Float.NaN, j_2.c)
                ),
                ComposableLambdaFactory.rememberLambda(
                    -101010397,
                    SearchBarContentLambda(onSearchClick, wishlistCount, onWishlistClick, isWishlistEnabled, onCardPreviewClick),
                    composer
                ),
                composer,
                56
            )
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.block = MatchRowLambda(onSearchClick, onWishlistClick, wishlistCount, onCardPreviewClick, isWishlistEnabled, changed)
        }
    }

}
