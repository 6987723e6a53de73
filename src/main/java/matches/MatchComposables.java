package matches;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.renneno.ecommerce.data.api.models.BasketballMatch;

import kotlin.jvm.functions.Function2;

/** The compiled call of {@link ScheduleComposablesKt#MatchCard} as {@code app/returns2/ScreenContent} makes it (bit 4 of {@code defaults}: not highlighted). */
public final class MatchComposables {
    private MatchComposables() {}

    public static void MatchCard(BasketballMatch match, Modifier modifier, boolean highlighted, Function2 header, Composer composer, int changed, int defaults) {
        ScheduleComposablesKt.MatchCard(match, modifier, (defaults & 4) == 0 && highlighted, header, composer, changed);
    }
}
