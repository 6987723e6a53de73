package com.renneno.ecommerce.ui.modules.account.welbenix.choose

import com.renneno.ecommerce.data.api.models.FlareonResponse
import com.renneno.ecommerce.data.api.models.WelbeNixAddress
import io.reactivex.rxjava3.functions.Function

/** The clothes machines' answer as the account version's loader maps it (declared nowhere; written from its call): its addresses, none where it has none. */
object WelbeNixAddressListMapper : Function<FlareonResponse<List<WelbeNixAddress>>, List<WelbeNixAddress>> {
    override fun apply(response: FlareonResponse<List<WelbeNixAddress>>): List<WelbeNixAddress> = response.data.orEmpty()
}
