/*
 * RxJava Action that, when run, marks a registration view model's loading state as finished; mode
 * 0 and every other mode perform the same update.
 */
package app.registration;

import com.renneno.ecommerce.ui.modules.auth.registration.LoadingModel;
import com.renneno.ecommerce.ui.modules.auth.registration.RegistrationViewModel;

public final class SetLoginConsentsFalseRunnable implements io.reactivex.rxjava3.functions.Action {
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
                // Sets loadingState to the Finished singleton, whatever value it held before.
                this.viewModel.loadingState.setValue(LoadingModel.Finished.INSTANCE);
                return;
            default:
                this.viewModel.loadingState.setValue(LoadingModel.Finished.INSTANCE);
                return;
        }
    }
}
