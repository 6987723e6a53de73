/*
 * Numbered entry in the return shipping details list, holding a number and a content resource id
 * under type LIST_ITEM; equality and the hash use both values.
 */
package app.returns;

import app.ui.avatar.ResourceUtils;

import com.renneno.ecommerce.ui.modules.account.rma.returns.shippingdetails.ReturnShippingDetailsItemType;

public final class ListItem extends ReturnShippingDetailsItem {
    public final int contentRes;
    public final int number;

    public ListItem(int i, int i2) {
        super(ReturnShippingDetailsItemType.LIST_ITEM);
        this.number = i;
        this.contentRes = i2;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ListItem) {
                ListItem listItem = (ListItem) obj;
                // Two entries are equal only when both number and contentRes match; the type is
                // the same for every ListItem, so it is not compared.
                return this.number == listItem.number && this.contentRes == listItem.contentRes;
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Integer.hashCode is the value itself: number 2 with contentRes 100 gives 100 + 2 * 31 =
        // 162, and large ids wrap in int arithmetic.
        return Integer.hashCode(this.contentRes) + Integer.hashCode(this.number) * 31;
    }

    public final String toString() {
        // Builds the text from both fields and the fixed label pieces.
        return ResourceUtils.newStringBuilder(this.number, this.contentRes, "ListItem(number=", ", contentRes=", ")").toString();
    }
}
