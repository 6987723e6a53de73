/*
 * Exposes a cart's identity, pricing, contents, discounts and delivery delay through getters only;
 * its lists carry no element type.
 */
package shop.models;

import com.renneno.ecommerce.data.api.models.CartPrice;
import com.renneno.ecommerce.data.api.models.DeliveryDelay;

import java.util.List;

public interface CartSummary {

    CartPrice getPrice();

    List getLines();

    List getItems();

    DeliveryDelay getDeliveryDelay();

    String getId();

    List getDiscounts();
}
