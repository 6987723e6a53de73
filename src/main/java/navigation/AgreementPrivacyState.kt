package navigation

/** Where the Rx registration agreement stands once the agreement is given (declared nowhere; written from its view model). */
data class AgreementPrivacyState(val customerId: Int, val isGenderSelected: Boolean, val isDataFilled: Boolean)
