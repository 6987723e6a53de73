/*
 * Form event that carries the repeated new password as typed.
 */
package app.account.profile

data class NewPasswordRepeatChange(val password: String) :
    PasswordChange
