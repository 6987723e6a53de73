package app.account.contact

import phonecodes.PhoneCode

/**
 * Immutable snapshot of the form; updates go through copy. Each error field holds an Int or null,
 * where null means that field passed; no error exists for orderNumber.
 */
data class ContactUiState(
    val email: String,
    val selectedTopic: String,
    val orderNumber: String,
    val phoneNumber: String,
    val message: String,
    val isTermsAccepted: Boolean,
    val topics: List<String>,
    val isTopicsLoading: Boolean,
    val attachedFiles: List<AttachedFile>,
    val isLoading: Boolean,
    // Never set by callers, so it always stays null
    val submissionResult: Any? = null,
    val selectedPrefix: String,
    val prefixes: List<String>,
    val currentCountryCode: String,

    // Validation Errors
    val emailError: Int?,
    val topicError: Int?,
    val fileError: Int?,
    val messageError: Int?,
    val termsError: Int?,
    val phoneNumberError: Int?,
    // The regions' calling codes, filled once loaded
    val phoneCodes: List<PhoneCode> = emptyList(),
)
