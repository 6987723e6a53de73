package app.parcel.lists

/**
 * Manufacturer and model of a device.
 */
data class DeviceInfo(val manufacturer: String, val model: String)
