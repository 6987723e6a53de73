package teams;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.renneno.ecommerce.data.api.models.BasketballTeam;

import app.basketball.ui.TeamButtonKt;

import kotlin.jvm.functions.Function0;

/** The compiled call of the team's tile, {@link TeamButtonKt#TeamButton}, as {@code app/returns2/ScreenContent} makes it. */
public final class TeamComposables {
    private TeamComposables() {}

    public static void TeamTile(BasketballTeam team, Function0 onClick, Modifier modifier, Composer composer, int changed) {
        TeamButtonKt.TeamButton(team, onClick, modifier, composer, changed);
    }
}
