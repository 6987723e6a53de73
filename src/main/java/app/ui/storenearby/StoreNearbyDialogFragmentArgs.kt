/*
 * Rebuilds the store nearby dialog's arguments from a Bundle, where store is required and isDialog
 * is optional.
 */
package app.ui.storenearby

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import app.ui.MiscHelpers
import com.renneno.ecommerce.data.api.models.RenneNoStore
import java.io.Serializable

data class StoreNearbyDialogFragmentArgs(
  val store: RenneNoStore,
  val isDialog: Boolean
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): StoreNearbyDialogFragmentArgs {
      // isDialog defaults to true and is overwritten only when MiscHelpers.hasBundleKey confirms
      // the key.
      var isDialog = true
      if (MiscHelpers.hasBundleKey(bundle, "bundle", StoreNearbyDialogFragmentArgs::class.java, "isDialog")) {
        isDialog = bundle.getBoolean("isDialog")
      }
      // A missing store key and a store key holding null are separate errors: the first is caught
      // here and the second after the read below. Both throw IllegalArgumentException, so the
      // returned args always hold a non-null store.
      if (!bundle.containsKey("store")) {
        throw IllegalArgumentException("Required argument \"store\" is missing and does not have an android:defaultValue")
      }
      var store : RenneNoStore? = null
      if (Parcelable::class.java.isAssignableFrom(RenneNoStore::class.java) ||
          Serializable::class.java.isAssignableFrom(RenneNoStore::class.java)) {
        store = bundle.get("store") as RenneNoStore?
      } else {
        throw UnsupportedOperationException(RenneNoStore::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      if (store == null) {
        throw IllegalArgumentException("Argument \"store\" is marked as non-null but was passed a null value.")
      }
      return StoreNearbyDialogFragmentArgs(store, isDialog)
    }
  }
}
