package session

import app.cart5.AppPreferences

/** The signed-in customer's session (declared nowhere; written from the programme dashboard): their token, blank for a guest. */
class CustomerSession(private val preferences: AppPreferences) {
    fun token(): String = preferences.getAuthToken()
}
