/*
 * Handles fragment results for the return shipment details screen. Result type 0 reads a
 * LocalDate, and any other type reads a ReturnTimeUiModel, each from the bundle under the result
 * key itself. When a value is found, it is copied into the view model's uiState as the selected
 * date or time, and then updateItems is called.
 */
package app.returns

import android.os.Bundle
import androidx.core.os.BundleCompat as BundleHelper
import com.renneno.ecommerce.ui.modules.account.rma.returns.shippingdetails.ReturnShipmentDetailsFragment
import com.renneno.ecommerce.ui.modules.account.rma.returns.shippingdetails.time.ReturnTimeUiModel
import java.time.LocalDate

/**
 * Fragment result listener: result type 0 delivers the picked return date,
 * any other result type the picked return time.
 */
class ShippingDetailsResultListener(
    val fragment: ReturnShipmentDetailsFragment,
    val resultType: Int,
) : (String, Bundle) -> Unit {

    override fun invoke(key: String, bundle: Bundle) {
        // The type is fixed when the listener is built, so one listener instance only ever handles
        // dates or only ever handles times.
        when (resultType) {
            0 -> {
                val viewModel = fragment.viewModel
                val date = BundleHelper.getSerializable(bundle, key, LocalDate::class.java)
                // A missing value, or one of another type, leaves uiState unchanged, and
                // updateItems is not called.
                if (date != null) {
                    viewModel.uiState = viewModel.uiState.copy(selectedDate = date)
                    viewModel.updateItems()
                }
            }

            else -> {
                val viewModel = fragment.viewModel
                val time = BundleHelper.getParcelable(
                    bundle,
                    key,
                    ReturnTimeUiModel::class.java
                )
                // As with dates, the selected time is set and the list is refreshed only when the
                // bundle holds a time value.
                if (time != null) {
                    viewModel.uiState = viewModel.uiState.copy(selectedTime = time)
                    viewModel.updateItems()
                }
            }
        }
    }
}
