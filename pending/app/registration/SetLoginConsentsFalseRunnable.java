package app.registration;

import com.renneno.ecommerce.ui.modules.auth.registration.RegistrationViewModel;

/**
 * Clears the view model's loading flag; both modes do the same thing.
 */
public final class SetLoginConsentsFalseRunnable implements d60.a_2 {
    public final int mode;
    public final RegistrationViewModel viewModel;

    public SetLoginConsentsFalseRunnable(RegistrationViewModel registrationViewModel, int i) {
        this.mode = i;
        this.viewModel = registrationViewModel;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                this.viewModel.loadingState.j(Boolean.FALSE);
                return;
            default:
                this.viewModel.loadingState.j(Boolean.FALSE);
                return;
        }
    }
}
