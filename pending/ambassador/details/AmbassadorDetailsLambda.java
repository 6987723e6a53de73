/*
 * Implements the two-argument composable callback for the ambassador details screen, and the id
 * set by the constructor decides which of two bodies invoke runs. With id 0 it draws an
 * AppTextField that shows uiState.label, uses colors built from AppColors.Black and
 * AppColors.White, and calls onAction on click through a remembered NavActionInvoker. Any other id
 * delegates to AmbassadorDetailsContent with the same state and callback. Both branches take a
 * UiComposer first and Integer flags second, and return Unit.
 */
package ambassador.details;

import app.help.navigation.NavActionInvoker;
import com.renneno.ecommerce.ui.modules.account.personalization.ambassadors.details.AmbassadorDetailsScreenKt;
import fields.AppTextFieldColors;
import fields.AppTextFieldDefaults;
import runtime.ComposerEmpty;
import runtime.ComposerUtils;
import runtime.UiComposer;
import app.ui.compose4.AppTextFieldKt;
import theme.AppColors;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AmbassadorDetailsLambda implements Function2 {

    /**
     * Selects the branch in invoke: the two-argument constructor sets 0 and the three-argument one
     * sets 1. Invoke treats every value other than 0 as the content branch.
     */
    public final int id;
    public final Function1 onAction;
    public final AmbassadorDetailsUiState uiState;

    public AmbassadorDetailsLambda(AmbassadorDetailsUiState uiState, Function1 onAction) {
        this.id = 0;
        this.uiState = uiState;
        this.onAction = onAction;
    }

    // the int argument is not stored; this constructor builds the content variant
    public AmbassadorDetailsLambda(AmbassadorDetailsUiState uiState, Function1 onAction, int variant) {
        this.id = 1;
        this.uiState = uiState;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int id = this.id;
        Function1 onAction = this.onAction;
        AmbassadorDetailsUiState uiState = this.uiState;
        switch (id) {
            case 0:
                UiComposer composer = (UiComposer) obj;
                int changedFlags = (Integer) obj2;
                // Renders only when shouldCompose agrees, given bit 0 of the flags and whether the
                // two low bits differ from 2. Otherwise skipToGroupEnd passes over this group.
                if (composer.shouldCompose(changedFlags & 1, (changedFlags & 3) != 2)) {
                    String label = uiState.label;
                    float minHeight = AppTextFieldDefaults.minHeight;
                    AppTextFieldColors colors = AppTextFieldDefaults.colors(AppColors.Black, 0L, AppColors.White, AppColors.White, composer, 50);
                    // The click handler is remembered across recompositions. It is rebuilt only
                    // when onAction has changed or nothing is stored yet (ComposerEmpty.VALUE), so
                    // an unchanged callback keeps the same NavActionInvoker.
                    boolean actionChanged = composer.changed(onAction);
                    Object onClick = composer.rememberedValue();
                    if (actionChanged || onClick == ComposerEmpty.VALUE) {
                        onClick = new NavActionInvoker(5, onAction);
                        composer.updateRememberedValue(onClick);
                    }
                    AppTextFieldKt.AppTextField((Function0) onClick, label, null, 0, false, null, colors, null, composer, 0, 188);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                UiComposer composer2 = (UiComposer) obj;
                ((Integer) obj2).intValue();
                // The incoming flags are not forwarded; the value from
                // ComposerUtils.updateChangedFlags(1) is passed instead.
                AmbassadorDetailsScreenKt.AmbassadorDetailsContent(uiState, onAction, composer2, ComposerUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
