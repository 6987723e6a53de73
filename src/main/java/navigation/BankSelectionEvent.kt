package navigation

/** The payment step's call for the bank list (declared nowhere; written from its sender); [forceSelection] asks even with a bank chosen. */
data class BankSelectionEvent(val forceSelection: Boolean)
