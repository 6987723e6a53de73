package shared

/** A bank account picked on the returns bank step (declared nowhere; written from the step's call): its number. */
data class BankSelection(val bankAccountNumber: String)
