/*
 * Cart entry for an empty cart, with equality decided by class alone.
 */
package app.cart6;

import com.renneno.ecommerce.ui.modules.cart.CartItemType;

/**
 * Cart item standing for an empty cart.
 */
public final class EmptyCartItem extends CartItem {

    /**
     * Shared instance; because equality ignores the type field, any other EmptyCartItem compares
     * equal to it.
     */
    public static final EmptyCartItem EMPTY = new EmptyCartItem(CartItemType.EMPTY);

    public EmptyCartItem(CartItemType type) {
        super(type);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        // Every EmptyCartItem is equal whatever its type field, which agrees with the fixed hash
        // code below.
        return obj instanceof EmptyCartItem;
    }

    @Override
    public final int hashCode() {
        return -158047000;
    }

    @Override
    public final String toString() {
        return "Empty";
    }
}
