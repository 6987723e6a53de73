/*
 * Compose callback that redraws one of two review widgets from saved arguments. Kind 0 draws the
 * summary header from a rate, an int and a click function. Kind 1 draws rating stars from a rate
 * and a modifier. The composer and the change flags arrive as the two invoke arguments, and the
 * content field holds whichever object the chosen kind needs.
 */
package app.reviews;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import com.renneno.ecommerce.ui.modules.product.card.reviews.ProductReviewsComposablesKt;

public final class ReviewsContentLambda implements Function2 {
    public final int kind;
    public final float rate;
    public final int $changed;
    public final Object content;

    /**
     * The last parameter is ignored; i is kept in $changed and later passed to the header as an
     * ordinary value, not as flags.
     */
    public ReviewsContentLambda(float f, int i, Function0 function0, int changed) {
        this.kind = 0;
        this.rate = f;
        this.$changed = i;
        this.content = function0;
    }

    public ReviewsContentLambda(float f, Modifier modifier, int i) {
        this.kind = 1;
        this.rate = f;
        this.content = modifier;
        this.$changed = i;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (kind) {
            case 0: {
                Function0 function0 = (Function0) content;
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                // The header always receives change flags computed from 1, whatever $changed
                // holds.
                ProductReviewsComposablesKt.ReviewSummaryHeader(rate, $changed, function0, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            default: {
                Modifier modifier = (Modifier) content;
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                // The stars receive $changed with its lowest bit set, so a $changed of 6 passes
                // flags computed from 7.
                ProductReviewsComposablesKt.RatingStars(rate, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
