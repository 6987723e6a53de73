/*
 * Describes navigation to the nearby showroom dialog for one RenneNoStore. arguments starts from
 * the isDialog-true Bundle from ContainerUtils and adds the store under "store". It prefers
 * Parcelable over Serializable and throws if the store class implements neither.
 */
package app.navigation4

import android.os.Parcelable
import app.ui.pagecontainer.ContainerUtils
import androidx.navigation.NavDirections as NavigationDirections
import com.renneno.ecommerce.data.api.models.RenneNoStore
import java.io.Serializable
import pl.com.renneno.ecommerce.R

data class NearbyShowroomDialogAction(
    val store: RenneNoStore
) : NavigationDirections {
    override val actionId: Int = R.id.action_to_nearby_showroom_dialog

    override val arguments: android.os.Bundle
        get() {
            var result = ContainerUtils.buildFlagBundle("isDialog", true)
            when {
                Parcelable::class.java.isAssignableFrom(RenneNoStore::class.java) ->
                    result.putParcelable("store", this.store as Parcelable)

                Serializable::class.java.isAssignableFrom(RenneNoStore::class.java) ->
                    result.putSerializable("store", this.store as Serializable)

                else ->
                    throw UnsupportedOperationException(
                        "${RenneNoStore::class.java.name} must implement Parcelable or Serializable or must be an Enum."
                    )
            }
            return result
        }

    // Also hashes the fixed isDialog value.
    override fun hashCode(): Int = store.hashCode() * 31 + true.hashCode()

    /**
     * Gives the action's name, not this class's, and shows the fixed isDialog flag. Since the data
     * class equals compares only store, actions for equal stores are equal and share this hash.
     */
    override fun toString(): String =
        "ActionToNearbyShowroomDialog(store=$store, isDialog=true)"
}
