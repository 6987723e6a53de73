package app.push

/**
 * The consent side of an analytics tracker (FirebaseTracker): applies the user's ad-user-data and
 * ad-personalization answers, and logs them as consent events.
 */
interface AnalyticsTracker {
    fun logConsentEvents(adUserData: Boolean, adPersonalization: Boolean)

    fun setConsentStatus(adUserData: Boolean, adPersonalization: Boolean)
}
