/*
 * Gives Java callers a static TeamPicker that hands the teams, selection, both callbacks,
 * modifier, composer and changed mask unaltered to the Kotlin TeamPicker.
 */
package matches;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.renneno.ecommerce.data.api.models.BasketballTeam;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** The compiled call of {@link ScheduleComposablesKt#TeamPicker} as {@code app/returns2/ScreenContent} makes it. */
public final class TeamPickerComposables {
    /**
     * The private constructor leaves the class a holder of its static call only.
     */
    private TeamPickerComposables() {}

    public static void TeamPicker(List teams, BasketballTeam selectedTeam, Function1 onTeamSelected, Function0 onSelectionCleared, Modifier modifier, Composer composer, int changed) {
        ScheduleComposablesKt.TeamPicker(teams, selectedTeam, onTeamSelected, onSelectionCleared, modifier, composer, changed);
    }
}
