/*
 * Describes a navigation to the regulations-group screen that carries a title and a Regulation.
 * Each read of arguments builds a fresh Bundle: two fixed display flags, then the title, then the
 * regulation stored in whichever form its class supports. Equality, hashing and the text form vary
 * only with title and regulation, because the two flags never change.
 */
package app.availability

import android.os.Bundle
import android.os.Parcelable
import app.hash.HashHelpers
import androidx.navigation.NavDirections as NavAction
import app.ui.pagecontainer.ContainerUtils
import com.renneno.ecommerce.data.api.models.Regulation
import java.io.Serializable
import pl.com.renneno.ecommerce.R

public class ActionToRegulationsGroup(
    public final val title: String,
    public final val regulation: Regulation,
) : NavAction {
    public override val actionId: Int
        get() = R.id.action_to_regulations_group

    public override val arguments: Bundle
        public get() {
            val resultBundle: Bundle = ContainerUtils.buildBooleanBundle(
                "showNavBar",
                "elevatedShadowToolbar",
                false,
                true,
            )
            resultBundle.putString("title", this.title)
            // Parcelable is checked first, so a Regulation class that implements both interfaces
            // is stored as a Parcelable.
            if (Parcelable::class.java.isAssignableFrom(Regulation::class.java)) {
                resultBundle.putParcelable("regulation", this.regulation as Parcelable)
            } else {
                if (!Serializable::class.java.isAssignableFrom(Regulation::class.java)) {
                    // This check runs each time arguments is read, not at construction, so an
                    // unsupported Regulation type fails only when the navigation is performed.
                    throw UnsupportedOperationException("${Regulation::class.java.getName()} must implement Parcelable or Serializable or must be an Enum.")
                }
                resultBundle.putSerializable("regulation", this.regulation as Serializable)
            }
            return resultBundle
        }

    public override operator fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        } else if (
            other !is ActionToRegulationsGroup ||
            this.title != other.title ||
            this.regulation != other.regulation
        ) {
            return false
        }
        return true
    }

    public override fun hashCode(): Int {
        // Only title and regulation feed the hash, so two actions that are equal by equals always
        // hash the same.
        var result: Int = this.title.hashCode() * 31
        result = HashHelpers.combine((this.regulation.hashCode() + result) * 31, 31, false)
        // The added Boolean hash is a constant, so it shifts every result equally and changes no
        // collisions.
        return true.hashCode() + result
    }

    public override fun toString(): String {
        return "ActionToRegulationsGroup(title=${this.title}, regulation=${this.regulation}, showNavBar=false, elevatedShadowToolbar=true)"
    }
}
