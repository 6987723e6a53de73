package productdialogs

import android.os.Bundle
import androidx.navigation.NavArgs
import com.renneno.ecommerce.data.api.models.DeliveryDelay

/** The delivery-delay sheet's argument (declared nowhere in the first commit; written from the sheet, which binds data). */
data class ProductDeliveryDelayBottomDialogArgs(val data: DeliveryDelay) : NavArgs {
    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): ProductDeliveryDelayBottomDialogArgs =
            ProductDeliveryDelayBottomDialogArgs(requireNotNull(bundle.getSerializable("data") as DeliveryDelay?) { "data is required" })
    }
}
