package navigation

/** The privacy policy's link in the join form's agreement was tapped (declared nowhere; written from the third version's join). */
data class ShowPrivacyPolicy(val value: Boolean)
