package push

/** A visible ("loud") push as analytics reports it: the sendout (notification) name. */
data class LoudPushData(val sendoutName: String?)
