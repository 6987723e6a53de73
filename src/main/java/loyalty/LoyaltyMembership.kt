package loyalty

import app.cart5.AppPreferences

/** Whether the customer is in the loyalty programme (declared nowhere; written from the programme dashboard): their card is saved. */
class LoyaltyMembership(private val preferences: AppPreferences) {
    fun isMember(): Boolean = preferences.getSavedLoyaltyData() != null
}
