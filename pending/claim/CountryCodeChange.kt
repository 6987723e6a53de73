/*
 * Carries a newly chosen country code as a claim bank event.
 */
package claim

data class CountryCodeChange(
    val code: String,
) : ClaimBankEvent
