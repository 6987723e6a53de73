package com.renneno.ecommerce.ui.modules.account

import androidx.annotation.StringRes

/** A menu's row (written from the favourite showroom menu's calls): its text, its icon (a glyph of the icon font) and what a tap does. */
class MenuItem(@StringRes val title: Int, val icon: String) {
    var onClick: () -> Unit = {}
}
