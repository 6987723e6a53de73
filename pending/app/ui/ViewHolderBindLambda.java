/*
 * Shows a TextBannerItem in one of two modes picked by kind. Kind 0 wraps a kind-1 copy holding
 * the same item in a composable lambda and renders it through AppScaffold.render. Any other kind
 * converts the item's container with toTextBanner and draws it with textBanner, using a click
 * handler kept across recompositions.
 */
package app.ui;

import com.renneno.ecommerce.ui.common.viewholders.ViewHolderComposablesKt;

import actions.ActionHandlerLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import lambdas.ComposableLambdaFactory;
import app.ui.pagecontainer.TextBannerItem;
import runtime.Composer;
import runtime.ComposerEmpty;
import theme.AppScaffold;

public final class ViewHolderBindLambda implements Function2 {
    public final int kind;
    public final TextBannerItem state;

    public ViewHolderBindLambda(TextBannerItem textBannerItem, int kind) {
        this.kind = kind;
        this.state = textBannerItem;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        int intValue = ((Integer) changedArg).intValue();
        TextBannerItem textBannerItem = this.state;
        switch (kind) {
            case 0:
                // The second argument is false only when the two low bits of the changed value
                // equal 2, such as 2 or 6. A false result skips the group with skipToGroupEnd.
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    AppScaffold.render(ComposableLambdaFactory.create(-1841925894, new ViewHolderBindLambda(textBannerItem, 1), composer), composer, 6);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            default:
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    // The conversion runs on every execution of this branch; only the click
                    // handler is remembered.
                    TextBannerUiModel uiItem = ViewHolderComposablesKt.toTextBanner(textBannerItem.container);
                    // A new ActionHandlerLambda is made only when the item instance changed or
                    // nothing has been remembered yet (ComposerEmpty.INSTANCE). Otherwise the
                    // earlier handler is reused, so textBanner receives the same object.
                    boolean changed = composer.changedInstance(textBannerItem);
                    Object onClick = composer.rememberedValue();
                    if (changed || onClick == ComposerEmpty.INSTANCE) {
                        onClick = new ActionHandlerLambda(18, textBannerItem);
                        composer.updateRememberedValue(onClick);
                    }
                    ViewHolderComposablesKt.textBanner(uiItem, (Function0) onClick, composer, 0);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
