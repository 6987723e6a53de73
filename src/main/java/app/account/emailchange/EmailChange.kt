/*
 * Holds the new email address as a ComponentBuilder value.
 */
package app.account.emailchange

data class EmailChange(
    val email: String
) : ComponentBuilder
