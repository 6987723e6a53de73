/*
 * Holds a password as a ComponentBuilder value.
 */
package app.account.emailchange

data class PasswordChange(
    val password: String,
) : ComponentBuilder
