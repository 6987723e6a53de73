package com.renneno.ecommerce.ui.modules.cartshowroom

import android.os.Bundle
import androidx.navigation.NavArgs

/** The older store choice's argument (declared nowhere; written from its fragment): only the café stores when [cafeOnly]. */
data class CartShowroomFragmentArgs(val cafeOnly: Boolean = false) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CartShowroomFragmentArgs = CartShowroomFragmentArgs(bundle.getBoolean("cafeOnly", false))
    }
}
