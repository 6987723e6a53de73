/*
 * Routes login-screen events into LoginViewModel, choosing the behaviour by caseIndex. Cases 0 and
 * 1 pass the typed String to email or password through j. Cases 2 to 4 take a LoginResult, call
 * onLoginSucceeded and then onLoginClick. Cases 5 and above clear emailError or passwordError with
 * null.
 */
package app.nav.actions

import com.renneno.ecommerce.ui.modules.auth.login.LoginViewModel
import kotlin.jvm.functions.Function1

class LoginFieldLambda(
    val viewModel: LoginViewModel,
    val caseIndex: Int
) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?): Unit {
        when (caseIndex) {
            0 -> {
                viewModel.email.j(p1 as String)
                return
            }
            1 -> {
                viewModel.password.j(p1 as String)
                return
            }
            // Only this case saves the email and passes false to onLoginClick; if email.d()
            // returns null, the !! throws before anything is saved.
            2 -> {
                val loginResult = p1 as LoginResult
                val preferences = viewModel.preferences
                val email = viewModel.email.d()!! as String
                // Remember the email used for this login
                val editor = preferences.sharedPreferences.edit()
                editor.putString("saved_email", email)
                // apply does not wait for the disk write, so onLoginSucceeded runs at once.
                editor.apply()
                viewModel.onLoginSucceeded()
                viewModel.onLoginClick(false, loginResult)
                return
            }
            3 -> {
                val loginResult = p1 as LoginResult
                viewModel.onLoginSucceeded()
                viewModel.onLoginClick(true, loginResult)
                return
            }
            4 -> {
                val loginResult = p1 as LoginResult
                viewModel.onLoginSucceeded()
                viewModel.onLoginClick(true, loginResult)
                return
            }
            5 -> {
                viewModel.emailError.j(null)
                return
            }
            else -> {
                viewModel.passwordError.j(null)
                return
            }
        }
    }
}
