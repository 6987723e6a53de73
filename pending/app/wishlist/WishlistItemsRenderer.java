/*
 * Renders one cell of the wish-list grid for a given index: it looks the item up in the captured
 * list, works out whether it is selected and highlighted, and hands it with five remembered click
 * handlers to WishListProductItem. Selection tests the item's id against the captured id set; only
 * index 0 can be highlighted, and only when selectFirstItem is true. The handlers are cached in
 * composer slots and rebuilt only when their inputs change, so recomposition keeps the same
 * handler objects.
 */
package app.wishlist;

import actions.WishlistScreenContent2;

import com.renneno.ecommerce.ui.modules.wishlist.WishlistScreens;

import composefunctions.ComposeFunction4;

import corners.CornerSpec;

import grid.ItemScope;

import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import modifiers.ModifierFactory;
import modifiers.SizeModifiers;

import runtime.Composer;
import runtime.ComposerEmpty;
import runtime.ComposerEmptyKey;

import transform.ModifierTransformer;

import ui.Modifier;
import ui.ModifierCompanion;

public final class WishlistItemsRenderer implements ComposeFunction4 {
    public final List $items;
    public final Set $selectedItems;
    public final boolean $selectFirstItem;
    public final Function1 $onItemClick;

    public WishlistItemsRenderer(List list, Set set, boolean z, Function1 function1) {
        this.$items = list;
        this.$selectedItems = set;
        this.$selectFirstItem = z;
        this.$onItemClick = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        ItemScope scope = (ItemScope) obj;
        int i = ((Number) obj2).intValue();
        Composer composer = (Composer) obj3;
        int i2 = ((Number) obj4).intValue();
        // Merge the changed state of the scope and index arguments into the flags
        int i3;
        // When the caller left the bits under mask 6 clear, the scope's change is recorded as 4 if
        // changed or 2 if not; the index under mask 0x30 is filled the same way with 32 or 16.
        // Example: incoming 0 with both unchanged gives 2 | 16 = 18.
        if ((i2 & 6) == 0) {
            i3 = (composer.changed(scope) ? 4 : 2) | i2;
        } else {
            i3 = i2;
        }
        if ((i2 & 0x30) == 0) {
            i3 |= composer.changedInt(i) ? 32 : 16;
        }
        boolean z = true;
        // The second argument is false only when the masked bits equal 146, that is 0x80, 0x10 and
        // 0x2 set and 0x1 clear; with 18 from the example it is true.
        if (composer.shouldExecute(i3 & 1, (i3 & 0x93) != 146)) {
            // The index must lie within the list, or get throws IndexOutOfBoundsException.
            WishlistItemUiModel wishlistItemUiModel = (WishlistItemUiModel) this.$items.get(i);
            // This group is closed by composer.end(false) below; the skip branch opens none.
            composer.startReplaceGroup(478606387);
            Integer id = wishlistItemUiModel.wishListItem.id;
            boolean contains = this.$selectedItems.contains(id);
            if (!this.$selectFirstItem || i != 0) {
                z = false;
            }
            CornerSpec cornerSpec = new CornerSpec(2, 16);
            Modifier itemModifier = ItemScope.itemModifier(scope,
                    ModifierFactory.padding(
                            SizeModifiers.fillMaxWidth(
                                    ModifierTransformer.transform(ModifierCompanion.INSTANCE, cornerSpec), 1.0F),
                            0.0F, 0.0F, 0.0F, 8, 7));
            Function1 function1 = this.$onItemClick;
            boolean zF0 = composer.changed(function1);
            Object objL = composer.rememberedValue();
            // rememberedValue takes no key, so each of the five blocks below reads the next slot
            // in turn and their order must stay fixed; a slot still holding EMPTY has nothing
            // stored yet.
            ComposerEmptyKey empty = ComposerEmpty.EMPTY;
            if (zF0 || objL == empty) {
                // The primary action depends only on the callback, so only its change is checked.
                objL = new WishlistScreenContent2(14, function1);
                composer.updateRememberedValue(objL);
            }
            Function0 onPrimaryAction = (Function0) objL;
            boolean zF02 = composer.changed(function1) | composer.changed(wishlistItemUiModel);
            Object objL2 = composer.rememberedValue();
            if (zF02 || objL2 == empty) {
                // Variants 0 to 3 give the delete, item-click, checkbox and add-to-cart handlers,
                // passed in that order after the primary action.
                objL2 = new WishlistItemActions(function1, wishlistItemUiModel, 0);
                composer.updateRememberedValue(objL2);
            }
            Function0 onDeleteClick = (Function0) objL2;
            boolean zF03 = composer.changed(function1) | composer.changed(wishlistItemUiModel);
            Object objL3 = composer.rememberedValue();
            if (zF03 || objL3 == empty) {
                objL3 = new WishlistItemActions(function1, wishlistItemUiModel, 1);
                composer.updateRememberedValue(objL3);
            }
            Function0 onItemClick = (Function0) objL3;
            boolean zF04 = composer.changed(function1) | composer.changed(wishlistItemUiModel);
            Object objL4 = composer.rememberedValue();
            if (zF04 || objL4 == empty) {
                objL4 = new WishlistItemActions(function1, wishlistItemUiModel, 2);
                composer.updateRememberedValue(objL4);
            }
            Function0 onCheckboxClick = (Function0) objL4;
            boolean zF05 = composer.changed(function1) | composer.changed(wishlistItemUiModel);
            Object objL5 = composer.rememberedValue();
            if (zF05 || objL5 == empty) {
                objL5 = new WishlistItemActions(function1, wishlistItemUiModel, 3);
                composer.updateRememberedValue(objL5);
            }
            WishlistScreens.WishListProductItem(wishlistItemUiModel, contains, z, onPrimaryAction, onDeleteClick,
                    onItemClick, onCheckboxClick, (Function0) objL5, itemModifier, composer, 0);
            composer.end(false);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
