package events

/** The notification dialog's one-off events. */
object NotificationEvents {

    /** The dialog was answered: its flag is stored and the welcome screen queues it no more. */
    object Shown

    fun shown(): Shown = Shown
}
