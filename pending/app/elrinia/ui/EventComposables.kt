/*
 * Builds the event reminder bottom sheet UI in Compose. EventReminderBottomSheet creates sheet
 * state and passes onDismiss, DragHandleLambda and remembered content to o_2.a. EventOptionsSheet
 * emits a column with a cropped remote image, a bold title, a subtitle string and two
 * ReminderActionRow buttons wired to the remind-me and save-to-calendar callbacks. Every function
 * uses the same restartable-group pattern: it merges the caller's changed bits with its own
 * comparisons into a dirty mask, runs or skips its body through shouldExecute, and registers an
 * update block holding its arguments. Changed bits are shifted when forwarded so each callee reads
 * its own parameter slots.
 */
package app.elrinia.ui

import androidx.compose.material3.j_2
import androidx.compose.material3.o_2
import androidx.compose.runtime.internal.a_2
import androidx.compose.ui.b_2
import androidx.compose.ui.node.d_2
import app.availability6.PreviewContentLambda
import app.image.RemoteImage
import app.ralveto.ItemContentLambda
import app.storemap.ScreenContentLambda
import app.ui.ComposeContentLambda
import app.ui.ScreenUpdateLambda
import app.ui.compose.ContentLambda
import app.ui.compose2.ScreenContentLambda2
import app.ui.layout.Text
import app.ui.pagecontainer.ContainerUtils
import app.util.IconResources
import app.util.StringResources
import composedraw.ModifierHelper
import composefont.FontWeight
import composegraphics.BitmapAccessor
import composeinternal.ComposableLambdaFactory
import composelayout.Arrangement
import composelayout.ColumnKt
import composelayout.LayoutKt
import composelayout.SizeModifiers
import composepainter.ErrorStateFn
import composeruntime.Composer
import composeruntime.ComposerUtils
import composescale.ContentScales
import composeshape.CornerShapes
import composetext.TextStyle2
import composeui.Alignment
import composeui.Modifier
import composeui.ModifierCompanion
import pl.com.renneno.ecommerce.R
import theme.AppColors
import theme.AppTextStyles

const val ZeroIndex = 0

@JvmField
val PreviewIndex = 0

/**
 * Created once at file level with a fixed key and passed by EventReminderBottomSheet to o_2.a next
 * to its content.
 */
@JvmField
val DragHandleLambda = a_2(ScreenContentLambda2(8), -479787582, false)

@JvmField
val EventBottomSheetLambda = a_2(ContentLambda(12), 64234813, false)

@JvmField
val SecondaryEventSheetLambda = a_2(ContentLambda(13), 1017478310, false)

fun ReminderActionRow(
    painter: ErrorStateFn,
    onAction: () -> Unit,
    text: String?,
    modifier: Modifier,
    composer: Composer,
    changed: Int
) {
    composer.startRestartGroup(-1250562313)
    // Change-tracking bits per parameter, used to skip recomposition
    var dirty: Int
    // Each parameter owns a slot in changed and dirty. The "changed" values are 4, 32, 256 and
    // 2048, and the "same" values are 2, 16, 128 and 1024. A slot the caller already filled is
    // trusted and not compared again.
    if ((changed and 6) == 0) {
        // Bit 8 of changed chooses composer.changedInstance instead of composer.changed for
        // painter.
        dirty = (if (if ((changed and 8) == 0) composer.changed(painter) else composer.changedInstance(painter)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changedInstance(onAction)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changed(text)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.changed(modifier)) 2048 else 1024)
    }
    // The body is skipped only when every slot reads "same" and bit 0 is clear. For example,
    // 2|16|128|1024 = 1170 matches and skips, while a changed text gives 2|16|1024 = 1042 and
    // runs.
    if (composer.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
        // Runs the content lambda built from modifier, onAction, painter and text while 44f is
        // provided for j_2.c.
        ComposerUtils.provide(
            ContainerUtils.provides(44f, j_2.c),
            ComposableLambdaFactory.rememberComposableLambda(
                1355330103,
                ComposeContentLambda(modifier, onAction, painter, text),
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
        // Gives the scope a block holding the same arguments and the caller's original changed
        // bits for a later restart of this group.
        scope.updateBlock = ScreenUpdateLambda(painter as Any, onAction as Any, text as Any?, modifier as Any, changed, 13)
    }
}

fun EventReminderBottomSheet(
    imageUrl: String?,
    eventName: String,
    onDismiss: () -> Unit,
    onRemindMeClick: () -> Unit,
    onSaveToCalendarClick: () -> Unit,
    composer: Composer,
    changed: Int
) {
    composer.startRestartGroup(1254092055)
    // None of the caller's bits are checked here, so all five parameters are compared on every
    // call.
    val dirty = changed or (if (composer.changed(imageUrl)) 4 else 2) or (if (composer.changed(eventName)) 32 else 16) or
        (if (composer.changedInstance(onDismiss)) 256 else 128) or
        (if (composer.changedInstance(onRemindMeClick)) 2048 else 1024)
    val dirty2 = (if (composer.changedInstance(onSaveToCalendarClick)) 16384 else 8192) or dirty
    // 0x2493 also covers the fifth slot, so 9362 means that all five parameters are unchanged.
    if (composer.shouldExecute(dirty2 and 1, (dirty2 and 0x2493) != 9362)) {
        val sheetState = o_2.f(6, 2, composer)
        val containerColor = AppColors.Background
        val content = ComposableLambdaFactory.rememberComposableLambda(
            309860085,
            ScreenContentLambda(imageUrl, eventName, onRemindMeClick, onSaveToCalendarClick, 5),
            composer
        )
        // Shifting by 6 moves onDismiss's slot (bits 7-8) down to bits 1-2, the first slot of
        // o_2.a. A changed onDismiss gives 256 shr 6 = 4.
        o_2.a(
            onDismiss, null, sheetState, 0.0f, false, BitmapAccessor.shape, containerColor, 0L, 0.0f, 0L,
            DragHandleLambda, null, null, content, composer, ((dirty2 shr 6) and 0xe) or 0x1b0000, 3078, 7066
        )
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = ItemContentLambda(imageUrl, eventName, onDismiss, onRemindMeClick, onSaveToCalendarClick, changed, 11)
    }
}

fun EventOptionsSheet(
    imageUrl: String?,
    subtitle: String?,
    onRemindMeClick: () -> Unit,
    onSaveToCalendarClick: () -> Unit,
    composer: Composer,
    changed: Int
) {
    composer.startRestartGroup(-401050740)
    // subtitle is compared whatever the caller reported, while the other three parameters respect
    // the caller's slots.
    var dirty = (if ((changed and 6) == 0) (if (composer.changed(imageUrl)) 4 else 2) or changed else changed) or
        (if (composer.changed(subtitle)) 32 else 16)
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changedInstance(onRemindMeClick)) 256 else 128)
    }
    val dirty2 = if ((changed and 0xc00) == 0) dirty or (if (composer.changedInstance(onSaveToCalendarClick)) 2048 else 1024) else dirty
    if (composer.shouldExecute(dirty2 and 1, (dirty2 and 0x493) != 1170)) {
        val companion = ModifierCompanion.INSTANCE
        val fullWidth = SizeModifiers.fillMaxWidth(companion, 1.0f)
        val spacing = 16f
        // The full-width column is padded by the 16f spacing through paddingSymmetric, and 24f is
        // added as padding's fourth value.
        val columnModifier = LayoutKt.padding(LayoutKt.paddingSymmetric(fullWidth, spacing, 0.0f, 2), 0.0f, 0.0f, 0.0f, 24f, 7)
        val measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
        val hashCode = composer.compoundKeyHash.hashCode()
        val localMap = composer.currentCompositionLocalMap()
        val materialized = b_2.c(columnModifier, composer)
        val constructor = d_2.b
        // Emits the column layout node
        composer.startReusableNode()
        // A new node is created only while inserting. On recomposition the existing node is reused
        // and then updated in place.
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        ComposerUtils.updateNode(measurePolicy, d_2.f, composer)
        ComposerUtils.updateNode(localMap, d_2.e, composer)
        ComposerUtils.updateCompoundKeyHash(composer, hashCode, d_2.g)
        ComposerUtils.reconcile(d_2.h, composer)
        ComposerUtils.updateNode(materialized, d_2.d, composer)
        val crop = ContentScales.Crop
        // Keeps only the imageUrl slot from dirty2. The image fills the width at 234f high, is
        // clipped to 12f rounded corners and is cropped.
        RemoteImage.render(
            imageUrl,
            null,
            ModifierHelper.clip(SizeModifiers.height(SizeModifiers.fillMaxWidth(companion, 1.0f), 234f), CornerShapes.rounded(12f)),
            crop,
            composer,
            (dirty2 and 0xe) or 0x1b0030,
            1944
        )
        LayoutKt.Spacer(SizeModifiers.height(companion, spacing), composer)
        val bodyStyle = AppTextStyles.Body
        val titleStyle = TextStyle2.copy(bodyStyle, 0L, 0L, FontWeight.Bold, null, 0L, null, 0, 0L, null, null, 0, 16777211)
        val textColor = AppColors.OnBackground
        // Shifting by 3 moves subtitle's bits 4-5 down to bits 1-2 for Text's first slot. It also
        // moves onRemindMeClick's bits 7-8 to bits 4-5, which is ReminderActionRow's onAction
        // slot. For example, 256 shr 3 = 32.
        val shifted = dirty2 shr 3
        Text.render(
            subtitle, null, textColor, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, titleStyle, composer,
            (shifted and 0xe) or 0x180, 0, 131066
        )
        val smallSpacing = 8f
        Text.render(
            ContainerUtils.spacedString(smallSpacing, R.string.elrinia_bottom_sheet_subtitle, companion, composer, composer),
            null, textColor, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, bodyStyle, composer, 384, 0, 131066
        )
        LayoutKt.Spacer(SizeModifiers.height(companion, spacing), composer)
        // 0xc08 fills the modifier slot so it is not compared, and sets bit 8 so painter is
        // checked with changedInstance.
        ReminderActionRow(
            IconResources.painter(R.drawable.ic_bell, 0, composer),
            onRemindMeClick,
            StringResources.string(R.string.account_calendar_remind_me, composer),
            SizeModifiers.fillMaxWidth(companion, 1.0f),
            composer,
            0xc08 or (shifted and 0x70)
        )
        LayoutKt.Spacer(SizeModifiers.height(companion, smallSpacing), composer)
        // Shifting by 6 moves onSaveToCalendarClick's bits 10-11 into the onAction slot. For
        // example, 2048 shr 6 = 32.
        ReminderActionRow(
            IconResources.painter(R.drawable.ic_menu_calendar, 0, composer),
            onSaveToCalendarClick,
            StringResources.string(R.string.account_calendar_save_in_calendar, composer),
            SizeModifiers.fillMaxWidth(companion, 1.0f),
            composer,
            0xc08 or ((dirty2 shr 6) and 0x70)
        )
        // Closes the column node opened by startReusableNode.
        composer.end(true)
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = PreviewContentLambda(imageUrl, subtitle, onRemindMeClick, onSaveToCalendarClick, changed, 1)
    }
}
