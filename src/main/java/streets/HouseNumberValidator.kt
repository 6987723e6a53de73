package streets

/** Whether a street line holds a house number (declared nowhere; written from the address form's call): a digit in it. */
class HouseNumberValidator {
    fun hasHouseNumber(street: String, countryCode: String?): Boolean = street.any { it.isDigit() }
}
