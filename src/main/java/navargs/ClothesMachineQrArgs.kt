package navargs

/** The clothes machine QR's arguments, read by its view model from the saved state: the machine, the bar's elevation and the nav bar. */
data class ClothesMachineQrArgs(val machineId: Int, val elevatedToolbar: Boolean = true, val showNavBar: Boolean = true)
