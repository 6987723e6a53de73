/*
 * Provides static factories for toggle modifiers. toggleableModifier appends a SelectableElement
 * to the caller's modifier, passing the indication when one is given and null when it is not.
 * createToggleableSemantics returns a bare ToggleableElement that is not chained onto any
 * modifier.
 */
package app.compose.toggle;

import clickable.Indication;
import clickable.IndicationModifiers;

import interaction.AppTypography;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import modifier.Modifier;
import modifier.ModifierCompanion;

import semantics.SemanticsRole;

public abstract class ToggleableModifiers {
    public static final Modifier toggleableModifier(final Modifier modifier, final boolean enabled, final AppTypography appTypography, final Indication indication, final boolean checked, final SemanticsRole role, final Function0 function0) {
        final ModifierCompanion companion;
        Modifier element;
        // With a non-null indication, the element receives it directly along with the interaction
        // source, state, role and click callback.
        if (indication != null) {
            element = new SelectableElement(enabled, appTypography, indication, checked, role, function0);
        } else if (indication == null) {
            element = new SelectableElement(enabled, appTypography, null, checked, role, function0);
        } else {
            companion = ModifierCompanion.INSTANCE;
            if (appTypography != null) {
                element = IndicationModifiers.indication(companion, appTypography, indication).then(new SelectableElement(enabled, appTypography, null, checked, role, function0));
            } else {
                element = androidx.compose.ui.b_2.a(companion, new ToggleableContent(indication, enabled, checked, role, function0));
            }
        }
        // Using then keeps the caller's modifier first, so modifiers chained before this call stay
        // on the outside of the toggle element.
        return modifier.then(element);
    }

    /**
     * Passes the value, interaction source, role and callback straight into the element; the
     * caller must chain the result onto a modifier.
     */
    public static Modifier createToggleableSemantics(final boolean value, final AppTypography appTypography, final SemanticsRole role, final Function1 function1) {
        return new ToggleableElement(value, appTypography, role, function1);
    }
}
