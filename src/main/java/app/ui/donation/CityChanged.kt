/*
 * Holds the new city text in a ComponentBase subclass with no behaviour of its own.
 */
package app.ui.donation

class CityChanged(val city: String) : ComponentBase()
