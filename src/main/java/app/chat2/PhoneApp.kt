/*
 * An AppAction variant carrying one phone number, compared by value.
 */
package app.chat2

data class PhoneApp(val phoneNumber: String) : AppAction()
