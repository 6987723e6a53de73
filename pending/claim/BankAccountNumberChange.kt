/*
 * Carries a newly entered bank account number as a claim bank event.
 */
package claim

data class BankAccountNumberChange(
    val number: String,
) : ClaimBankEvent
