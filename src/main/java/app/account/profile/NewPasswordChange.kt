/*
 * Form event that carries the new password as typed.
 */
package app.account.profile

data class NewPasswordChange(val password: String) : PasswordChange
