/*
 * Holds the new email text; as a data class it compares by value.
 */
package app.ui.donation

data class EmailChanged(val email: String) : ComponentBase()
