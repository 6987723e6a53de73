/*
 * Draws a success sheet and provides index checks with descriptive error messages.
 * showFilterSuccess emits a white, full-width, padded column holding a pill-shaped bar, an image,
 * a title, a subtitle and an uppercase go-back button that calls onGoBack. Most drawing helpers
 * are reached through FilterSuccessCalls under several alias names. The check functions return
 * silently for valid input and throw IndexOutOfBoundsException naming the bad value, or
 * IllegalArgumentException for a negative size.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.ui5

import app.ui5.FilterSuccessCalls as StringBuilders
import app.ui5.FilterSuccessCalls as Buttons
import app.ui5.FilterSuccessCalls as ComposerUtils
import androidx.compose.runtime.Composer as SlotComposer
import app.ui5.FilterSuccessCalls as RoundShapes
import app.ui5.FilterSuccessCalls as Graphics
import app.ui5.FilterSuccessCalls as FontWeights
import app.ui5.FilterSuccessCalls as Texts
import app.ui5.FilterSuccessCalls as Alignments
import app.ui5.FilterSuccessCalls as EmptyModifier
import pl.com.renneno.ecommerce.R
import app.ui5.FilterSuccessCalls as Painters
import restart.ScreenRestartLambda
import app.ui5.FilterSuccessCalls as ContentScales
import app.ui5.FilterSuccessCalls as RectShapes
import app.ui5.FilterSuccessCalls as Arrangements
import app.ui5.FilterSuccessCalls as ColumnPolicies
import app.ui5.FilterSuccessCalls as PaddingModifiers
import app.ui5.FilterSuccessCalls as SizeModifiers
import app.ui.pagecontainer.ContainerUtils as SpacerStrings
import theme.AppColors
import theme.AppTypography
import app.ui5.FilterSuccessCalls as TypeStyle

fun showFilterSuccess(
    onGoBack: () -> Unit,
    composer: SlotComposer,
    changed: Int,
) {
    composer.startRestartGroup(-618846857)
    // onGoBack's state is merged with the caller's bits: 4 when its instance changed and 2 when it
    // did not.
    val dirty = changed or (if (composer.changedInstance(onGoBack)) 4 else 2)
    // dirty and 3 equals 2 only when onGoBack is unchanged and the lowest bit is clear. For
    // example, changed 0 with the same lambda gives 2, so the first argument is false; a new
    // lambda gives 4, which masks to 0.
    if (composer.shouldExecute((dirty and 3) != 2, dirty and 1)) {
        val modifier = EmptyModifier.INSTANCE
        val background = Graphics.background(
            SizeModifiers.fillMaxWidth(modifier, 1.0f),
            AppColors.White,
            RectShapes.RECTANGLE
        )
        // The same 16 is reused for three padding values, the spacer height and the title's label
        // call, while the last padding value is 24.
        val spacing = 16f
        val padded = PaddingModifiers.padding(background, spacing, spacing, spacing, 24f)
        val measurePolicy = ColumnPolicies.columnPolicy(Arrangements.TOP, Alignments.CENTER_HORIZONTALLY, composer, 0)
        val keyHash = composer.compoundKeyHash.hashCode()
        val locals = composer.currentCompositionLocalMap
        val materialized = ComposerUtils.c(padded, composer)
        val factory = ComposerUtils.b
        // Column node
        composer.startReusableNode()
        // A node is created only while new content is being inserted. On recomposition the
        // existing column node is reused, and the calls below apply the policy, locals, key hash
        // and modifier to it.
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        ComposerUtils.setNodeValue(measurePolicy, ComposerUtils.f, composer)
        ComposerUtils.setNodeValue(locals, ComposerUtils.e, composer)
        ComposerUtils.setKeyHash(composer, keyHash, ComposerUtils.g)
        ComposerUtils.applyUpdate(ComposerUtils.h, composer)
        ComposerUtils.setNodeValue(materialized, ComposerUtils.d, composer)
        val bar = SizeModifiers.size(modifier, 64f, 4f)
        val accent = AppColors.Black
        val barBackground = Graphics.background(bar, accent, RoundShapes.PILL)
        Boxes.box(Alignments.CENTER, barBackground, composer, 0)
        PaddingModifiers.spacer(SizeModifiers.height(modifier, spacing), composer)
        val painter = Painters.painter(R.drawable.img_filters_success, 0, composer)
        val contentScale = ContentScales.FILL_WIDTH
        Graphics.image(
            painter,
            null,
            PaddingModifiers.aspectRatio(SizeModifiers.fillMaxWidth(modifier, 1.0f), 1.4017094f),
            null,
            contentScale,
            0.0f,
            null,
            composer,
            25016,
            104
        )
        val title = SpacerStrings.formatLabel(spacing, R.string.account_filters_success_title, modifier, composer, composer)
        val bodyStyle = AppTypography.body
        // The title style is derived from the body style with FontWeights.TITLE, while the
        // subtitle keeps the plain body style.
        val titleStyle = TypeStyle.copyWith(bodyStyle, 0L, 0L, FontWeights.TITLE, null, 0L, null, 0, 0L, null, null, 0, 16777211)
        Texts.text(
            title, SizeModifiers.fillMaxWidth(modifier, 1.0f), accent, null, 0L, null, null, null, 0L, null, null, 0L,
            0, false, 0, 0, titleStyle, composer, 432, 0, 131064
        )
        Texts.text(
            SpacerStrings.formatLabel(8f, R.string.preferences_panel_poll_ended_subtitle, modifier, composer, composer),
            SizeModifiers.fillMaxWidth(modifier, 1.0f), accent, null, 0L, null, null, null, 0L, null, null, 0L,
            0, false, 0, 0, bodyStyle, composer, 432, 0, 131064
        )
        val goBack = SpacerStrings.formatLabel(spacing, R.string.general_go_back, modifier, composer, composer).uppercase()
        Buttons.primaryButton(
            goBack, onGoBack, SizeModifiers.fillMaxWidth(modifier, 1.0f), true, null, null, 0L, 0L, false, null,
            null, null, composer, dirty shl 3 and 0x70 or 0xd80, 0, 4080
        )
        // Closes the column node, so every child emitted since startReusableNode belongs to it.
        composer.endNode()
    } else {
        composer.skipToGroupEnd()
    }
    val restartScope = composer.endRestartGroup()
    if (restartScope != null) {
        restartScope.updateScope(ScreenRestartLambda(changed, 11, onGoBack))
    }
}

/**
 * Passes when 0 <= index < size. A negative index always gets the not-negative message. Otherwise
 * a negative size throws IllegalArgumentException, and index 3 with size 3 takes the
 * less-than-size message.
 */
fun checkElementIndex(index: Int, size: Int) {
    if (index >= 0 && index < size) {
        return
    }
    val message: String
    if (index >= 0) {
        if (size < 0) {
            val capacity = size.toString().length + 15
            val sizeMessage = StringBuilders.concat(size, "negative size: ", StringBuilder(capacity))
            throw IllegalArgumentException(sizeMessage)
        }
        message = Formats.format("%s (%s) must be less than size (%s)", "index", index, size)
    } else {
        message = Formats.format("%s (%s) must not be negative", "index", index)
    }
    throw IndexOutOfBoundsException(message)
}

fun checkPositionIndexes(start: Int, end: Int, size: Int) {
    // Valid ranges satisfy 0 <= start <= end <= size. A bad start is reported first, then a bad
    // end, and only then end < start; for example, start 2, end 1, size 5 reaches the
    // less-than-start message.
    if (start < 0 || end < start || end > size) {
        throw IndexOutOfBoundsException(
            if (start >= 0 && start <= size) {
                if (end >= 0 && end <= size) {
                    Formats.format("end index (%s) must not be less than start index (%s)", end, start)
                } else {
                    badPositionIndex(end, size, "end index")
                }
            } else {
                // With a negative size and a non-negative start, this call throws
                // IllegalArgumentException instead of returning a message.
                badPositionIndex(start, size, "start index")
            }
        )
    }
}

/**
 * Returns the message instead of throwing, except for a negative size, which throws
 * IllegalArgumentException; a negative index is reported before size is checked.
 */
fun badPositionIndex(index: Int, size: Int, description: String): String {
    if (index < 0) {
        return Formats.format("%s (%s) must not be negative", description, index)
    }
    if (size < 0) {
        val capacity = size.toString().length + 15
        val sizeMessage = StringBuilders.concat(size, "negative size: ", StringBuilder(capacity))
        throw IllegalArgumentException(sizeMessage)
    }
    return Formats.format("%s (%s) must not be greater than size (%s)", description, index, size)
}
