/*
 * One-argument callback for the password reset form fragment, with two behaviours picked by index:
 * 0 hides the soft keyboard, and any other index shows the success snackbar and hands it to the
 * fragment.
 */
package app.passreset;

import com.renneno.ecommerce.ui.modules.passresetform.PassResetFormFragment;


import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import com.google.android.material.snackbar.Snackbar;

import app.ui.MiscHelpers;

import androidx.fragment.app.FragmentActivity;

import pl.com.renneno.ecommerce.R;


import app.util2.DimensionUtilsKt;

public final class PassResetResultHandler implements Function1 {
    public final int index;
    public final PassResetFormFragment fragment;

    @Override
    public final Object invoke(Object obj) {
        int i = this.index;
        PassResetFormFragment passResetFormFragment = this.fragment;
        switch (i) {
            case 0:
                {
                    Boolean bool = (Boolean) obj;
                    FragmentActivity activity = passResetFormFragment.getActivity();
                    // getActivity returns null once the fragment is detached, so the keyboard is
                    // hidden only while an activity exists, whatever Boolean arrives.
                    if (activity != null) {
                        DimensionUtilsKt.hideKeyboard(activity);
                    }
                    return Unit.INSTANCE;
                }

            default:
                {
                    Unit it = (Unit) obj;
                    // requireView throws if the fragment has no view, so this branch works only
                    // while the view exists; the OK action has an empty handler, so tapping it
                    // only dismisses the snackbar.
                    Snackbar snackbar = MiscHelpers.INSTANCE.createSnackbarMessage(R.string.pass_reset_succes, Snackbar.LENGTH_LONG,
                            passResetFormFragment.requireView(), passResetFormFragment.requireView()).setAction(R.string.general_ok, v -> { });
                    snackbar.show();
                    // The snackbar is passed on after show(), so the fragment receives one that is
                    // already on screen.
                    passResetFormFragment.setResetLinkSent(snackbar);
                    return Unit.INSTANCE;
                }
        }
    }

    public PassResetResultHandler(PassResetFormFragment passResetFormFragment, int i) {
        this.index = i;
        this.fragment = passResetFormFragment;
    }
}
