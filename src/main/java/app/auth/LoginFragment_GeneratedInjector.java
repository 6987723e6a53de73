package app.auth;

import com.renneno.ecommerce.ui.modules.auth.login.LoginFragment;

/** The login screen's injector: FragmentComponent (HiltLoginFragment injects through it). */
public interface LoginFragment_GeneratedInjector {
    void injectLoginFragment(LoginFragment fragment);
}
