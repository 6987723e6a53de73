/*
 * Holds the newly chosen voivodeship in a ComponentBase subclass, with no behaviour of its own.
 */
package app.ui.donation

class VoivodeshipChanged(val voivodeship: String) : ComponentBase()
