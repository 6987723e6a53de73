/*
 * Holds the new phone number prefix in a ComponentBase subclass, with no behaviour of its own.
 */
package app.ui.donation

class PhoneNumberPrefixChanged(
    val phoneNumberPrefix: String,
) : ComponentBase()
