/*
 * Builds the content for a last-chance card in two stages chosen by branch. Branch 0 wraps a
 * remembered lambda of this same class, set to branch 1, in AppScaffold.Content. Branch 1 takes
 * the player factory from the view holder, gets two click actions for the container and renders
 * CartItemCard with the model. Each stage calls skipToGroupEnd when shouldExecute returns false.
 */
package app.ui;

import app.core.PlayerFactory;
import app.ui.pagecontainer.LastChanceItem;
import composable.ComposableLambdaFactory;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import runtime.Composer;
import runtime.ComposerEmpty;
import runtime.ComposerEmptyKey;
import theme.AppScaffold;

public final class ComposeContentLambda3 implements Function2 {
    public final int branch;
    public final LastChanceUiModel owner;
    public final PageContainerComposeViewHolder state;
    public final LastChanceItem container;

    public ComposeContentLambda3(LastChanceUiModel owner, PageContainerComposeViewHolder state, LastChanceItem container, int branch) {
        this.branch = branch;
        this.owner = owner;
        this.state = state;
        this.container = container;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        int branch = this.branch;
        Composer composer = (Composer) composerValue;
        int changed = (Integer) changedValue;
        switch (branch) {
            case 0: {
                // The second argument is false only when the low two bits of changed equal 2. For
                // example, changed 2 gives false, while 3 or 0 gives true.
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // The inner lambda gets the same owner, state and container, so branch 1
                    // renders the same data.
                    AppScaffold.Content(ComposableLambdaFactory.rememberLambda(-698007417, new ComposeContentLambda3(owner, state, this.container, 1), composer), composer, 6);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    PlayerFactory playerFactory = state.exoPlayerHelper;
                    LastChanceItem container = this.container;
                    // click actions are cached per container
                    boolean containerChanged = composer.changed(container);
                    Object cached = composer.rememberedValue();
                    ComposerEmptyKey empty = ComposerEmpty.EMPTY;

                    // A new action is built when the container changed or the remembered slot
                    // still holds the EMPTY marker; otherwise the stored action is reused.
                    if (containerChanged || cached == empty) {
                        cached = new PageContainerAction(container, 0);
                        composer.updateRememberedValue(cached);
                    }

                    Function0 firstAction = (Function0) cached;

                    boolean secondChanged = composer.changed(container);
                    Object cached2 = composer.rememberedValue();

                    // The same rule applies to the second action, which forwards a copy of the
                    // container instead of the container itself.
                    if (secondChanged || cached2 == empty) {
                        cached2 = new PageContainerAction(container, 1);
                        composer.updateRememberedValue(cached2);
                    }

                    Function0 secondAction = (Function0) cached2;
                    // Passes null and 0 as the last two arguments around the composer.
                    AccountMenuKt.CartItemCard(owner, playerFactory, firstAction, secondAction, null, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
