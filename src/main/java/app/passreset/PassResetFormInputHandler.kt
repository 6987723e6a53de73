/*
 * Uses the index to pick one of several string callbacks: 0–2 store the text into email, password
 * or repeatPassword, 3 tests whether it contains any of appInfo.specialCharacters, and 4, 5 or any
 * other value clear the matching error.
 */
package app.passreset

import com.renneno.ecommerce.ui.modules.passresetform.PassResetFormViewModel

class PassResetFormInputHandler(val form: PassResetFormViewModel, val index: Int) : Function1<String, Any?> {

  override fun invoke(i: String): Any {
    return when(index) {
      0 -> form.email.setValue(i)
      1 -> form.password.setValue(i)
      2 -> form.repeatPassword.setValue(i)
      3 -> form.appInfo.specialCharacters.any { i.contains(it) }
      4 -> form.emailError.setValue(null)
      5 -> form.passwordError.setValue(null)
      else -> form.repeatPasswordError.setValue(null)
    }
  }
}
