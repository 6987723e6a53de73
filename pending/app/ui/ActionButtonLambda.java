/*
 * Composes a sticker banner as a product card inside the app scaffold, with one class serving two
 * nested content lambdas picked by kind. Kind 0 wraps a new kind-1 instance of itself in a
 * composable lambda and hands it to AppScaffold. Kind 1 converts the banner's container to a card
 * model and renders it with a click handler remembered against the banner.
 */
package app.ui;

import actions.ActionHandlerLambda;
import composable.ComposableLambdaFactory;
import app.ui.pagecontainer.StickerBanner;
import runtime.Composer;
import runtime.ComposerEmpty;
import theme.AppScaffoldKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionButtonLambda implements Function2 {
    /**
     * 0 selects the scaffold wrapper; any other value selects the card body.
     */
    public final int kind;
    public final StickerBanner action;

    public ActionButtonLambda(StickerBanner stickerBanner, int i10) {
        this.kind = i10;
        this.action = stickerBanner;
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
                    AppScaffoldKt.AppScaffold(ComposableLambdaFactory.composableLambda(-383828080, new ActionButtonLambda(this.action, 1), composer), composer, 6);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                int intValue2 = (Integer) obj2;
                if (composer.shouldExecute(intValue2 & 1, (intValue2 & 3) != 2)) {
                    StickerBanner stickerBanner = this.action;
                    StickerBannerModel containerItem = PageContainerComposeKt.toContainerItem(stickerBanner.container);
                    boolean changed = composer.changedInstance(this.action);
                    StickerBanner stickerBanner2 = this.action;
                    Object rememberedValue = composer.rememberedValue();
                    // The handler is rebuilt only on first composition or when the banner instance
                    // changed, so recomposing with the same banner keeps the same handler object.
                    if (changed || rememberedValue == ComposerEmpty.Empty) {
                        rememberedValue = new ActionHandlerLambda(16, stickerBanner2);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    PageContainerComposeKt.renderProductCard(containerItem, (Function0) rememberedValue, null, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
