/*
 * Renders a Compose sheet for one carousel tile, choosing a branch by kind. Kind 0 builds a kind-1
 * copy of this lambda with the same model, view holder and item, and wraps it in
 * AppScaffold.Scaffold. Any other kind calls AccountMenuKt.drawContainer with the model, the view
 * holder's player helper and two click handlers. Those handlers are cached in the composer's
 * remembered slots.
 */
package app.ui;

import theme.AppScaffold;
import app.core.ExoPlayerHelper;
import r5.Composer;
import r5.ComposerEmpty;
import r5.ComposerEmptyKey;
import app.ui.pagecontainer.GraphicTileCarouselItem;
import z5.ComposableLambdaFactory;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SheetContentLambda implements Function2 {
    public final int kind;
    public final GraphicTileCarouselUiModel navigation;
    public final VideoViewHolder content;
    public final GraphicTileCarouselItem state;

    public SheetContentLambda(GraphicTileCarouselUiModel graphicTileCarouselUiModel, VideoViewHolder videoViewHolder,
            GraphicTileCarouselItem graphicTileCarouselItem, int i11) {
        kind = i11;
        navigation = graphicTileCarouselUiModel;
        content = videoViewHolder;
        state = graphicTileCarouselItem;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0:
                {
                    Composer composer = (Composer) obj;
                    int intValue = (Integer) obj2;
                    // When the composer declines execution, the group is skipped and nothing is
                    // drawn. A flag of 2 passes 0 and false.
                    if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                        // All three fields pass unchanged into the nested lambda, so the inner
                        // draw sees the same item as this one.
                        AppScaffold.Scaffold(ComposableLambdaFactory.composableLambda(1080259555,
                                new SheetContentLambda(navigation, content, this.state, 1), composer), composer, 6);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer2 = (Composer) obj;
                    int intValue2 = (Integer) obj2;
                    if (composer2.shouldExecute(intValue2 & 1, (intValue2 & 3) != 2)) {
                        ExoPlayerHelper exoPlayerHelper = content.exoPlayerHelper;
                        GraphicTileCarouselItem graphicTileCarouselItem = this.state;
                        // A fresh handler is built only when the item instance changed or the slot
                        // still holds the EMPTY marker. Otherwise the handler from the previous
                        // composition is reused.
                        boolean changed = composer2.changedInstance(graphicTileCarouselItem);
                        Object rememberedValue = composer2.rememberedValue();
                        ComposerEmpty empty = ComposerEmptyKey.EMPTY;
                        if (changed || rememberedValue == empty) {
                            // The first handler is variant 0 of ElementClickHandler.
                            rememberedValue = new ElementClickHandler(graphicTileCarouselItem, 0);
                            composer2.updateRememberedValue(rememberedValue);
                        }
                        Function1 function1 = (Function1) rememberedValue;
                        // The second slot is read in order after the first one. Each
                        // rememberedValue call takes the next slot, so reordering these two blocks
                        // would swap the cached handlers.
                        boolean changed2 = composer2.changedInstance(graphicTileCarouselItem);
                        Object rememberedValue2 = composer2.rememberedValue();
                        if (changed2 || rememberedValue2 == empty) {
                            // The second handler is variant 1 of ElementClickHandler, bound to the
                            // same item.
                            rememberedValue2 = new ElementClickHandler(graphicTileCarouselItem, 1);
                            composer2.updateRememberedValue(rememberedValue2);
                        }
                        Function1 function12 = (Function1) rememberedValue2;
                        // Passes null in the fifth position; 0 and 16 are forwarded unchanged as
                        // the trailing integer arguments.
                        AccountMenuKt.drawContainer(navigation, exoPlayerHelper, function1, function12, null, composer2,
                                0, 16);
                    } else {
                        composer2.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
