package app.registration;

import com.renneno.ecommerce.ui.modules.registration.RegistrationFragment;

/** The registration screen's injector: FragmentComponent (HiltRegistrationFragment injects through it). */
public interface RegistrationFragment_GeneratedInjector {
    void injectRegistrationFragment(RegistrationFragment fragment);
}
