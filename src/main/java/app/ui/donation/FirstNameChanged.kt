/*
 * Holds the new first name in a ComponentBase subclass, with no behaviour of its own.
 */
package app.ui.donation

class FirstNameChanged(val firstName: String) : ComponentBase()
