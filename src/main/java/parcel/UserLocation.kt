package parcel

/** The user's last known position; both null when no location is known. */
data class UserLocation(val latitude: Double?, val longitude: Double?)
