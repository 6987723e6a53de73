/*
 * Captures the arguments of one loyalty card header so that Compose can call it as a two-argument
 * content lambda. Invoke recovers the Composer, derives changed flags from the stored
 * modifierFlags and renders cardHeader with the stored text and states.
 */
package app.ui.loyalty;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.compose.Composer;
import app.compose.ComposerUtils;

public final class ContentLambda implements Function2 {
    public final String text;
    public final boolean isEnabled;
    public final boolean isSelected;
    public final Boolean isChecked;
    public final int modifierFlags;

    public ContentLambda(String text, boolean isEnabled, boolean isSelected, Boolean isChecked, int modifierFlags) {
        this.text = text;
        this.isEnabled = isEnabled;
        this.isSelected = isSelected;
        this.isChecked = isChecked;
        this.modifierFlags = modifierFlags;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer $composer = (Composer) composerObj;
        ((Integer) changedObj).intValue();
        // The incoming changed value is unboxed but not used, and a null changedObj throws at that
        // unboxing. Bit 0 is forced on before conversion, so modifierFlags 6 becomes 7.
        int updatedChanged = ComposerUtils.updateChangedFlags(modifierFlags | 1);
        LoyaltyCardComposablesKt.cardHeader(text, isEnabled, isSelected, isChecked, $composer, updatedChanged);
        return Unit.INSTANCE;
    }
}
