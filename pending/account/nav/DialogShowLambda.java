/*
 * Captures a callback, a dialog flag and an integer so that one of five composables, chosen by
 * actionType, can be called again with them when this object is invoked with a Composer and an
 * Integer. All five targets take the same argument shape: flags, callback, composer, dialog flag.
 */
package account.nav;

import com.renneno.ecommerce.ui.modules.account.AccountScreenKt;
import com.renneno.ecommerce.ui.modules.account.orders.WardrobeEmptyStateKt;
import com.renneno.ecommerce.ui.modules.account.prilera.dialog.PrileRaDialogLayoutKt;

import compose.runtime.Composer;
import compose.runtime.ComposerUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import loyalty.LoyaltyMenuItemsKt;
import menu.MenuItemsKt;

public final class DialogShowLambda implements Function2 {
    public final int actionType; // 0 for HelpMenuItem, 1 for WardrobeEmptyState, 2 for PrizeResultSection, 3 for MenuItemsKt.MenuItem, any other value for LoyaltyMenuItemsKt.MenuItem
    public final Function0 onAction;
    public final boolean isDialog;
    /**
     * Its value is ORed with 1 before going through updateChangedFlags, so the lowest bit is
     * always set: 6 becomes 7, and 7 stays 7.
     */
    public final int dialogId;

    public DialogShowLambda(final Function0 onAction_arg, final boolean isDialog_arg, final int dialogId_arg, final int actionType_arg) {
        this.actionType = actionType_arg;
        this.onAction = onAction_arg;
        this.isDialog = isDialog_arg;
        this.dialogId = dialogId_arg;
    }

    /**
     * Sets the same four fields as the other constructor, with the boolean and the callback taken
     * in swapped order so callers can pass them either way.
     */
    public DialogShowLambda(final boolean isDialog_arg, final Function0 onAction_arg, final int dialogId_arg, final int actionType_arg) {
        this.actionType = actionType_arg;
        this.isDialog = isDialog_arg;
        this.onAction = onAction_arg;
        this.dialogId = dialogId_arg;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer) o;
        // The second argument is cast to Integer rather than Number, so any other boxed type such
        // as Long throws ClassCastException.
        final Integer n = (Integer) o2;
        // Each branch passes identical arguments and only the target composable differs. An
        // unlisted actionType such as 9 reaches the default branch.
        switch (this.actionType) {
            case 0:
                n.intValue();
                AccountScreenKt.HelpMenuItem(ComposerUtils.updateChangedFlags(this.dialogId | 0x1), this.onAction, composer, this.isDialog);
                return Unit.INSTANCE;
            case 1:
                n.intValue();
                WardrobeEmptyStateKt.WardrobeEmptyState(ComposerUtils.updateChangedFlags(this.dialogId | 0x1), this.onAction, composer, this.isDialog);
                return Unit.INSTANCE;
            case 2:
                n.intValue();
                PrileRaDialogLayoutKt.PrizeResultSection(ComposerUtils.updateChangedFlags(this.dialogId | 0x1), this.onAction, composer, this.isDialog);
                return Unit.INSTANCE;
            case 3:
                n.intValue();
                MenuItemsKt.MenuItem(ComposerUtils.updateChangedFlags(this.dialogId | 0x1), this.onAction, composer, this.isDialog);
                return Unit.INSTANCE;
            default:
                n.intValue();
                LoyaltyMenuItemsKt.MenuItem(ComposerUtils.updateChangedFlags(this.dialogId | 0x1), this.onAction, composer, this.isDialog);
                return Unit.INSTANCE;
        }
    }
}
