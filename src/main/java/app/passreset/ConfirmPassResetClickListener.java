/*
 * Click listener for the confirm password reset dialog that leaves the dialog for the onboarding
 * destination, with the toolbar and forced logout both off.
 */
package app.passreset;

import android.view.View;

import com.renneno.ecommerce.ui.modules.passresetform.ConfirmPassResetFormDialog;

import androidx.navigation.fragment.NavHostFragment;

import app.navigation.NavigateSafeKt;

public final class ConfirmPassResetClickListener implements View.OnClickListener {
    public final int index;
    public final ConfirmPassResetFormDialog dialog;

    @Override
    public final void onClick(View view) {
        // Index 0 and every other index take the same path: find the NavController that hosts the
        // dialog, then call navigateSafe with a new ActionToOnboard and a null third argument.
        switch (index) {
            case 0:
                {
                    int stable = ConfirmPassResetFormDialog.$stable;
                    NavigateSafeKt.navigateSafe(NavHostFragment.findNavController(this.dialog), new ActionToOnboard(), null);
                    return;
                }

            default:
                {
                    int stable = ConfirmPassResetFormDialog.$stable;
                    NavigateSafeKt.navigateSafe(NavHostFragment.findNavController(this.dialog), new ActionToOnboard(), null);
                    return;
                }
        }
    }

    public ConfirmPassResetClickListener(ConfirmPassResetFormDialog confirmPassResetFormDialog, int i) {
        this.index = i;
        this.dialog = confirmPassResetFormDialog;
    }
}
