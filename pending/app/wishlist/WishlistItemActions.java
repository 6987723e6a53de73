/*
 * Turns one wish-list item into a click handler: when invoked it wraps the item's wishListItem in
 * an event chosen by variant and passes that event to the captured onAction callback. Variant 0
 * makes a delete event, 1 an item click, 2 a checkbox toggle, and any other value an add-to-cart
 * event.
 */
package app.wishlist;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class WishlistItemActions implements Function0 {
    public final int variant;
    public final Function1 onAction;
    public final WishlistItemUiModel item;

    public WishlistItemActions(Function1 onAction, WishlistItemUiModel item, int variant) {
        this.variant = variant;
        this.onAction = onAction;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                {
                    // A new event object is built on every call; the result of onAction is ignored
                    // and Unit is returned.
                    ItemDeleteClicked event = new ItemDeleteClicked(item.wishListItem);
                    onAction.invoke(event);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    ItemClicked event = new ItemClicked(item.wishListItem);
                    onAction.invoke(event);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    ItemCheckboxToggled event = new ItemCheckboxToggled(item.wishListItem);
                    onAction.invoke(event);
                    return Unit.INSTANCE;
                }
            default:
                {
                    ItemAddToCartClicked event = new ItemAddToCartClicked(item.wishListItem);
                    onAction.invoke(event);
                    return Unit.INSTANCE;
                }
        }
    }
}
