/*
 * Builds the product-card navigation action from arguments that can fall back to defaults, and
 * holds one Compose lambda created when the class loads.
 */
package app.ui.landingpage;

import app.navigation7.ActionGlobalToProductCard;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import composelambdas.ComposableLambdaBuilder;

public abstract class LandingPageActions {
    public static final int stableFlagRequired = 0;

    public static final int stableFlagOptional = 0;

    public static final ComposableLambdaImpl composableLambda;

    public LandingPageActions() {
    }

    // Bits set in mask replace the matching argument with its default value.
    public static ActionGlobalToProductCard createDefaultAction(int number, int mask, String text) {
        // Bit 2 nulls the text and bit 8 zeroes the number, so mask 10 with (5, "x") gives (null,
        // 0). Other bits are ignored.
        String resolvedText = (mask & 2) != 0 ? null : text;
        int resolvedNumber = (mask & 8) != 0 ? 0 : number;

        // The third argument is always null.
        return new ActionGlobalToProductCard(resolvedText, resolvedNumber, null);
    }

    static {
        ComposableLambdaBuilder composableLambdaBuilder = new ComposableLambdaBuilder(29);

        composableLambda = new ComposableLambdaImpl(119290865, false, composableLambdaBuilder);

    }
}
