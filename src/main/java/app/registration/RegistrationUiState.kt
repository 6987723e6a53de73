/*
 * Pairs the registration screen's benefits content with its store config; either one may be null.
 */
package app.registration

import com.renneno.ecommerce.data.api.models.BenefitsScreen
import com.renneno.ecommerce.data.api.models.StoreConfig

internal data class RegistrationUiState(
    val benefitsScreen: BenefitsScreen?,
    val storeConfig: StoreConfig?,
)
