/*
 * Base of cart list entries, each fixed to one CartItemType at construction.
 */
package app.cart6;

import com.renneno.ecommerce.ui.modules.cart.CartItemType;

public abstract class CartItem {

    public final CartItemType type;

    public CartItem(CartItemType type) {
        this.type = type;
    }
}
