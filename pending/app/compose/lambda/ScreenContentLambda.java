/*
 * Renders either a price range input or the layout function c_2.a from two floats and a content
 * function once invoked with a composer. The constructor's variant picks the call, and its changed
 * argument is discarded, so each call passes a fixed int through i_2.A.
 */
package app.compose.lambda;

import androidx.compose.runtime.internal.a_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.ui.layout.c_2;

import r5.i_2;
import r5.n_2;

public final class ScreenContentLambda implements Function2 {

    public final int variant;

    public final float endValue;

    public final float startValue;

    public final Function2 content;

    /**
     * The startValue and endValue parameters map straight to their fields and keep that order in
     * both calls.
     */
    public ScreenContentLambda(float startValue, float endValue, Function2 content, int changed, int variant) {
        this.variant = variant;
        this.startValue = startValue;
        this.endValue = endValue;
        this.content = content;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.variant) {
            case 0:
                ProductListingComposablesKt.PriceRangeInput(this.startValue, this.endValue, this.content, (n_2) p1, i_2.A(1));
                return Unit.INSTANCE;
            default:
                // Here content must actually be an a_2, since it is cast to one; variant 0 passes
                // it on as a plain Function2.
                c_2.a(this.startValue, this.endValue, (a_2) this.content, (n_2) p1, i_2.A(439));
                return Unit.INSTANCE;
        }
    }
}
