/*
 * Composable body that draws the small checkbox drawable, checked or unchecked as the stored flag
 * says, through ErrorBoxContent.show with the stored tint.
 */
package app.ui.compose4;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.ui.layout.ErrorBoxContent;

import runtime.Composer;

import app.util.IconResources;

public final class CheckboxIconLambda implements Function2 {
    public final boolean checked;
    public final long tint;

    public CheckboxIconLambda(final boolean checked, final long tint) {
        this.checked = checked;
        this.tint = tint;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer)o;
        final int intValue = (int)o2;
        // shouldExecute gets bit 0 of the int and whether its two low bits differ from 2; when it
        // returns false the group is skipped rather than drawn again.
        if (composer.shouldExecute(intValue & 0x1, (intValue & 0x3) != 0x2)) {
            final int iconRes = this.checked ? pl.com.renneno.ecommerce.R.drawable.ic_checkbox_small_checked : pl.com.renneno.ecommerce.R.drawable.ic_checkbox_small_unchecked;
            ErrorBoxContent.show(IconResources.loadPainter(iconRes, 0, composer), null, null, this.tint, composer, 56, 4);
        }
        else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
