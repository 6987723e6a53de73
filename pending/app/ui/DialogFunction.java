/*
 * Renders one of two AccountMenuKt sections with a stored title and PlayerFactory: caseId 0 shows
 * VideoPlayerSection, any other value LoadingStatus.
 */
package app.ui;

import app.compose.runtime.Composer;
import app.compose.runtime.ComposerUtils;
import app.core.PlayerFactory;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DialogFunction implements Function2 {
    public final int caseId;
    public final String title;
    public final PlayerFactory callback;

    public DialogFunction(String str, PlayerFactory playerFactory, int unused, int caseId) {
        this.caseId = caseId;
        this.title = str;
        this.callback = playerFactory;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int caseId = this.caseId;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (caseId) {
            case 0:
                // The changed value goes first and the Composer last here, unlike the other
                // wrappers in this package, which pass the Composer just before the changed value.
                AccountMenuKt.VideoPlayerSection(ComposerUtils.changedFlags(1), this.title, this.callback, composer);
                return Unit.INSTANCE;
            default:
                AccountMenuKt.LoadingStatus(ComposerUtils.changedFlags(1), this.title, this.callback, composer);
                return Unit.INSTANCE;
        }
    }
}
