package welbenix.benefits;

import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel;

import dagger.hilt.android.lifecycle.HiltViewModel;

import javax.inject.Inject;

/**
 * Hilt creates this view model through the fragment's default factory; it takes no dependencies.
 */
@HiltViewModel
public final class WelbeNixBenefitsViewModel extends BaseViewModel {

    @Inject
    public WelbeNixBenefitsViewModel() {
    }

    // The screen's two exits (declared nowhere, written from the screen's references): back where it was opened from, and
    // to the login.
    public final void navigateToSource() {
        navigateBack();
    }

    public final void navigateToLogin() {
        postCommand(new app.navigation7.ActionGlobalToLogin());
    }
}
