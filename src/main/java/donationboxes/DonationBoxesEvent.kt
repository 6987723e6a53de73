package donationboxes

/** What the boxes dialog hands its handler (`DonationBoxesEventHandler`): the typed count (`app.donation.UpdateBoxesNumber`) and its taps. */
interface DonationBoxesEvent

/** The regulation link in the special boxes' note. */
object RegulationClick : DonationBoxesEvent

/** Cancel: the view model's retry, which closes the dialog. */
object RetryClick : DonationBoxesEvent

/** NEXT: on to the address with the count. */
object ContinueClick : DonationBoxesEvent

/** The parcel lockers' link. */
object InpostClick : DonationBoxesEvent
