/*
 * Typed navigation arguments for the in-store return success fragment. fromBundle builds them from
 * a Bundle, and instances compare by value across all three fields.
 */
package ui.returnstore.success

import android.os.Bundle

import androidx.navigation.NavArgs

class ReturnStoreSuccessFragmentArgs(
    @JvmField val rmaId: String,
    @JvmField val showToolbar: Boolean,
    @JvmField val showNavBar: Boolean
) : NavArgs {

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ReturnStoreSuccessFragmentArgs) return false
    if (rmaId != other.rmaId) return false
    return if (showToolbar != other.showToolbar) false else showNavBar == other.showNavBar
  }

  override fun hashCode(): Int {
    // Uses the usual 31-multiplier fold over rmaId, showToolbar and showNavBar, the same fields
    // that equals compares.
    val result = (rmaId.hashCode() * 31 + showToolbar.hashCode()) * 31
    return showNavBar.hashCode() + result
  }

  override fun toString(): String {
    return StringBuilder("ReturnStoreSuccessFragmentArgs(rmaId=").append(rmaId).append(", showToolbar=").append(showToolbar)
            .append(", showNavBar=").append(showNavBar).append(")").toString()
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ReturnStoreSuccessFragmentArgs {
      // Both flags default to false when their key is absent, so a bundle holding only rmaId
      // yields (rmaId, false, false).
      var showToolbar = false
      bundle.classLoader = ReturnStoreSuccessFragmentArgs::class.java.classLoader
      if (bundle.containsKey("showToolbar")) {
        showToolbar = bundle.getBoolean("showToolbar")
      }
      var showNavBar = false
      if (bundle.containsKey("showNavBar")) {
        showNavBar = bundle.getBoolean("showNavBar")
      }
      val rmaId: String?
      if (bundle.containsKey("rmaId")) {
        rmaId = bundle.getString("rmaId")
        if (rmaId == null) {
          throw IllegalArgumentException(
              "Argument \"rmaId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException(
            "Required argument \"rmaId\" is missing and does not have" + " an android:defaultValue")
      }
      return ReturnStoreSuccessFragmentArgs(
          rmaId,
          showToolbar,
          showNavBar)
    }
  }
}
