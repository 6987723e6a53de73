/*
 * Renders one account menu row for an IconButtonItem in two steps. invoke(composer, changedFlags)
 * with kind 0 wraps a nested ModelLambda of kind 1 with f_2.c and passes it to e_2.a. Any other
 * kind turns the item's container into link info with AccountMenuKt.toLinkInfo, obtains a click
 * callback, and calls AccountMenuKt.MenuItemRow. Both branches run only when O accepts the flag
 * bits and call R otherwise.
 */
package app.ui;

import app.actions.ActionHandlerLambda;
import app.ui.pagecontainer.IconButtonItem;

import theme.e_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import r5.k_2;
import r5.n_2;
import z5.f_2;

public final class ModelLambda
implements Function2 {
    // 0 wraps the menu row content, any other value renders the row itself.
    public final int kind;
    /**
     * The same item reference is handed to the nested instance, so the wrapper and the row it
     * renders describe one item.
     */
    public final IconButtonItem item;

    public ModelLambda(IconButtonItem item, int kind) {
        this.kind = kind;
        this.item = item;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        // Unboxed once for both branches, so a null or non-Integer changedFlags throws before
        // either branch runs.
        int changed = (Integer)changedFlags;
        switch (this.kind) {
            case 0: {
                if (((n_2)composer).O(changed & 1, (changed & 3) != 2)) {
                    // Passing kind 1 sends the inner instance to the row-rendering path below
                    // rather than back into this wrapper branch.
                    e_2.a(f_2.c(-148141244, new ModelLambda(this.item, 1), (n_2)composer), (n_2)composer, 6);
                } else {
                    ((n_2)composer).R();
                }
                return Unit.INSTANCE;
            }
        }
        if (((n_2)composer).O(changed & 1, (changed & 3) != 2)) {
            IconButtonItem iconButtonItem = this.item;
            IconButtonUiModel linkInfo = AccountMenuKt.toLinkInfo(iconButtonItem.container);
            // h is checked against the item so a cached callback can be reused. A new
            // ActionHandlerLambda with code 9 is built and given to i0 only when h reports true or
            // the value from L equals k_2.a.
            boolean itemChanged = ((n_2)composer).h(iconButtonItem);
            Object onClick = ((n_2)composer).L();
            if (itemChanged || onClick == k_2.a) {
                onClick = new ActionHandlerLambda(9, iconButtonItem);
                ((n_2)composer).i0(onClick);
            }
            AccountMenuKt.MenuItemRow(linkInfo, (Function0)onClick, (n_2)composer, 0);
        } else {
            ((n_2)composer).R();
        }
        return Unit.INSTANCE;
    }
}
