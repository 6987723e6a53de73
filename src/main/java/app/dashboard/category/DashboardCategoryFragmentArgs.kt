/*
 * Holds the dashboard category screen's navigation arguments, a DashboardKind and an Int position,
 * and rebuilds them from a Bundle or a SavedStateHandle. Neither argument has a default, so either
 * one being absent throws IllegalArgumentException. The Bundle path also rejects a null kind and
 * checks the kind's type.
 */
package app.dashboard.category

import android.os.Bundle
import android.os.Parcelable
import app.ui.MiscHelpers
import androidx.navigation.NavArgs
import androidx.lifecycle.SavedStateHandle
import com.renneno.ecommerce.data.api.enums.DashboardKind
import java.io.Serializable

data class DashboardCategoryFragmentArgs(
  val dashboardKind: DashboardKind,
  val position: Int
) : NavArgs {

  companion object {

    @JvmStatic fun fromBundle(bundle: Bundle): DashboardCategoryFragmentArgs {
      val dashboardKind : DashboardKind?
      if (MiscHelpers.hasBundleKey(bundle, "bundle", DashboardCategoryFragmentArgs::class.java,
            "dashboardKind")) {
        // A kind type that is neither Parcelable nor Serializable throws
        // UnsupportedOperationException before any value is read.
        if (!Parcelable::class.java.isAssignableFrom(DashboardKind::class.java) &&
            !Serializable::class.java.isAssignableFrom(DashboardKind::class.java)) {
          throw UnsupportedOperationException(DashboardKind::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The value is cast, not read with a typed getter, so a stored value of another non-null
        // type throws ClassCastException.
        dashboardKind = bundle.get("dashboardKind") as DashboardKind?
        if (dashboardKind == null) {
          throw IllegalArgumentException("Argument \"dashboardKind\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"dashboardKind\" is missing and does not have an android:defaultValue")
      }
      val position : Int
      // Only presence is checked, because an Int cannot be null; Bundle.getInt returns 0 when the
      // key holds a non-Int value.
      if (bundle.containsKey("position")) {
        position = bundle.getInt("position")
      } else {
        throw IllegalArgumentException("Required argument \"position\" is missing and does not have an android:defaultValue")
      }
      return DashboardCategoryFragmentArgs(dashboardKind, position)
    }

    /** The same arguments from a view model's saved state (the fragment's arguments are its defaults). */
    @JvmStatic fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): DashboardCategoryFragmentArgs {
      // A key that is absent and a key stored as null both end in the same exception.
      val dashboardKind = savedStateHandle.get<DashboardKind?>("dashboardKind")
        ?: throw IllegalArgumentException("Required argument \"dashboardKind\" is missing and does not have an android:defaultValue")
      // Reading as Int? lets the elvis turn a missing position into an error instead of a default
      // of 0.
      val position = savedStateHandle.get<Int?>("position")
        ?: throw IllegalArgumentException("Required argument \"position\" is missing and does not have an android:defaultValue")
      return DashboardCategoryFragmentArgs(dashboardKind, position)
    }
  }
}
