/*
 * Carries a new account holder name as a claim bank event.
 */
package claim

data class AccountHolderChange(
    val accountHolder: String,
) : ClaimBankEvent
