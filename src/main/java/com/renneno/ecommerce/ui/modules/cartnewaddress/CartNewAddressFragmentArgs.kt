package com.renneno.ecommerce.ui.modules.cartnewaddress

import android.os.Bundle
import androidx.navigation.NavArgs
import com.renneno.ecommerce.data.api.models.CartAddress

/** The older checkout address form's arguments (declared nowhere; written from its fragment): the address to edit, if any. */
data class CartNewAddressFragmentArgs(val address: CartAddress?) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply { putSerializable("address", address) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CartNewAddressFragmentArgs {
            bundle.classLoader = CartNewAddressFragmentArgs::class.java.classLoader
            @Suppress("DEPRECATION")
            return CartNewAddressFragmentArgs(bundle.getSerializable("address") as CartAddress?)
        }
    }
}
