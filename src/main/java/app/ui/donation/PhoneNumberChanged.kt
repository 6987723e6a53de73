/*
 * Holds the new phone number in a ComponentBase subclass, with no behaviour of its own.
 */
package app.ui.donation

class PhoneNumberChanged(val phoneNumber: String) : ComponentBase()
