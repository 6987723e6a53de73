package basketball;

import theme.AppScaffold;
import com.renneno.ecommerce.ui.modules.basketball.BasketballMainFragment;
import com.renneno.ecommerce.ui.modules.basketball.BasketballMainScreenKt;
import com.renneno.ecommerce.ui.modules.basketball.BasketballMainViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import r5.n_2;
import z5.f_2;

/**
 * One class serves two bodies, chosen by mode: 0 wraps content in AppScaffold, any other value
 * draws the basketball main screen.
 */
public final class BasketballContentLambda implements Function2 {
    public final int mode;
    public final BasketballMainFragment fragment;

    public BasketballContentLambda(BasketballMainFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object composable, Object changedFlags) {
        int mode = this.mode;
        boolean shouldRun = false;
        BasketballMainFragment fragment = this.fragment;
        n_2 composer = (n_2) composable;
        int changed = (Integer) changedFlags;

        Unit result;
        switch (mode) {
            case 0: {
                int index = BasketballMainFragment.DEFAULT_INDEX;
                // A low two-bit pattern of exactly 2 means nothing changed; only then may
                // composer.O let the body be skipped.
                if ((changed & 3) != 2) {
                    shouldRun = true;
                }

                if (composer.O(changed & 1, shouldRun)) {
                    // Wraps the screen content (mode 1) in the app scaffold
                    AppScaffold.render(f_2.c(-438534044, new BasketballContentLambda(fragment, 1), composer), composer, 6);
                } else {
                    // Skipped path: composer.R is called instead of emitting content.
                    composer.R();
                }

                result = Unit.INSTANCE;
                break;
            }
            default: {
                int index = BasketballMainFragment.DEFAULT_INDEX;
                if (!composer.O(changed & 1, (changed & 3) != 2)) {
                    composer.R();
                } else {
                    // The view model is read from the fragment at composition time, not captured
                    // when the lambda is built.
                    BasketballMainViewModel viewModel = (BasketballMainViewModel) fragment.viewModel.getValue();
                    BasketballMainScreenKt.BasketballMainScreen(viewModel, composer, 0);
                }

                result = Unit.INSTANCE;
                break;
            }
        }

        return result;
    }
}
