/*
 * Runnable that calls updateLoadingCount(false) on the held login view model when it runs. Every
 * switchCase value makes that same call, including values outside 0 and 1.
 */
package app.nav.actions;

import com.renneno.ecommerce.ui.modules.auth.login.LoginViewModel;

import d60.a_2;

public final class LoginFragmentRunnable implements a_2 {

    /**
     * Set once in the constructor; no value changes which call run makes.
     */
    public final int switchCase;

    public final LoginViewModel loginFragment;

    public LoginFragmentRunnable(LoginViewModel loginViewModel, int i) {
        this.loginFragment = loginViewModel;
        this.switchCase = i;
    }

    @Override
    public final void run() {
        switch (this.switchCase) {
            case 0:
                this.loginFragment.updateLoadingCount(false);
                return;
            case 1:
                this.loginFragment.updateLoadingCount(false);
                return;
            default:
                this.loginFragment.updateLoadingCount(false);
                return;
        }
    }
}
