/*
 * Keeps every argument of one WishListProductItem call and, when invoked with a composer, makes
 * that call again with the same item, selection and highlight states, click handlers and modifier.
 * The second invoke argument must be an Integer; its value is not used.
 */
package app.wishlist;

import com.renneno.ecommerce.ui.modules.wishlist.WishlistScreens;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import runtime.Composer;
import runtime.ComposerUtils;

import ui.Modifier;

public final class WishlistScreenContent implements Function2 {
    public final WishlistItemUiModel item;
    public final boolean selected;
    public final boolean highlighted;
    public final Function0 onPrimaryAction;
    public final Function0 onDeleteClick;
    public final Function0 onItemClick;
    public final Function0 onCheckboxClick;
    public final Function0 onAddToCartClick;
    public final Modifier modifier;

    /**
     * The changed argument is accepted but not stored.
     */
    public WishlistScreenContent(WishlistItemUiModel item, boolean selected, boolean highlighted,
            Function0 onPrimaryAction, Function0 onDeleteClick, Function0 onItemClick, Function0 onCheckboxClick,
            Function0 onAddToCartClick, Modifier modifier, int changed) {
        this.item = item;
        this.selected = selected;
        this.highlighted = highlighted;
        this.onPrimaryAction = onPrimaryAction;
        this.onDeleteClick = onDeleteClick;
        this.onItemClick = onItemClick;
        this.onCheckboxClick = onCheckboxClick;
        this.onAddToCartClick = onAddToCartClick;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Flags for the call are derived from the constant 1 through updateChangedFlags, whatever
        // flags the first call used.
        int flags = ComposerUtils.updateChangedFlags(1);
        WishlistScreens.WishListProductItem(item, selected, highlighted, onPrimaryAction, onDeleteClick, onItemClick,
                onCheckboxClick, onAddToCartClick, modifier, composer, flags);
        return Unit.INSTANCE;
    }
}
