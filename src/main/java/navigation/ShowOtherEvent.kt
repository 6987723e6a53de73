package navigation

/** The programme's ad's next button with a stored token (declared nowhere; written from its sender). */
class ShowOtherEvent
