package matches;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import java.util.List;

/** The compiled call of {@link ScheduleComposablesKt#StandingsTable} as {@code app/returns2/ScreenContent} makes it. */
public final class StandingsComposables {
    private StandingsComposables() {}

    public static void StandingsTable(List standings, Modifier modifier, int highlightedTeamId, Composer composer, int changed, int defaults) {
        ScheduleComposablesKt.StandingsTable(standings, modifier, highlightedTeamId, composer, changed);
    }
}
