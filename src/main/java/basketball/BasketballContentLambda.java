/*
 * A composable content lambda for the basketball main fragment, with two bodies chosen by mode.
 * Mode 0 places a new mode-1 instance of this same class, remembered under a fixed key, inside
 * AppScaffold.Scaffold. Mode 1, and any other mode, renders BasketballMainScreen with the
 * fragment's view model. Each body calls composer.skipToGroupEnd instead of emitting content
 * whenever composer.shouldExecute returns false.
 */
package basketball;

import theme.AppScaffold;
import com.renneno.ecommerce.ui.modules.basketball.BasketballMainFragment;
import com.renneno.ecommerce.ui.modules.basketball.BasketballMainScreenKt;
import com.renneno.ecommerce.ui.modules.basketball.BasketballMainViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import app.compose.ComposeCompiled;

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
        // This starts false and is updated only in the mode 0 branch.
        boolean shouldRun = false;
        BasketballMainFragment fragment = this.fragment;
        Composer composer = (Composer) composable;
        int changed = (Integer) changedFlags;

        Unit result;
        switch (mode) {
            case 0: {
                int index = BasketballMainFragment.DEFAULT_INDEX;
                // A low two-bit pattern of exactly 2 means nothing changed; only then may
                // composer.shouldExecute let the body be skipped.
                if ((changed & 3) != 2) {
                    shouldRun = true;
                }

                if (composer.shouldExecute(shouldRun, changed & 1)) {
                    // Wraps the screen content (mode 1) in the app scaffold
                    AppScaffold.Scaffold(ComposeCompiled.rememberLambda(-438534044, new BasketballContentLambda(fragment, 1), composer), composer, 6);
                } else {
                    // Skipped path: composer.skipToGroupEnd is called instead of emitting content.
                    composer.skipToGroupEnd();
                }

                result = Unit.INSTANCE;
                break;
            }
            default: {
                int index = BasketballMainFragment.DEFAULT_INDEX;
                // The same skip rule as mode 0, written inline. For changed 2 (binary 10) this
                // passes false and the body may be skipped, while changed 0, 1 or 3 forces it to
                // run.
                if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    composer.skipToGroupEnd();
                } else {
                    // The view model is fetched from the fragment each time this body runs, not
                    // captured when the lambda is built.
                    BasketballMainViewModel viewModel = fragment.getViewModel();
                    BasketballMainScreenKt.BasketballMainScreen(viewModel, composer, 0);
                }

                result = Unit.INSTANCE;
                break;
            }
        }

        return result;
    }
}
