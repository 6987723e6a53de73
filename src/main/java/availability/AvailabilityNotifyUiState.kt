/*
 * Immutable snapshot of the notify form that the view model replaces via copy on each change;
 * emailError holds a string resource id, or null when no error is shown.
 */
package availability

import androidx.annotation.StringRes
import com.renneno.ecommerce.data.api.models.Product
import com.renneno.ecommerce.data.api.models.ProductVariant

data class AvailabilityNotifyUiState(
    val isLoading: Boolean,
    val isGuest: Boolean,
    val email: String,
    @param:StringRes val emailError: Int?,
    val isRegulationsChecked: Boolean,
    val product: Product,
    val productVariant: ProductVariant?,
    val showSizeChooser: Boolean,
    val isContinueButtonEnabled: Boolean,
)
