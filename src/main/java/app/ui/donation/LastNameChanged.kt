/*
 * Holds the new last name in a ComponentBase subclass, with no behaviour of its own.
 */
package app.ui.donation

class LastNameChanged(val lastName: String) : ComponentBase()
