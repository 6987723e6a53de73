/*
 * Supplies the composable content for an image gallery section in two stages chosen by kind. Kind
 * 0 wraps everything in AppScaffold and uses a kind 1 instance of this class, built from the same
 * three fields, as the scaffold content. Kind 1 renders ComponentUtils.CategorySection for owner,
 * using the PlayerFactory from state and a remembered callback built by LambdaDispatcher from the
 * gallery item.
 */
package app.ui;

import app.compose.runtime.ComposableLambdaFactory;
import app.compose.runtime.Composer;
import app.compose.runtime.ComposerEmptyKey;
import app.core.PlayerFactory;
import app.dispatch.LambdaDispatcher;
import app.ui.pagecontainer.ImageGalleryItem;
import theme.AppScaffold;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SectionContentLambda implements Function2 {
    public final int kind;
    public final ImageGalleryUiModel owner;
    public final ComposeViewHolder7 state;
    public final ImageGalleryItem dispatch;

    public SectionContentLambda(ImageGalleryUiModel owner, ComposeViewHolder7 state, ImageGalleryItem dispatch, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.state = state;
        this.dispatch = dispatch;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer;
        Composer composer2;
        switch (this.kind) {
            case 0:
                composer = (Composer) obj;
                int flags = ((Number) obj2).intValue();
                // Flags 2 make the second argument false and flags 3 make it true. When
                // shouldExecute declines, the whole group is skipped.
                if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    AppScaffold.Scaffold(ComposableLambdaFactory.composableLambda(-1142974400, new SectionContentLambda(this.owner,this.state, this.dispatch, 1), composer), composer, 6);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                composer2 = (Composer) obj;
                int flags2 = ((Number) obj2).intValue();
                if (composer2.shouldExecute(flags2 & 1, (flags2 & 3) != 2)) {
                    final PlayerFactory playerFactory = this.state.exoPlayerHelper;
                    final ImageGalleryItem galleryItem = this.dispatch;
                    boolean changed = composer2.changed(galleryItem);
                    Object rememberedValue = composer2.rememberedValue();
                    // The LambdaDispatcher is rebuilt only when the gallery item changed or no
                    // value was remembered, so recompositions with the same item keep the same
                    // Function1 instance.
                    if (changed || rememberedValue == ComposerEmptyKey.empty) {
                        rememberedValue = new LambdaDispatcher(4, galleryItem);
                        composer2.updateRememberedValue(rememberedValue);
                    }
                    final Function1 localFunction1 = (Function1) rememberedValue;

                    final ImageGalleryUiModel owner = this.owner;
                    ComponentUtils.CategorySection(owner, playerFactory, localFunction1, null, composer2, 0);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
