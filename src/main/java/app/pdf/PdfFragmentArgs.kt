/*
 * Holds a title, a url and two display flags as navigation arguments, and rebuilds them from a
 * Bundle. The flags are optional and default to false. Title and url are required, and a missing
 * or null value throws IllegalArgumentException.
 */
package app.pdf

import android.os.Bundle
import androidx.navigation.NavArgs

public data class PdfFragmentArgs(
  public val title: String,
  public val url: String,
  public val showNavBar: Boolean = false,
  public val showToolbar: Boolean = false,
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): PdfFragmentArgs {
      // The class loader is set before any read, so the bundle unparcels with this module's
      // classes.
      bundle.classLoader = PdfFragmentArgs::class.java.classLoader
      val __showNavBar : Boolean
      if (bundle.containsKey("showNavBar")) {
        __showNavBar = bundle.getBoolean("showNavBar")
      } else {
        __showNavBar = false
      }
      val __showToolbar : Boolean
      if (bundle.containsKey("showToolbar")) {
        __showToolbar = bundle.getBoolean("showToolbar")
      } else {
        __showToolbar = false
      }
      val __title : String?
      if (bundle.containsKey("title")) {
        __title = bundle.getString("title")
        // A key explicitly mapped to null still passes containsKey, so the value itself is checked
        // as well.
        if (__title == null) {
          throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
      }
      val __url : String?
      if (bundle.containsKey("url")) {
        __url = bundle.getString("url")
        if (__url == null) {
          throw IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue")
      }
      // For example, a bundle holding only title and url yields both flags false.
      return PdfFragmentArgs(__title, __url, __showNavBar, __showToolbar)
    }
  }
}
