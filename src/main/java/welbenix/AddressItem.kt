package welbenix

import com.renneno.ecommerce.data.api.models.WelbeNixAddress

/** A clothes machine's address row of the WelbeNix coupons screen (declared nowhere; written from its view model). */
data class AddressItem(val address: WelbeNixAddress)
