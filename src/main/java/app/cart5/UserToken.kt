package app.cart5

/** The signed-in customer's token under its other name (blank for a guest). */
fun AppPreferences.getUserToken(): String = getAuthToken()
