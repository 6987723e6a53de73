package donationboxes

/** The account version's boxes' events (declared nowhere; written from its handler). */
data class QuantityChanged(val quantity: String) : DonationBoxesEvent

object RegulationClicked : DonationBoxesEvent

object BackClicked : DonationBoxesEvent

object SubmitClicked : DonationBoxesEvent

object FindParcelLockerClicked : DonationBoxesEvent
