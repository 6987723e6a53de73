/*
 * Turns a CalendarEvent2 and a callback into a no-argument action. Variant 0 hands the callback
 * the event itself, and other variants hand it the event's campaign id.
 */
package app.compose.lambdas;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ItemNoteAction implements Function0 {
    public final int variant;
    public final Function1 onSelect;
    public final CalendarEvent2 item;

    public ItemNoteAction(Function1 function1, CalendarEvent2 calendarEvent2, int i) {
        this.variant = i;
        this.onSelect = function1;
        this.item = calendarEvent2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.onSelect.invoke(this.item);
                return Unit.INSTANCE;
            default:
                // A null campaign id is replaced by an empty string, so this branch never passes
                // null to the callback.
                String str = this.item.campaignId;
                if (str == null) {
                    str = "";
                }
                this.onSelect.invoke(str);
                return Unit.INSTANCE;
        }
    }
}
