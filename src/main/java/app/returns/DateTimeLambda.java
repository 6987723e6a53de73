/*
 * Compose content for the return date and time section, chosen by kind. Kind 0 wraps the kind-1
 * variant in AppScaffold, and kind 1 draws ReturnDatetimeSection when the change bits allow. Kind
 * 2, or any other kind, draws it with no skip check.
 */
package app.returns;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import app.compose.ComposeCompiled;

import app.ui.returns.ReturnsComposables;

import theme.AppScaffold;


public final class DateTimeLambda implements Function2 {
    public final int kind;
    public final DateTimeItem item;

    /**
     * Always builds kind 2, and the int argument is not stored.
     */
    public DateTimeLambda(DateTimeItem dateTimeItem, int i) {
        this.kind = 2;
        this.item = dateTimeItem;
    }

    /**
     * The byte only tells this overload apart from the other one; here the int becomes the kind.
     */
    public DateTimeLambda(DateTimeItem dateTimeItem, int i, byte b) {
        this.kind = i;
        this.item = dateTimeItem;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // Key 184235244 keeps the inner kind-1 lambda stable across recompositions;
                    // the byte argument selects the overload that keeps kind 1.
                    AppScaffold.Scaffold(ComposeCompiled.rememberLambda(184235244, new DateTimeLambda(this.item, 1, (byte) 0), composer), composer, 6);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            case 1:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                if (composer2.shouldExecute((intValue2 & 3) != 2, intValue2 & 1)) {
                    // Passes 0 as the changed flags because this path has already decided to run.
                    ReturnsComposables.ReturnDatetimeSection(this.item, composer2, 0);
                    break;
                } else {
                    composer2.skipToGroupEnd();
                    break;
                }
            default:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Ignores the caller's bits and passes flags derived from 1 instead.
                int changedBits = ComposeCompiled.updateChangedFlags(1);
                ReturnsComposables.ReturnDatetimeSection(this.item, composer3, changedBits);
                break;
        }
        return Unit.INSTANCE;
    }
}
