package app.passreset;

import com.renneno.ecommerce.ui.modules.passresetform.PassResetFormFragment;
import com.renneno.ecommerce.ui.modules.passresetform.PassResetFormKt;
import com.renneno.ecommerce.ui.modules.passresetform.PassResetFormViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import q70.v_2;

import r5.n_2;

import theme.AppTheme;

import z5.f_2;

/**
 * Composable lambdas for the form: index 0 wraps the screen in the theme, index 1 draws the screen
 * itself.
 */
public final class PassResetFormComposable implements Function2 {
    public final int index;
    public final PassResetFormFragment fragment;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i2 = this.index;
        PassResetFormFragment passResetFormFragment = this.fragment;
        n_2 composer2 = (n_2) obj;
        int intValue = (Integer) obj2;
        switch (i2) {
            case 0:
                {
                    v_2[] kPropertyArr = PassResetFormFragment.$$delegatedProperties;
                    // Low bits of the changed mask: bit 1 forces, and (mask & 3) == 2 means
                    // unchanged, so the body is skipped and the composer told to skip.
                    if (composer2.O(intValue & 1, (intValue & 3) != 2 ? true : false)) {
                        // Nests a stable lambda for index 1 under a fixed key so recomposition
                        // reuses it.
                        AppTheme.ThemedContent(f_2.c(754837814, new PassResetFormComposable(passResetFormFragment, 1), composer2), composer2, 6);
                    } else {
                        composer2.R();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    v_2[] kPropertyArr = PassResetFormFragment.$$delegatedProperties;
                    if (composer2.O(intValue & 1, (intValue & 3) != 2)) {
                        // The view model comes from the fragment's lazy delegate, so it is created
                        // on first composition.
                        PassResetFormKt.PassResetFormScreen((PassResetFormViewModel) passResetFormFragment.viewModel$delegate.getValue(),
                                composer2, 0);
                    } else {
                        composer2.R();
                    }
                    return Unit.INSTANCE;
                }
        }
    }

    public PassResetFormComposable(PassResetFormFragment passResetFormFragment, int i) {
        this.index = i;
        this.fragment = passResetFormFragment;
    }
}
