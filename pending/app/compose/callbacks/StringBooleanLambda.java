/*
 * Wraps one of three composable calls, each taking a string and a boolean, as a two-argument
 * function. kind is fixed at construction and picks the call, and the first argument is cast to
 * n_2.
 */
package app.compose.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import r5.i_2;
import r5.n_2;

public final class StringBooleanLambda implements Function2 {
    public final boolean enabled;
    public final String text;

    public final int kind;

    /**
     * Callers choose kind here: 0 calls ResolutionSection, 1 calls ValidationRow, and any other
     * value calls ProductThumbnail. The shorter constructor always uses 0.
     */
    public StringBooleanLambda(boolean enabled, int changed, int kind, String text) {
        this.kind = kind;
        this.text = text;
        this.enabled = enabled;
    }

    public StringBooleanLambda(boolean enabled, String text, int changed) {
        this.kind = 0;
        this.enabled = enabled;
        this.text = text;
    }

    @Override
    public final Object invoke(Object composer, Object $changed) {
        int kind = this.kind;
        n_2 composer2 = (n_2) composer;
        switch (kind) {
            case 0:
                // Every branch passes i_2.A(1) instead of anything derived from the second invoke
                // argument.
                ReturnsComposablesKt.ResolutionSection(i_2.A(1), text, composer2, enabled);
                return Unit.INSTANCE;
            case 1:
                com.renneno.ecommerce.ui.modules.account.profile.passchange.PassChangeScreenKt.ValidationRow(i_2.A(1), text, composer2, enabled);
                return Unit.INSTANCE;
            default:
                com.renneno.ecommerce.ui.modules.account.orders.products.OrderProductsComposablesKt.ProductThumbnail(i_2.A(1), text, composer2, enabled);
                return Unit.INSTANCE;
        }
    }
}
