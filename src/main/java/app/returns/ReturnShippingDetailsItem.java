/*
 * Base for rows in the return shipping details list; it stores the ReturnShippingDetailsItemType
 * passed in by each subclass constructor.
 */
package app.returns;

import com.renneno.ecommerce.ui.modules.account.rma.returns.shippingdetails.ReturnShippingDetailsItemType;

public abstract class ReturnShippingDetailsItem {
    public final ReturnShippingDetailsItemType type;

    public ReturnShippingDetailsItem(ReturnShippingDetailsItemType returnShippingDetailsItemType) {
        this.type = returnShippingDetailsItemType;
    }
}
