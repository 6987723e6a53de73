/*
 * Holds a fixed two-entry, read-only list of order status strings, built once when the class
 * loads.
 */
package app.account.orders;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class OrderStatusConstants {

    public OrderStatusConstants() {
    }

    public static final List statuses;

    static {
        statuses = CollectionsKt.listOf(new String[]{"waiting_in_stationary_shop", "complete"});
    }
}
