/*
 * Describes one navigation to the added-to-cart destination, carrying a product and an isDialog
 * flag. arguments packs both into a Bundle, and equals, hashCode and toString work over the same
 * two values.
 */
package app.navigation7

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections as NavigationAction
import com.renneno.ecommerce.data.api.models.Product
import java.io.Serializable
import pl.com.renneno.ecommerce.R

public class ActionToAddedToCart(product: Product, isDialog: Boolean) : NavigationAction {
   public final val product: Product = product
   public final val isDialog: Boolean = isDialog
   public override val arguments: Bundle
      get() {
         val bundle: Bundle = Bundle()
         bundle.putBoolean("isDialog", this.isDialog)
         // Chooses how to store the product from its class at run time, trying Parcelable first
         // and then Serializable. A Product that is neither makes every read of arguments throw
         // UnsupportedOperationException instead of storing the wrong type.
         if (Parcelable::class.java.isAssignableFrom(Product::class.java)) {
            bundle.putParcelable("product", this.product as Parcelable)
         } else {
            if (!Serializable::class.java.isAssignableFrom(Product::class.java)) {
               throw UnsupportedOperationException(Product::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
            }

            bundle.putSerializable("product", this.product as Serializable)
         }

         return bundle
      }


   public override val actionId: Int
      get() {
         return R.id.action_to_added_to_cart
      }


   public override operator fun equals(other: Any?): Boolean {
      if (this === other) {
         return true
      } else if (other !is ActionToAddedToCart) {
         return false
      } else {
         if (this.product != other.product) {
            return false
         } else if (this.isDialog != other.isDialog) {
            return false
         } else {
            return true
         }
      }
   }

   public override fun hashCode(): Int {
      // Example: a product hashing to 2 with isDialog true gives 2 * 31 + 1231 = 1293, since a
      // true Boolean hashes to 1231 on the JVM.
      return this.product.hashCode() * 31 + this.isDialog.hashCode()
   }

   public override fun toString(): String {
      return "ActionToAddedToCart(product=" + this.product + ", isDialog=" + this.isDialog + ")"
   }
}
