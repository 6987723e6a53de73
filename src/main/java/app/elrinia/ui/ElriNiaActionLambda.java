/*
 * A no-argument callback that sends one event for the captured event item to the view model's
 * onEvent. The kind value picks the event type, and both paths return Unit.
 */
package app.elrinia.ui;

import app.event2.EventItemUiModel;
import com.renneno.ecommerce.ui.modules.elrinia.ElriNiaViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ElriNiaActionLambda implements Function0 {
    public final int kind;
    public final ElriNiaViewModel navigator;
    public final EventItemUiModel action;

    public ElriNiaActionLambda(ElriNiaViewModel navigator, EventItemUiModel action, int kind) {
        this.kind = kind;
        this.navigator = navigator;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        ElriNiaViewModel navigator = this.navigator;
        EventItemUiModel action = this.action;

        Unit result;
        switch (kind) {
            // Kind 0 sends a remind-me event.
            case 0:
                EventRemindMeClick remindMeClick = new EventRemindMeClick(action);
                navigator.onEvent(remindMeClick);
                result = Unit.INSTANCE;
                break;
            // Every other kind, including negative values, sends the save-to-calendar event, so a
            // new event type needs its own case added before default.
            default:
                EventSaveToCalendarClick saveToCalendarClick = new EventSaveToCalendarClick(action);
                navigator.onEvent(saveToCalendarClick);
                result = Unit.INSTANCE;
                break;
        }

        return result;
    }
}
