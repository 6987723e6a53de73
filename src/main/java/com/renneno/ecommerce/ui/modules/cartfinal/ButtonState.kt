package com.renneno.ecommerce.ui.modules.cartfinal

/** Which of a screen's two buttons are enabled (the older order success screen's; declared nowhere). */
data class ButtonState(val primaryButtonEnabled: Boolean, val secondaryButtonEnabled: Boolean)
