/*
 * Flow collector that shows a snackbar on the account fragment's view each time a Unit arrives,
 * with the message and action picked by the index set at construction. Index 0 confirms a loyalty
 * program rejoin with an OK action, 1 warns that calendar notifications are disabled, and any
 * other index confirms a calendar reminder; each snackbar gets the matching shared
 * DismissListener.
 */
package account.nav;

import android.view.View;

import kotlin.coroutines.Continuation;

import com.google.android.material.snackbar.Snackbar;

import kotlinx.coroutines.flow.FlowCollector;


import com.renneno.ecommerce.ui.modules.account.AccountFragment;

import kotlin.Unit;

import pl.com.renneno.ecommerce.R;

public final class SnackbarCallback implements FlowCollector<Unit> {
    public final int index;
    public final AccountFragment fragment;

    public SnackbarCallback(AccountFragment accountFragment, int n) {
        this.index = n;
        this.fragment = accountFragment;
    }

    @Override
    public final Object emit(Unit value, Continuation<? super Unit> continuation) {
        Object object = value;
        View view;
        // requireView throws IllegalStateException if an emission arrives while the fragment has
        // no view, so collection has to be tied to the view's lifetime.
        switch (this.index) {
            default: {
                Unit unit = (Unit)object;
                view = this.fragment.requireView();
                // The 0 is the duration argument (Snackbar.LENGTH_LONG).
                object = Snackbar.make(view, R.string.account_calendar_remind_me_success, 0);
                ((Snackbar)object).setAction(R.string.nps_survey_success_action, DismissListener.ACTION);
                ((Snackbar)object).show();
                return Unit.INSTANCE;
            }
            case 1: {
                object = (Unit)object;
                view = this.fragment.requireView();
                object = Snackbar.make(view, R.string.account_calendar_notifications_disabled_warning, 0);
                ((Snackbar)object).setAction(R.string.general_ok, DismissListener.DISMISS);
                ((Snackbar)object).show();
                return Unit.INSTANCE;
            }
            // Case 0 has no body and falls through to the code after the switch.
            case 0: 
        }
        object = (Unit)object;
        view = this.fragment.requireView();
        object = Snackbar.make(view, R.string.loyalty_program_level_card_rejoin_success, 0);
        ((Snackbar)object).setAction(R.string.general_ok, DismissListener.OK);
        ((Snackbar)object).show();
        return Unit.INSTANCE;
    }
}
