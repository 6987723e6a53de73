/*
 * Form event that carries the current password as typed.
 */
package app.account.profile

data class CurrentPasswordChange(val password: String) : PasswordChange
