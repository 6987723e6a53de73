/*
 * Holds a title, a subtitle and a click callback, and when it is invoked with a Composer it draws
 * one of three composables that take those same three values.
 */
package app.donation3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ui.HeaderItems;
import ui.ListItems;

public final class DonationStepInvoker implements Function2 {
    public final int index;
    public final String title;
    public final String subtitle;
    public final Function0 onSelected;

    // Re-runs the composable picked by index with the captured arguments.
    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        // Index 0 draws the donation package header, 1 a HeaderItem and any other value a
        // ListItem; the second argument to invoke is never read.
        switch (index) {
            case 0:
                {
                    // The changed flags come from the constant 1 instead of the caller, so every
                    // run passes the same flags.
                    int changed = app.compose.ComposeCompiled.updateChangedFlags(1);
                    DonationStartComposablesKt.showPackageHeader(this.title, this.subtitle, this.onSelected, composer, changed);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    int changed = app.compose.ComposeCompiled.updateChangedFlags(1);
                    HeaderItems.HeaderItem(this.title, this.subtitle, this.onSelected, composer, changed);
                    return Unit.INSTANCE;
                }
            default:
                {
                    int changed = app.compose.ComposeCompiled.updateChangedFlags(1);
                    ListItems.ListItem(this.title, this.subtitle, this.onSelected, composer, changed);
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * The first parameter becomes title and the second becomes subtitle; the fourth int is not
     * stored, and only the fifth picks the composable.
     */
    public DonationStepInvoker(String subtitle, String str2, Function0 function0, int unused, int i2) {
        this.index = i2;
        this.title = subtitle;
        this.subtitle = str2;
        this.onSelected = function0;
    }
}
