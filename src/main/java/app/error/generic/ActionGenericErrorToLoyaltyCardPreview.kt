/*
 * Navigation action from the generic error screen to the loyalty card preview. It carries
 * LoyaltyCardPreviewNavArgs under the key "navArgs" in a new Bundle built on each read of
 * arguments. Equality and hashing depend only on navArgs, so two actions with equal arguments
 * compare equal.
 */
package app.error.generic

import android.os.Bundle
import android.os.Parcelable

import com.renneno.ecommerce.ui.modules.account.loyalty.cardpreview.LoyaltyCardPreviewNavArgs

import java.io.Serializable

import androidx.navigation.NavDirections

import pl.com.renneno.ecommerce.R

class ActionGenericErrorToLoyaltyCardPreview(
    val navArgs: LoyaltyCardPreviewNavArgs
) : NavDirections {
    override val actionId: Int get() = R.id.action_generic_error_to_loyalty_card_preview

    override val arguments: Bundle get() = with(navArgs) {
        Bundle().apply {
            // The checks test the declared class, not the instance, so the branch depends only on
            // whether LoyaltyCardPreviewNavArgs implements Parcelable or Serializable. Parcelable
            // wins if it implements both.
            if (Parcelable::class.java.isAssignableFrom(LoyaltyCardPreviewNavArgs::class.java)) {
                putParcelable("navArgs", this@with as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(LoyaltyCardPreviewNavArgs::class.java)) {
                putSerializable("navArgs", this@with as Serializable)
            } else {
                throw UnsupportedOperationException(LoyaltyCardPreviewNavArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionGenericErrorToLoyaltyCardPreview) return false

        if (navArgs != other.navArgs) return false

        return true
    }

    override fun hashCode(): Int {
        val result = navArgs.hashCode()
        return result
    }

    override fun toString(): String {
        return "ActionGenericErrorToLoyaltyCardPreview(navArgs=$navArgs)"
    }
}
