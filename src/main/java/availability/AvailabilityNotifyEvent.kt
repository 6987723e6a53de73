package availability

// The Compose notify form's events (declared nowhere; written from AvailabilityNotifyScreen, which sends them, with
// EmailChanged and OnRegulationLinkClicked beside them). SimilarProductsClicked is the availability screen's, which
// this form sends too.

/** What the notify form hands its view model's onEvent. */
sealed interface AvailabilityNotifyEvent

/** The regulations' checkbox was tapped: ticks or unticks it. */
object RegulationsClicked : AvailabilityNotifyEvent

/** The save button: send the request for the product, size and e-mail. */
object SaveClicked : AvailabilityNotifyEvent
