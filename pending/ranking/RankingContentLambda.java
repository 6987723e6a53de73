/*
 * Lambda that either draws the jump button under a ranking list or restarts the ranking content
 * composable. The two constructors differ only by the extra int, which selects classId 1. Both
 * capture the UI state and the onEvent callback, and each branch reads them.
 */
package ranking;

import java.util.Collection;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.ui.components.UiComponentsKt;
import app.util.StringResources;
import com.renneno.ecommerce.ui.modules.account.prilera.ranking.PrileRaRankingContent;

import compose.layout.Paddings;
import compose.layout.SizeModifiers;
import compose.runtime.Composer;
import compose.runtime.ComposerEmpty;
import compose.runtime.ComposerUtils;
import compose.ui.Modifier;
import compose.ui.ModifierCompanion;

import theme.AppColors;

// classId 0 draws the jump button below the ranking, classId 1 restarts the ranking content.
public final class RankingContentLambda implements Function2 {
    public final int classId;

    public final PrileRaRankingUiState $state;

    /**
     * Event sink of the ranking screen; branch 1 passes it on and branch 0 wraps it in the
     * button's click handler.
     */
    public final Function1 $onEvent;

    public RankingContentLambda(PrileRaRankingUiState prileRaRankingUiState, Function1 function1) {
        this.classId = 0;
        this.$state = prileRaRankingUiState;
        this.$onEvent = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int classId = this.classId;
        Function1 onEvent = this.$onEvent;
        PrileRaRankingUiState state = this.$state;
        switch (classId) {
            case 0: {
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                // Skipped when the changed flags show no change, keeping the previous button.
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    Collection collection = state.rankings;
                    // The button appears only when rankings is non-null and non-empty and stats is
                    // non-empty; otherwise an empty replace group with a different key is opened
                    // so the group structure stays balanced.
                    if (collection != null && !collection.isEmpty() && !state.stats.isEmpty()) {
                        composer.startReplaceGroup(-778931235);
                        float height = 52;
                        // Players who have already taken part see the next-jump label, others the
                        // first-jump label.
                        String text = StringResources.stringResource(state.isParticipatedInGame ? pl.com.renneno.ecommerce.R.string.ranking_next_jump
                                : pl.com.renneno.ecommerce.R.string.ranking_first_jump, composer);
                        long contentColor = AppColors.White;
                        long containerColor = AppColors.Swatch8;
                        Modifier padding = Paddings.padding(SizeModifiers.fillMaxWidth(ModifierCompanion.INSTANCE, 1.0F), 16);
                        boolean changedOnEvent = composer.changed(onEvent);
                        Object rememberedValue = composer.rememberedValue();
                        // The handler is rebuilt only when onEvent changed or nothing is
                        // remembered yet, so a stable callback keeps the same Function0 across
                        // recompositions.
                        if (changedOnEvent || rememberedValue == ComposerEmpty.INSTANCE) {
                            // classId 1 sends PlayGameClicked to onEvent.
                            rememberedValue = new SingletonDispatchFunction(1, onEvent);
                            composer.updateRememberedValue(rememberedValue);
                        }
                        UiComponentsKt.TextButton(text, (Function0) rememberedValue, padding, height, containerColor, contentColor, composer, 224640, 0);
                    } else {
                        composer.startReplaceGroup(-782434173);
                    }
                    // Closes whichever replace group was started above; both branches must open
                    // one for this to match.
                    composer.end(false);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                // Restart path: flags are fixed at updateChangedFlags(1) and obj2 is not read.
                PrileRaRankingContent.renderContent(state, onEvent, composer, ComposerUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * The int only tells this overload apart from the first; its value is not kept.
     */
    public RankingContentLambda(PrileRaRankingUiState prileRaRankingUiState, Function1 function1, int i) {
        this.classId = 1;
        this.$state = prileRaRankingUiState;
        this.$onEvent = function1;
    }
}
