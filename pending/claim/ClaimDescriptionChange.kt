/*
 * Carries an edited claim description text as a claim bank event.
 */
package claim

data class ClaimDescriptionChange(
    val description: String,
) : ClaimBankEvent
