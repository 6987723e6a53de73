/*
 * Navigation directions for the confirm action. They carry an email, the benefits screen content,
 * a customer id and a skip-to-card flag into the destination's Bundle under fixed keys. The Bundle
 * is rebuilt on every read of arguments, and it also gets an isDialog entry, which is always true.
 * equals compares the four constructor values and leaves out isDialog; because isDialog never
 * varies, hashCode can include it and still agree with equals.
 */
package app.registration

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.renneno.ecommerce.data.api.models.BenefitsScreen
import java.io.Serializable
import pl.com.renneno.ecommerce.R

public class ActionToConfirm(
    public val email: String,
    public val screenContent: BenefitsScreen,
    public val customerId: Int,
    public val isSkipToCard: Boolean,
) : NavDirections {
    override public val actionId: Int = R.id.action_to_confirm

    override public val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("email", this.email)
            // The Bundle entry type for screenContent is picked at runtime from BenefitsScreen's
            // class. The check depends only on the class, so every read of arguments takes the
            // same branch.
            if (Parcelable::class.java.isAssignableFrom(BenefitsScreen::class.java)) {
                result.putParcelable("screenContent", this.screenContent as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(BenefitsScreen::class.java)) {
                result.putSerializable("screenContent", this.screenContent as Serializable)
            } else {
                // This branch is reached only when BenefitsScreen is neither Parcelable nor
                // Serializable, and then every read of arguments throws.
                throw UnsupportedOperationException(BenefitsScreen::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            result.putBoolean("isDialog", this.isDialog)
            result.putInt("customerId", this.customerId)
            result.putBoolean("isSkipToCard", this.isSkipToCard)
            return result
        }

    public val isDialog: Boolean = true

    override public fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionToConfirm) return false

        if (email != other.email) return false
        if (screenContent != other.screenContent) return false
        if (customerId != other.customerId) return false
        if (isSkipToCard != other.isSkipToCard) return false
        return true
    }

    override public fun hashCode(): Int {
        var result = 0
        result = 31 * result + email.hashCode()
        result = 31 * result + screenContent.hashCode()
        result = 31 * result + customerId
        result = 31 * result + isSkipToCard.hashCode()
        // isDialog is the same for every instance, so two equal objects still produce the same
        // hash.
        result = 31 * result + isDialog.hashCode()
        return result
    }

    override public fun toString(): String =
            "ActionToConfirm(email=$email, screenContent=$screenContent, customerId=$customerId, isSkipToCard=$isSkipToCard, isDialog=$isDialog)"
}
