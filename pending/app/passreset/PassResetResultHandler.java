package app.passreset;

import com.renneno.ecommerce.ui.modules.passresetform.PassResetFormFragment;

import app.core.MessageDialogState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.dispatch4.n_2;

import messages.SnackbarFactory;

import oa.y_2;

import pl.com.renneno.ecommerce.R;

import q70.v_2;

import app.util2.DimensionUtils;

/**
 * Two result callbacks of the form fragment, chosen by index.
 */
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
                    // The Boolean value is not read; any emission applies dimensions.
                    Boolean bool = (Boolean) obj;
                    v_2[] kPropertyArr = PassResetFormFragment.$$delegatedProperties;
                    // The fragment may be detached, in which case i() gives null and nothing is
                    // applied.
                    y_2 activity = passResetFormFragment.i();
                    if (activity != null) {
                        DimensionUtils.applyDimensions(activity);
                    }
                    return Unit.INSTANCE;
                }

            default:
                {
                    // Success signal: shows the reset-success message and stores the snackbar in
                    // the fragment's first delegated property.
                    Unit it = (Unit) obj;
                    v_2[] kPropertyArr = PassResetFormFragment.$$delegatedProperties;
                    n_2 snackbar = SnackbarFactory.showSnackbar(passResetFormFragment,
                            new MessageDialogState(null, R.string.pass_reset_succes, R.string.general_ok, null, 25));
                    // Keeps the snackbar reference so it can be handled with the fragment's
                    // lifecycle.
                    passResetFormFragment.withSnackbar.setValue(passResetFormFragment, PassResetFormFragment.$$delegatedProperties[0], snackbar);
                    return Unit.INSTANCE;
                }
        }
    }

    public PassResetResultHandler(PassResetFormFragment passResetFormFragment, int i) {
        this.index = i;
        this.fragment = passResetFormFragment;
    }
}
