package app.ui

/** Phone number container: the number the page shows, taken from the container's content. */
data class PhoneNumberUiModel(val phoneNumber: String)
