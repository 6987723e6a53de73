package brilemex

/** The favourite showroom screen's events (written from BrileMexEventHandler, which handles them). */
interface BrileMexEvent

/** The screen's back buttons: leave the screen. */
object RetryClicked : BrileMexEvent

/** Open the showroom search. */
object SearchClicked : BrileMexEvent
