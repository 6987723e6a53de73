/*
 * Describes navigation from the loyalty card preview to the QR screen. It carries a code and two
 * visibility flags as bundle arguments, with value-based equality.
 */
package app.loyalty

import android.os.Bundle
import app.ui.pagecontainer.ContainerUtils
import androidx.navigation.NavDirections
import pl.com.renneno.ecommerce.R

class ActionLoyaltyCardPreviewToLoyaltyCardQr(
    val code: String,
    val showNavBar: Boolean = false,
    val showToolbar: Boolean = false
) : NavDirections {
    override val actionId: Int get() = R.id.action_loyalty_card_preview_to_loyalty_card_qr

    override val arguments: Bundle get() {
        // The helper's bundle holds both flags, and the code is added to it afterwards under
        // "code". The keys must match what the destination reads.
        val result = ContainerUtils.buildBooleanBundle("showNavBar", "showToolbar", showNavBar, showToolbar)
        result.putString("code", code)
        return result
    }

    override fun toString():
            String = "ActionLoyaltyCardPreviewToLoyaltyCardQr(code=$code, showNavBar=$showNavBar, showToolbar=$showToolbar)"

    /**
     * Hashes the same three fields that equals compares, so equal actions hash alike.
     */
    override fun hashCode(): Int {
        var result = code.hashCode()
        result = 31 * result + showNavBar.hashCode()
        result = 31 * result + showToolbar.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is ActionLoyaltyCardPreviewToLoyaltyCardQr &&
                this.code == other.code &&
                this.showNavBar == other.showNavBar &&
                this.showToolbar == other.showToolbar}
}
