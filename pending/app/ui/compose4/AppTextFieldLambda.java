/*
 * Replays one ElevatedItem call for the composition runtime. Each field keeps one argument. Given
 * the Composer, invoke forces bit 0 of the stored changed mask, runs it through
 * ComposerUtils.updateChangedFlags and calls ElevatedItemKt.ElevatedItem with the stored values
 * and the untouched defaults mask.
 */
package app.ui.compose4;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import layout.ItemColors;
import layout.ItemDecoration;

import runtime.Composer;
import runtime.ComposerUtils;

public final class AppTextFieldLambda implements Function2 {
    public final Function0 onClick;
    public final String text;
    public final ui.Modifier modifier;
    public final ItemColors shape;
    public final palette.AppColorScheme visualTransform;
    public final int maxLines;
    public final boolean enabled;
    public final ItemDecoration colors;
    public final int changedFlags;
    public final int defaultFlags;

    /**
     * ElevatedItem builds this after resolving its defaults, so the values here are the resolved
     * ones, while changedFlags and defaultFlags are the masks it was first called with.
     */
    public AppTextFieldLambda(final Function0 onClick, final String text, final ui.Modifier modifier, final int maxLines, final boolean enabled, final ItemDecoration colors, final ItemColors shape, final palette.AppColorScheme visualTransform, final int changedFlags, final int defaultFlags) {
        this.onClick = onClick;
        this.text = text;
        this.modifier = modifier;
        this.maxLines = maxLines;
        this.enabled = enabled;
        this.colors = colors;
        this.shape = shape;
        this.visualTransform = visualTransform;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer)o;
        ((Number)o2).intValue();
        // With bit 0 set and defaults still valid, ElevatedItem skips its defaults block and uses
        // these values as passed.
        final int flags = ComposerUtils.updateChangedFlags(this.changedFlags | 0x1);
        ElevatedItemKt.ElevatedItem(this.onClick, this.text, this.modifier, this.maxLines, this.enabled, this.colors, this.shape, this.visualTransform, composer, flags, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
