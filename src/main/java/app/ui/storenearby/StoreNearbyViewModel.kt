/*
 * Backs the store nearby dialog. It builds its arguments from the SavedStateHandle when it is
 * constructed, exposes the given store, and turns the dialog's button events into navigation or a
 * favourite store result.
 */
package app.ui.storenearby

import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.renneno.ecommerce.data.api.models.RenneNoStore
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import java.io.Serializable
import app.cart5.AppPreferences
import storenearby.StoreNearbyEvent

class StoreNearbyViewModel(
  private val preferencesRepository: AppPreferences,
  savedStateHandle: SavedStateHandle,
) : BaseViewModel() {

  // args

  private val args: StoreNearbyDialogFragmentArgs = run {
    // A present isDialog key must hold a non-null Boolean, otherwise construction throws. Only an
    // absent key gives the default true.
    val isDialog: Boolean = if (savedStateHandle.contains("isDialog")) {
      savedStateHandle.get<Boolean>("isDialog")
        ?: throw IllegalArgumentException("Argument \"isDialog\" of type boolean does not support null values")
    } else {
      true
    }
    if (!savedStateHandle.contains("store")) {
      throw IllegalArgumentException("Required argument \"store\" is missing and does not have an android:defaultValue")
    }
    if (!Parcelable::class.java.isAssignableFrom(RenneNoStore::class.java) &&
        !Serializable::class.java.isAssignableFrom(RenneNoStore::class.java)) {
      throw UnsupportedOperationException(RenneNoStore::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // The args are built eagerly, so a missing or null store makes construction of the view model
    // fail with IllegalArgumentException, rather than failing later when store is read.
    val store = savedStateHandle.get<RenneNoStore>("store")
      ?: throw IllegalArgumentException("Argument \"store\" is marked as non-null but was passed a null value")
    StoreNearbyDialogFragmentArgs(store, isDialog)
  }

  // ui state

  private val mutableState = MutableLiveData<Any>()
  val state: LiveData<Any> = mutableState

  val store: RenneNoStore = args.store

  /** The store once added to favourites: the dialog hands it to the dashboard, which keeps it (store_nearby_confirmed). */
  val favouriteStoreResult = MutableLiveData<RenneNoStore>()

  /** The buttons (declared nowhere; written from StoreNearbyContent's events): close, add this store, choose another. */
  fun onEvent(event: StoreNearbyEvent) = when (event) {
    StoreNearbyEvent.Close -> navigateBack()
    // favouriteStoreResult is set before navigateBack, so the store is already posted when the
    // back navigation is requested.
    StoreNearbyEvent.Confirm -> { favouriteStoreResult.value = store; navigateBack() }
    StoreNearbyEvent.ChooseOther -> postCommand(StoreNearbyToStoreSearchAction())
  }
}
