/*
 * Compose content lambda that draws a 24-unit close icon in a stored color, labelled with the
 * general back string. Both kinds draw the same icon, so the kind only picks a branch. Each branch
 * either draws or skips according to the change flags it receives.
 */
package app.survey;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.compose.ComposeCompiled;

import app.compose.ComposeUnits;


import pl.com.renneno.ecommerce.R;

public final class BackButtonLambda implements Function2 {
    public final int kind;
    public final long color;

    /**
     * The color stays in the packed long form Compose uses and is passed to Icon unchanged.
     */
    public BackButtonLambda(int i, long colorOnPrimary) {
        this.kind = i;
        this.color = colorOnPrimary;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (kind) {
            case 0: {
                Composer composer2 = (Composer) p1;
                int i = (Integer) p2;
                // If the low two bits equal 2, no inputs changed and drawing may be skipped; bit 1
                // tells the composer whether it may honour that skip.
                if (composer2.shouldExecute((i & 3) != 2, 1 & i)) {
                    ComposeCompiled.Icon(ComposeCompiled.painterResource(R.drawable.ic_close, composer2), ComposeCompiled.stringResource(R.string.general_back, composer2), ComposeUnits.size(Modifier.Companion, 24), this.color, composer2, 392, 0);
                } else {
                    // Skipping keeps the icon already in the composition instead of rebuilding it.
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer $receiver = (Composer) p1;
                int i = (Integer) p2;
                if ($receiver.shouldExecute((i & 3) != 2, i & 1)) {
                    ComposeCompiled.Icon(ComposeCompiled.painterResource(R.drawable.ic_close, $receiver), ComposeCompiled.stringResource(R.string.general_back, $receiver), ComposeUnits.size(Modifier.Companion, 24), this.color, $receiver, 392, 0);
                } else {
                    $receiver.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
