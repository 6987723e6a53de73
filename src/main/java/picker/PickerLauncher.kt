package picker

/**
 * A screen's registration for the points picker's answer (declared nowhere; written from the Packeta points screen,
 * its one caller): [unregister] ends it with the screen's view.
 */
class PickerLauncher(private val onUnregister: (PickerLauncher) -> Unit) {
    fun unregister() = onUnregister(this)
}
