/*
 * Navigation direction that opens the product technology screen as a dialog with a title and a
 * description. Both strings decide equality. The hash code combines them with multiplier 31 plus a
 * fixed term for the always-true isDialog flag.
 */
package app.navigation

import android.os.Bundle
import androidx.navigation.NavDirections
import pl.com.renneno.ecommerce.R

class ActionToProductTechnology(
    val title: String,
    val description: String,
) : NavDirections {

    /**
     * A new Bundle is built on every read, and isDialog is always true.
     */
    override val arguments: Bundle
        get() = Bundle().also {
            it.putBoolean("isDialog", true)
            it.putString("title", title)
            it.putString("description", description)
        }

    override val actionId: Int
        get() = R.id.action_to_product_technology

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionToProductTechnology) return false
        return title == other.title && description == other.description
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        result = result * 31 + description.hashCode()
        // isDialog is always true
        result = result * 31 + true.hashCode()
        return result
    }

    override fun toString(): String =
        "ActionToProductTechnology(title=$title, description=$description, isDialog=true)"
}
