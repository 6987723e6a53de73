/*
 * Zero-argument callback for two event list item actions: each call passes scope and a new step
 * built from state to a0.m, choosing the EventListItem $2$1 step or the $2$2 step by variant.
 */
package com.renneno.ecommerce.ui.modules.account.composables;

import ia0.a0;
import ia0.z_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.ui.model.u_2;

public final class EventListItemClickAction implements Function0 {

    // Selects which of the two item actions gets launched.
    public final int variant;

    public final z_2 scope;

    public final u_2 state;

    /**
     * The constructor takes variant last; any int is accepted.
     */
    public EventListItemClickAction(z_2 scope, u_2 state, int variant) {
        this.variant = variant;
        this.scope = scope;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                a0.m(this.scope, null, null, new AccountEventsCalendarKt$EventListItem$2$1$1$1$1(this.state, null), 3);
                return Unit.INSTANCE;
            // Every value other than 0, negatives included, takes this branch.
            default:
                a0.m(this.scope, null, null, new AccountEventsCalendarKt$EventListItem$2$2$1$1$1(this.state, null), 3);
                return Unit.INSTANCE;
        }
    }
}
