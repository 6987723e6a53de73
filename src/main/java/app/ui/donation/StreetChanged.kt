/*
 * Holds the new street text in a ComponentBase subclass, with no behaviour of its own.
 */
package app.ui.donation

class StreetChanged(val street: String) : ComponentBase()
