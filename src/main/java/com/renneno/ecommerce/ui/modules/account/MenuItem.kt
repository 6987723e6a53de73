package com.renneno.ecommerce.ui.modules.account

import androidx.annotation.StringRes

/** A menu row: its title, its icon glyph (shown as given) and what a tap does. */
class MenuItem(@StringRes val title: Int, val icon: String) {
    var onClick: () -> Unit = {}
}
