/*
 * Reacts to a dispatched event by asking the dashboard fragment's view model to emit its
 * skip-to-card signal.
 */
package app.navigation4;

import app.dispatch4.Event;
import app.dispatch4.EventHandler;
import app.dispatch4.Snackbar;

import com.renneno.ecommerce.ui.modules.dashboard.DashboardFragment;
import com.renneno.ecommerce.ui.modules.dashboard.DashboardViewModel;

public final class DashboardEventHandler2 extends EventHandler {
    public final DashboardFragment fragment;

    public DashboardEventHandler2(DashboardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onEvent(Event event) {
        // The cast throws ClassCastException for any event that is not a Snackbar. This handler
        // therefore only works for that event type.
        Snackbar snackbar = (Snackbar)event;
        DashboardViewModel vm = fragment.getViewModel();
        vm.emitSkipToCard();
    }
}
