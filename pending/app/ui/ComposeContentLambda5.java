/*
 * Supplies the composable content for a CardActivationItem in two stages chosen by kind. Kind 0
 * wraps the screen in AppScaffold and uses a kind 1 instance of this class, built from the same
 * item, as the scaffold content. Kind 1 turns the item's container into a PriceSummary and shows
 * it through ComponentUtils.PreviewItem, with activate and preview callbacks built from
 * ButtonActionCallback.
 */
package app.ui;

import app.compose.runtime.ComposableLambdaFactory;
import app.compose.runtime.Composer;
import app.compose.runtime.ComposerEmpty;
import app.compose.runtime.ComposerEmptyKey;
import app.ui.pagecontainer.CardActivationItem;
import theme.AppScaffold;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeContentLambda5 implements Function2 {
    public final int kind;
    public final CardActivationItem item;

    public ComposeContentLambda5(final CardActivationItem item, int kind) {
        this.kind = kind;
        this.item = item;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer;
        int flags;
        int flags2;
        switch (this.kind) {
            case 0:
                composer = (Composer) obj;
                flags = ((Number) obj2).intValue();
                // The body runs only when shouldExecute agrees, given bit 0 of the flags and
                // whether the low two bits differ from 2. For example, flags 2 gives (0, false)
                // and flags 3 gives (1, true). When it declines, skipToGroupEnd skips the group
                // instead.
                if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    AppScaffold.Scaffold(ComposableLambdaFactory.composableLambda(2026205555, new ComposeContentLambda5(this.item, 1), composer), composer, 6);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                flags2 = ((Number) obj2).intValue();
                if (composer3.shouldExecute(flags2 & 1, (flags2 & 3) != 2)) {
                    final CardActivationItem item = this.item;
                    final PriceSummary summary = ComponentUtils.toPriceSummary(item.container);
                    boolean activateChanged = composer3.changed(item);
                    Object activateCallback = composer3.rememberedValue();
                    final ComposerEmpty empty = ComposerEmptyKey.empty;
                    // The callback is rebuilt only when the item changed or nothing was remembered
                    // yet, so recompositions with the same item reuse one object. Kind 0 makes it
                    // fire onActivateClick.
                    if (activateChanged || activateCallback == empty) {
                        activateCallback = new ButtonActionCallback(item, 0);
                        composer3.updateRememberedValue(activateCallback);
                    }
                    final Function0 onActivate = (Function0) activateCallback;
                    boolean previewChanged = composer3.changed(item);
                    Object previewCallback = composer3.rememberedValue();
                    // This is the same remember rule for the preview callback, built with kind 1
                    // so that it fires onPreviewClick.
                    if (previewChanged || previewCallback == empty) {
                        previewCallback = new ButtonActionCallback(item, 1);
                        composer3.updateRememberedValue(previewCallback);
                    }
                    ComponentUtils.PreviewItem(summary, onActivate, (Function0) previewCallback, composer3, 0);
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }

}
