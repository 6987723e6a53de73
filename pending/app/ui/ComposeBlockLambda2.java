/*
 * Packs the arguments for one of five composable calls into a single Function2, and makes that
 * call when invoked with a Composer and a changed-flags Integer. Each constructor sets branch to
 * its own number from 0 to 4 and stores its arguments in the shared Object fields, so one field
 * holds different types per branch. invoke switches on branch, casts the fields back to the types
 * that constructor accepted, and forwards them with the Composer. The fields must therefore match
 * the constructor that set branch.
 */
package app.ui;

import app.core.PlayerFactory;
import app.navigation.ProductCardUiState;
import app.ui.compose.CartComposables;
import app.ui.model.AnimatedAlphaState;
import app.ui.model.ProductComposablesKt;
import app.util.IconResources;
import com.renneno.ecommerce.ui.common.viewholders.ViewHolderComposablesKt;
import com.renneno.ecommerce.ui.modules.product.card.gallery.ProductCardGalleryScreenKt;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import modifier.Modifier;
import runtime.Composer;
import runtime.ComposerUtils;

public final class ComposeBlockLambda2  implements Function2 {
    /**
     * Selects the call in invoke: 0 calls DiscoverMore, 1 calls RemoveFromCartDialog, 2 calls
     * IconList and 3 calls GalleryContent. Any other value, such as the 4 set by the first
     * constructor, calls ScaffoldWithActions.
     */
    public final int branch;
    public final Object target;
    public final Object callback;
    public final Object config;
    /**
     * In branches 2 and 4 this value is passed as the changed argument after bit 0 is set. In
     * branches 0, 1 and 3 it is passed unchanged as the index argument.
     */
    public final int index;
    public final Object action;
    /**
     * In branches 0, 2 and 4 this goes in the last argument slot, after the changed value. In
     * branches 1 and 3 it is the source of the changed value, with bit 0 set.
     */
    public final int flags;

    /**
     * Branch 4 keeps the modifier in config and the two action holders in callback and action,
     * which the default case reads back.
     */
    public ComposeBlockLambda2(Modifier config, AnimatedAlphaState target, androidx.compose.runtime.internal.a_2 topActions, androidx.compose.runtime.internal.a_2 bottomActions, int index, int flags) {
        this.branch = 4;
        this.target = target;
        this.callback = topActions;
        this.config = config;
        this.index = index;
        this.action = bottomActions;
        this.flags = flags;
    }

    /**
     * Branch 2 stores a list in target, passed before the modifier, and a list in action, passed
     * after it.
     */
    public ComposeBlockLambda2(Function1 callback, List target, Modifier config, List items, int index, int flags) {
        this.branch = 2;
        this.target = target;
        this.callback = callback;
        this.config = config;
        this.index = index;
        this.action = items;
        this.flags = flags;
    }

    /**
     * Branch 3 keeps the PlayerFactory in action and a Function0, not a Modifier, in config.
     */
    public ComposeBlockLambda2(ProductCardUiState target, int index, PlayerFactory playerFactory, Function0 config, Function1 callback, int flags) {
        this.branch = 3;
        this.target = target;
        this.callback = callback;
        this.config = config;
        this.index = index;
        this.action = playerFactory;
        this.flags = flags;
    }

    public ComposeBlockLambda2(Boolean target, int index, Function0 callback, Function0 action, Modifier config, int flags) {
        this.branch = 1;
        this.target = target;
        this.index = index;
        this.callback = callback;
        this.action = action;
        this.config = config;
        this.flags = flags;
    }

    public ComposeBlockLambda2(DiscoverMoreUiModel target, Function1 callback, Modifier config, int index, Function1 action, int extraFlags, int flags) {
        this.branch = 0;
        this.target = target;
        this.callback = callback;
        this.config = config;
        this.index = index;
        this.action = action;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        switch (branch) {
            case 0: {
                DiscoverMoreUiModel target = (DiscoverMoreUiModel) this.target;
                Function1 callback = (Function1) this.callback;
                Modifier config = (Modifier) this.config;
                Function1 action = (Function1) this.action;
                Composer composer = (Composer) composerValue;
                ((Integer) changedValue).getClass();
                // Here the changed value comes from the constant 1, not from the caller's bits.
                int changed = ComposerUtils.updateChangedFlags(1);
                ViewHolderComposablesKt.DiscoverMore(target, callback, config, index, action, composer, changed, flags);
                return Unit.INSTANCE;
            }
            case 1: {
                Boolean target = (Boolean) this.target;
                Function0 callback = (Function0) this.callback;
                Function0 action = (Function0) this.action;
                Modifier config = (Modifier) this.config;
                Composer composer = (Composer) composerValue;
                ((Integer) changedValue).getClass();
                // Example: flags 4 gives updateChangedFlags(5), since OR with 1 sets bit 0.
                int changed = ComposerUtils.updateChangedFlags(flags | 1);
                CartComposables.RemoveFromCartDialog(target, index, callback, action, config, composer, changed);
                return Unit.INSTANCE;
            }
            case 2: {
                Function1 callback = (Function1) this.callback;
                List target = (List) this.target;
                Modifier config = (Modifier) this.config;
                List items = (List) this.action;
                Composer composer = (Composer) composerValue;
                ((Integer) changedValue).getClass();
                // index carries the changed bits here; for example, index 2 becomes 3 before
                // updateChangedFlags.
                IconResources.IconList(callback, target, config, items, composer, ComposerUtils.updateChangedFlags(index | 1), flags);
                return Unit.INSTANCE;
            }
            case 3: {
                ProductCardUiState target = (ProductCardUiState) this.target;
                PlayerFactory playerFactory = (PlayerFactory) this.action;
                Function0 config = (Function0) this.config;
                Function1 callback = (Function1) this.callback;
                Composer composer = (Composer) composerValue;
                ((Integer) changedValue).intValue();
                int changed = ComposerUtils.updateChangedFlags(flags | 1);
                ProductCardGalleryScreenKt.GalleryContent(target, index, playerFactory, config, callback, composer, changed);
                return Unit.INSTANCE;
            }
            // Reached for branch 4 and any value not matched above.
            default: {
                Modifier config = (Modifier) this.config;
                AnimatedAlphaState target = (AnimatedAlphaState) this.target;
                androidx.compose.runtime.internal.a_2 topActions = (androidx.compose.runtime.internal.a_2) this.callback;
                androidx.compose.runtime.internal.a_2 bottomActions = (androidx.compose.runtime.internal.a_2) this.action;
                Composer composer = (Composer) composerValue;
                ((Integer) changedValue).getClass();
                ProductComposablesKt.ScaffoldWithActions(config, target, topActions, bottomActions, composer, ComposerUtils.updateChangedFlags(index | 1), flags);
                return Unit.INSTANCE;
            }
        }
    }
}
