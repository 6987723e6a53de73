/*
 * Describes one navigation to the webview destination. The four constructor values, plus a
 * showNavBar flag fixed at false, become the destination's argument Bundle. Equality, hashing and
 * the readable string use the same values, so two actions built with equal fields compare equal.
 */
package app.navigation7

import android.os.Bundle
import app.ui.MiscHelpers
import app.ui.avatar.hashCombine
import androidx.navigation.NavDirections as NavigationAction
import pl.com.renneno.ecommerce.R

public class ActionGlobalToWebview(
   public final val title: String,
   public final val url: String,
   public final val showToolbar: Boolean,
   public final val elevatedToolbar: Boolean
) : NavigationAction {
   /**
    * Builds a new Bundle on every read, so a caller that edits it leaves this action and later
    * reads unchanged. showNavBar is always written as false.
    */
   public override val arguments: Bundle
      get() {
         val bundle: Bundle = Bundle()
         bundle.putBoolean("showToolbar", this.showToolbar)
         bundle.putBoolean("elevatedToolbar", this.elevatedToolbar)
         bundle.putBoolean("showNavBar", false)
         bundle.putString("title", this.title)
         bundle.putString("url", this.url)
         return bundle
      }


   public override val actionId: Int
      get() {
         return R.id.action_global_to_webview
      }


   /**
    * Equal only to another ActionGlobalToWebview with the same title, url and both toolbar flags.
    * showNavBar is not compared because it is never anything but false.
    */
   public override operator fun equals(other: Any?): Boolean {
      if (this === other) {
         return true
      } else {
         if (other is ActionGlobalToWebview) {
            if (this.title == other.title
               && this.url == other.url
               && this.showToolbar == other.showToolbar
               && this.elevatedToolbar == other.elevatedToolbar) {
               return true
            }
         }

         return false
      }
   }

   public override fun hashCode(): Int {
      var result: Int = this.title.hashCode()
      result = hashCombine(result * 31, 31, this.url)
      result = hashCombine(result, 31, this.showToolbar)
      return hashCombine(result, 31, this.elevatedToolbar) + false.hashCode()
   }

   public override fun toString(): String {
      val builder: StringBuilder = MiscHelpers.newStringBuilder(
         "ActionGlobalToWebview(title=", this.title, ", url=", this.url, ", showToolbar="
      )

      builder.append(this.showToolbar)
      builder.append(", elevatedToolbar=")
      builder.append(this.elevatedToolbar)
      builder.append(", showNavBar=false)")
      return builder.toString()
   }
}
