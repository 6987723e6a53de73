/*
 * Composes an elite banner as an item card inside the app scaffold, with one class serving two
 * nested lambdas chosen by kind. Kind 0 wraps a kind-1 instance of itself in a composable lambda
 * given to AppScaffold. Kind 1 maps the banner's container to a summary model and passes it to
 * ItemCard with a click handler remembered against the banner.
 */
package app.ui;

import actions.ActionHandlerLambda;
import composable.ComposableLambdaFactory;
import app.ui.pagecontainer.EliteB2BBanner;
import runtime.Composer;
import runtime.ComposerEmpty;
import theme.AppScaffoldKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ItemSelectionLambda implements Function2 {
    /**
     * 0 gives the scaffold wrapper; any other value gives the card body.
     */
    public final int kind;
    public final EliteB2BBanner item;

    public ItemSelectionLambda(EliteB2BBanner eliteB2BBanner, int i10) {
        this.kind = i10;
        this.item = eliteB2BBanner;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        switch (this.kind) {
            case 0:
                int intValue = (Integer) obj2;
                // The flags' low bit and whether their two low bits differ from 2 decide between
                // composing and skipping. For example, flags 2 give (0, false) and flags 3 give
                // (1, true).
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    AppScaffoldKt.AppScaffold(ComposableLambdaFactory.composableLambda(1416784672, new ItemSelectionLambda(this.item, 1), composer), composer, 6);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                int intValue2 = (Integer) obj2;
                if (composer.shouldExecute(intValue2 & 1, (intValue2 & 3) != 2)) {
                    EliteB2BBanner eliteB2BBanner = this.item;
                    EliteActivationBannerUiModel summaryItem = AccountMenuKt.toSummaryItem(eliteB2BBanner.container);
                    boolean changed = composer.changedInstance(this.item);
                    EliteB2BBanner eliteB2BBanner2 = this.item;
                    Object rememberedValue = composer.rememberedValue();
                    // The handler is rebuilt only on first composition or when the banner instance
                    // changed, so recomposing with the same banner keeps the same handler object.
                    if (changed || rememberedValue == ComposerEmpty.Empty) {
                        rememberedValue = new ActionHandlerLambda(6, eliteB2BBanner2);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    AccountMenuKt.ItemCard(summaryItem, (Function0) rememberedValue, null, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
