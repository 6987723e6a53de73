package com.renneno.ecommerce.ui.modules.elrinia.details

import android.os.Bundle
import androidx.navigation.NavDirections
import pl.com.renneno.ecommerce.R

/** The cart (after a sticker is claimed), telling it whether it opens for the stickers' sign-up. */
data class ActionGlobalToCartFragment(val isStickersRegister: Boolean = false) : NavDirections {
    override val actionId: Int get() = R.id.action_global_to_cart

    override val arguments: Bundle get() = Bundle().apply { putBoolean("isStickersRegister", isStickersRegister) }
}
