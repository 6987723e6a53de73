/*
 * Draws one clickable page container as a surface whose colours come from the container, with
 * defaults for absent or unspecified values. It follows a restart-group cycle: record which
 * arguments changed, run or skip the body, then register a block that calls the function again.
 */
package app.ui5

import com.renneno.ecommerce.data.api.models.PageContainer
import composition.ComposableLambdaFactory
import graphics.ColorFactory
import graphics.ColorValue
import material.Surfaces
import pagecontainer.PageContainerItemContent
import runtime.ComposerEmpty
import runtime.ComposerHandle
import theme.AppColors
import ui.UiModifier
import util.HashCodes

fun PageContainerItem(
    modifier: UiModifier?,
    container: PageContainer,
    isLocked: Boolean,
    onContainerClick: (PageContainer) -> Unit,
    composer: ComposerHandle,
    changed: Int,
) {
    composer.startRestartGroup(-1672669561)
    // Each checked argument sets one of two bits, the higher for a new value and the lower for an
    // unchanged one; e.g. a new container adds 32 and the same one adds 16.
    val dirty = changed or
        (if (composer.changedInstance(container)) 32 else 16) or
        (if (composer.changedFlag(isLocked)) 256 else 128) or
        (if (composer.changedInstance(onContainerClick)) 2048 else 1024)
    // Skipping needs the masked bits to equal 1170, which includes bit 2 that only the caller's
    // changed can supply; e.g. changed = 2 with nothing new gives 2|16|128|1024 = 1170.
    if (composer.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
        // Each container color falls back to a default when missing or unspecified
        val backgroundDark = container.backgroundColor?.let { argb ->
            val color = ColorFactory.fromInt(argb)
            ColorValue(color).takeUnless { ColorValue.valuesEqual(color, ColorValue.unspecified) }
        }?.value ?: AppColors.black
        val textDark = container.textColor?.let { argb ->
            val color = ColorFactory.fromInt(argb)
            ColorValue(color).takeUnless { ColorValue.valuesEqual(color, ColorValue.unspecified) }
        }?.value ?: AppColors.white
        val buttonDark = container.buttonColor?.let { argb ->
            val color = ColorFactory.fromInt(argb)
            ColorValue(color).takeUnless { ColorValue.valuesEqual(color, ColorValue.unspecified) }
        }?.value ?: ColorFactory.fromLong(4293207354L)
        val buttonTextDark = container.buttonTextColor?.let { argb ->
            val color = ColorFactory.fromInt(argb)
            ColorValue(color).takeUnless { ColorValue.valuesEqual(color, ColorValue.unspecified) }
        }?.value ?: AppColors.white
        // The click lambda is rebuilt only when the callback's bits read exactly 2048, meaning a
        // new instance, or when the container differs.
        val clickChanged = ((dirty and 0x1c00) == 2048) or composer.changedInstance(container)
        var onClick = composer.rememberedValue()
        if (clickChanged || onClick === ComposerEmpty.marker) {
            onClick = { onContainerClick(container) }
            composer.updateRememberedValue(onClick)
        }
        Surfaces.surface(
            onClick as Function0<*>, modifier, false, null, backgroundDark, 0L, 0.0f, null, null,
            ComposableLambdaFactory.remember(
                -1720855524,
                PageContainerItemContent(container, textDark, buttonDark, buttonTextDark, isLocked),
                composer,
            ),
            composer, 48, 1004,
        )
    } else {
        composer.skipToGroupEnd()
    }
    val endRestartGroup = composer.endRestartGroup()
    if (endRestartGroup != null) {
        // The re-invocation sets bit 1 in changed, and that bit is what this function passes as
        // the first argument to shouldExecute.
        endRestartGroup.updateBlock = { nextComposer: ComposerHandle, _: Int ->
            PageContainerItem(modifier, container, isLocked, onContainerClick, nextComposer, changed or 1)
        }
    }
}

fun combineHash(hash: Int, flag: Boolean): Int {
    return HashCodes.combine(hash, 31, flag)
}
