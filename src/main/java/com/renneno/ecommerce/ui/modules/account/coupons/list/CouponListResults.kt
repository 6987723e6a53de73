package com.renneno.ecommerce.ui.modules.account.coupons.list

import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

/** The list of [key] in a result bundle (its items may be any Serializable, as the API's coupons are); null when absent. */
@Suppress("DEPRECATION", "UNCHECKED_CAST")
fun <T> Bundle.getParcelableArrayListStatic(key: String): ArrayList<T>? = get(key) as? ArrayList<T>

/** Hands [result] back to the screen below this one, in its saved state under "navigation_result". */
fun Fragment.setNavigationResult(result: Parcelable) {
    findNavController().previousBackStackEntry?.savedStateHandle?.set("navigation_result", result)
}
