/*
 * Renders the registration fragment's UI in two nested composable steps. Mode 0 draws the app
 * scaffold and gives it a remembered mode 1 lambda for the same fragment. Mode 1 draws the
 * registration screen from the fragment's view model.
 */
package app.registration;

import com.renneno.ecommerce.ui.modules.auth.registration.RegistrationFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.ui5.RegistrationScreenKt;
import androidx.compose.runtime.Composer;
import app.compose.ComposeCompiled;
import theme.AppScaffold;

public final class RegistrationContentLambda implements Function2 {
    public final int mode;
    public final RegistrationFragment fragment;

    public RegistrationContentLambda(RegistrationFragment registrationFragment, int i) {
        this.mode = i;
        this.fragment = registrationFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                RegistrationFragment registrationFragment = this.fragment;
                int i = RegistrationFragment.$stable;
                // (intValue & 3) != 2 is false only when the low two bits equal 2, as for flags 2
                // or 6, which leaves skipping to the composer; flags 3 force execution. When the
                // body is skipped, skipToGroupEnd keeps the composer's groups in step.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    AppScaffold.Scaffold(ComposeCompiled.rememberLambda(304892260, new RegistrationContentLambda(registrationFragment, 1), composer), composer, 6);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                int i2 = RegistrationFragment.$stable;
                if (composer2.shouldExecute((intValue2 & 3) != 2, intValue2 & 1)) {
                    // The view model is read from the fragment each time this runs; the lambda
                    // does not store it.
                    RegistrationScreenKt.RegistrationScreen(this.fragment.getViewModel(), composer2, 0);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
