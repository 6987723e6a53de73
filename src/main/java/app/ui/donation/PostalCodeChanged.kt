/*
 * Holds the new postal code in a ComponentBase subclass, with no behaviour of its own.
 */
package app.ui.donation

class PostalCodeChanged(val postalCode: String) : ComponentBase()
