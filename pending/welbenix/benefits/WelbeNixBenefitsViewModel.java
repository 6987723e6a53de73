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
}
