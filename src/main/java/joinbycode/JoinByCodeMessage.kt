package joinbycode

/** The loyalty card dashboard's join-by-code tap (declared nowhere; written from it): nothing in the build follows it. */
data class JoinByCodeMessage(val fromDashboard: Boolean)
