package addressdialog

import app.cart5.AppPreferences
import com.renneno.ecommerce.data.api.models.ShippingAddress

/** In the Ukrainian shop, an order to an address outside Ukraine first shows the non-Ukrainian address notice. */
class CheckShouldShowNonUkrainianAddressDialogUseCase(private val preferences: AppPreferences) {
    operator fun invoke(address: ShippingAddress?): Boolean =
        preferences.getAppStoreCode() == "ua" && address != null && !address.country?.code.equals("UA", ignoreCase = true)
}
