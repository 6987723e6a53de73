/*
 * Holds the new building text in a ComponentBase subclass with no behaviour of its own.
 */
package app.ui.donation

class BuildingChanged(val building: String) : ComponentBase()
