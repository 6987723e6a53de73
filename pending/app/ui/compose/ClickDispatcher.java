/*
 * Routes a view click to one of the item's callbacks, chosen by kind, and always hands over the
 * item's cartProduct. Quantity changes run only when the product is unlocked and the item is
 * editable.
 */
package app.ui.compose;

import android.view.View;

import app.cart6.Item;
import com.renneno.ecommerce.data.api.models.CartProduct;

public final class ClickDispatcher implements View.OnClickListener {
   // Selects which callback of the item is invoked.
   public final int kind;
   public final Item item;

   public ClickDispatcher(Item item, int kind) {
      this.kind = kind;
      this.item = item;
   }

   @Override
   public final void onClick(View view) {
      Item current;
      switch(this.kind) {
      case 0:
         current = this.item;
         current.onProductClick.invoke(current.cartProduct);
         return;
      // Kinds 0 and 1 behave identically, both opening the product.
      case 1:
         current = this.item;
         current.onProductClick.invoke(current.cartProduct);
         return;
      case 2:
         current = this.item;
         current.onRemoveClick.invoke(current.cartProduct);
         return;
      case 3:
         current = this.item;
         current.onMoveToWishlistClick.invoke(current.cartProduct);
         return;
      case 4:
         current = this.item;
         current.onEditClick.invoke(current.cartProduct);
         return;
      case 5:
         current = this.item;
         CartProduct product = current.cartProduct;
         // A locked product or a non-editable item turns the click into a no-op, so the quantity
         // callback is never reached.
         if (!product.isLocked && current.isEditable) {
            current.onIncreaseQuantity.invoke(product);
         }

         return;
      // Every kind outside 0 to 5, negatives included, decreases quantity under the same guard as
      // case 5.
      default:
         current = this.item;
         CartProduct otherProduct = current.cartProduct;
         if (!otherProduct.isLocked && current.isEditable) {
            current.onDecreaseQuantity.invoke(otherProduct);
         }

      }
   }
}
