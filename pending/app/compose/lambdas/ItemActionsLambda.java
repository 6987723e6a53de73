/*
 * Defers a composable call on one CalendarEvent2 and its three callbacks behind a Function2 that
 * receives a Composer and an Integer. Variant 0 renders AccountEventsCalendarKt.EventActions, and
 * any other value renders EventListItem. Both get identical arguments.
 */
package app.compose.lambdas;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import com.renneno.ecommerce.ui.modules.account.composables.AccountEventsCalendarKt;

import runtime.Composer;
import runtime.ComposerUtils;

public final class ItemActionsLambda implements Function2 {
    public final int variant;
    public final CalendarEvent2 item;
    public final Function0 onEdit;
    public final Function0 onDelete;
    public final Function0 onView;

    /**
     * The fifth int is not stored; only the sixth selects the variant.
     */
    public ItemActionsLambda(CalendarEvent2 calendarEvent2, Function0 function0, Function0 function02, Function0 function03, int i, int i2) {
        this.variant = i2;
        this.item = calendarEvent2;
        this.onEdit = function0;
        this.onDelete = function02;
        this.onView = function03;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The Composer cast and the Integer check happen inside each branch, so they run for every
        // variant.
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Both branches pass the fixed flag value 1 rather than flags supplied by the
                // caller.
                int updateChangedFlags = ComposerUtils.updateChangedFlags(1);
                AccountEventsCalendarKt.EventActions(this.item, this.onEdit, this.onDelete, this.onView, composer, updateChangedFlags);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int updateChangedFlags2 = ComposerUtils.updateChangedFlags(1);
                AccountEventsCalendarKt.EventListItem(this.item, this.onEdit, this.onDelete, this.onView, composer2, updateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}
