/*
 * Collects Unit signals from a flow and shows a snackbar on the fragment's view for each one. Mode
 * 0 shows the "added" message, while every other mode shows the "removed" message with an undo
 * action handled by a BrileMexClickListener bound to the same fragment.
 */
package app.account.brilemex;

import android.view.View;

import com.renneno.ecommerce.ui.modules.account.personalization.brilemex.BrileMexClickListener;
import com.renneno.ecommerce.ui.modules.account.personalization.brilemex.BrileMexFragment;

import kotlin.coroutines.Continuation;

import com.google.android.material.snackbar.Snackbar;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.Unit;

import pl.com.renneno.ecommerce.R;

import app.ui.MiscHelpers;

public final class FavShowroomMessageCollector implements FlowCollector<Object> {

    public final int mode;
    public final BrileMexFragment fragment;

    public FavShowroomMessageCollector(BrileMexFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final Object emit(Object obj, Continuation frame) {
        switch (this.mode) {
            case 0: {
                // The cast requires each emitted value to be Unit, and any other value throws
                // ClassCastException.
                Unit unit = (Unit) obj;
                // requireView throws when the fragment has no view, so emissions must arrive only
                // while the view exists.
                View anchorView = this.fragment.requireView();
                // Duration 0 is Snackbar.LENGTH_LONG.
                Snackbar.make(anchorView, anchorView.getResources().getText(R.string.fav_showroom_search_added), 0).show();
                return Unit.INSTANCE;
            }
            default: {
                Unit unit = (Unit) obj;
                View anchorView = this.fragment.requireView();
                // The same view is passed for both view arguments of the helper.
                Snackbar snackbar = MiscHelpers.createSnackbarMessage(R.string.fav_showroom_search_removed, 0, anchorView, anchorView);
                snackbar.setAction(R.string.fav_showroom_search_undo, new BrileMexClickListener(this.fragment));
                snackbar.show();
                return Unit.INSTANCE;
            }
        }
    }
}
