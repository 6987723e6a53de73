package app.registration;

import com.renneno.ecommerce.ui.modules.auth.registration.RegistrationFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.ui5.RegistrationScreenKt;
import r5.n_2;
import theme.AppScaffold;
import z5.f_2;

public final class RegistrationContentLambda implements Function2 {
    public final int mode;
    public final RegistrationFragment fragment;

    public RegistrationContentLambda(RegistrationFragment registrationFragment, int i) {
        this.mode = i;
        this.fragment = registrationFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Mode 0 wraps the screen in AppScaffold, passing a mode 1 instance as its content; any
        // other mode draws the registration screen itself.
        switch (this.mode) {
            case 0:
                n_2 composer = (n_2) obj;
                int intValue = ((Integer) obj2).intValue();
                RegistrationFragment registrationFragment = this.fragment;
                int i = RegistrationFragment.INITIAL_CODE;
                // Bit 0 and bits 0-1 of the changed flags decide whether to draw; when bits 0-1
                // equal 2 and nothing changed, the group is skipped via R().
                if (composer.O(intValue & 1, (intValue & 3) != 2)) {
                    AppScaffold.Content(f_2.c(304892260, new RegistrationContentLambda(registrationFragment, 1), composer), composer, 6);
                } else {
                    composer.R();
                }
                return Unit.INSTANCE;
            default:
                n_2 composer2 = (n_2) obj;
                int intValue2 = ((Integer) obj2).intValue();
                int i2 = RegistrationFragment.INITIAL_CODE;
                if (composer2.O(intValue2 & 1, (intValue2 & 3) != 2)) {
                    RegistrationScreenKt.RegistrationScreen(this.fragment.getViewModel(), composer2, 0);
                } else {
                    composer2.R();
                }
                return Unit.INSTANCE;
        }
    }
}
