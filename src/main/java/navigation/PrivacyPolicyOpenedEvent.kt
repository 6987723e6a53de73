package navigation

/** The privacy policy's link was tapped (declared nowhere; written from the programme's join of another version). */
class PrivacyPolicyOpenedEvent
