/*
 * Builds a toggle modifier inside composition. It reads the composer's remembered value and, if
 * the slot is empty, gets an interaction source from StringUtils.createSource. It then attaches
 * the given indication to that source and chains a SelectableElement that shares the same source.
 * The enabled, checked, role and click values come from the constructor, so a state change needs a
 * new instance.
 */
package app.compose.toggle;

import clickable.Indication;
import clickable.IndicationModifiers;

import pdfviewer.listener.StringUtils;

import functions.AppColorScheme;

import interaction.AppTypography;

import kotlin.jvm.functions.Function0;

import modifier.Modifier;
import modifier.ModifierCompanion;

import runtime.Composer;
import runtime.ComposerEmpty;

import semantics.SemanticsRole;

public final class ToggleableContent implements AppColorScheme {
    public final SemanticsRole owner;
    public final Function0 onClick;
    public final boolean checked;
    public final Indication source;
    public final boolean enabled;

    public ToggleableContent(final Indication source, final boolean enabled, final boolean checked, final SemanticsRole owner, final Function0 onClick) {
        this.source = source;
        this.enabled = enabled;
        this.checked = checked;
        this.owner = owner;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object var1, Object var2, Object var3) {
        // Only the second argument, the composer, is used; the first and third are ignored.
        Composer composer = (Composer) var2;
        composer.startGroup(-1525724089);
        Object u = composer.rememberedValue();
        if (u == ComposerEmpty.EMPTY) {
            u = StringUtils.createSource(composer);
        }
        final AppTypography interactionSource = (AppTypography) u;
        // The same source object goes both to the indication and to the element built next, which
        // ties the two together.
        Modifier modifier = IndicationModifiers.indication(ModifierCompanion.INSTANCE, interactionSource, source);
        // The element gets null for its indication because the indication is already attached by
        // the modifier on its left.
        Modifier result = modifier.then(new SelectableElement(enabled, interactionSource, null, checked, owner, onClick));
        // Must pair with the startGroup call above; a return before this line would leave the
        // composer's groups unbalanced.
        composer.endGroup(false);
        return result;
    }
}
