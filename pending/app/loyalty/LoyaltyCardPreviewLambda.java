/*
 * Captures everything the loyalty card preview screen needs and replays it as a two-argument
 * function that calls LoyaltyCardPreviewScreen. The captured values are the level, card template,
 * enabled flag, code, two point totals, tier label, two callbacks and state.
 */
package app.loyalty;

import com.renneno.ecommerce.ui.modules.account.loyalty.LoyaltyLevel;
import com.renneno.ecommerce.ui.modules.account.loyalty.composables.LoyaltyCardTemplateType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LoyaltyCardPreviewLambda implements Function2 {
    public final LoyaltyLevel level;
    public final LoyaltyCardTemplateType templateType;
    public final boolean enabled;
    public final String code;
    public final long points;
    public final long pointsToNext;
    public final String tierLabel;
    public final Function0 onPreview;
    public final Function0 onEdit;
    public final g6.o_2 state;

    /**
     * Stores the ten values exactly as given, with no checks. points and pointsToNext are long, so
     * large totals reach the screen without narrowing.
     */
    public LoyaltyCardPreviewLambda(LoyaltyLevel level, LoyaltyCardTemplateType templateType, boolean enabled, String code, long points, long pointsToNext, String tierLabel, Function0 onPreview, Function0 onEdit, g6.o_2 state, int changed) {
        this.level = level;
        this.templateType = templateType;
        this.enabled = enabled;
        this.code = code;
        this.points = points;
        this.pointsToNext = pointsToNext;
        this.tierLabel = tierLabel;
        this.onPreview = onPreview;
        this.onEdit = onEdit;
        this.state = state;
    }

    @Override
    public final Object invoke(Object composer, Object $changed) {
        r5.n_2 composer2 = (r5.n_2) composer;
        // The flag value passed to the screen is always built from 1, whatever the second invoke
        // argument holds, and the first argument is cast to n_2 before the call.
        int updated = r5.i_2.A(1);
        com.renneno.ecommerce.ui.modules.account.loyalty.cardpreview.LoyaltyCardPreviewScreenKt.LoyaltyCardPreviewScreen(level, templateType, enabled, code, points, pointsToNext, tierLabel, onPreview, onEdit, state, composer2, updated);
        return Unit.INSTANCE;
    }
}
