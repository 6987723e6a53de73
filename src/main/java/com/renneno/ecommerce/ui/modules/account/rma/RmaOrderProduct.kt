/*
 * Holds one order line: its price, size, personalization and stock status. It has value-style
 * equals, hashCode and toString, and hand-written Parcelable support so it can pass between
 * Android components. writeToParcel and CREATOR.createFromParcel must keep the same field order
 * and encoding. Strings are written directly, prices as Serializable, the boolean as an int, and
 * the optional stock status as a 0/1 flag followed by its enum name. withQuantity builds a copy
 * that differs only in quantity.
 */
package com.renneno.ecommerce.ui.modules.account.rma

import android.os.Parcel
import android.os.Parcelable
import com.renneno.ecommerce.data.api.enums.StockStatus
import com.renneno.ecommerce.data.api.models.Price

public class RmaOrderProduct(
    public val imageUrl: String?,
    public val name: String,
    public val sku: String,
    public val orderItemId: Int,
    public val quantity: Int,
    public val size: String?,
    public val price: Price?,
    public val priceExclTax: Price?,
    public val isPersonalized: Boolean,
    public val personalizationText: String?,
    public val personalizationNumber: String?,
    public val stockStatus: StockStatus?,
) : Parcelable {
    /**
     * Returning 0 declares that the parcel holds no file descriptors.
     */
    public override fun describeContents(): Int = 0

    public override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(imageUrl)
        dest.writeString(name)
        dest.writeString(sku)
        dest.writeInt(orderItemId)
        dest.writeInt(quantity)
        dest.writeString(size)
        // Price goes through Java serialization as a single object rather than field by field, and
        // is read back with readSerializable and a cast.
        dest.writeSerializable(price)
        dest.writeSerializable(priceExclTax)
        // The flag is stored as 1 or 0, and the reader treats exactly 1 as true.
        dest.writeInt(if (isPersonalized) 1 else 0)
        dest.writeString(personalizationText)
        dest.writeString(personalizationNumber)
        // A 0 marks an absent status; otherwise a 1 is followed by the enum name. Because only the
        // name is stored, a renamed or removed constant makes valueOf throw on read.
        if (stockStatus == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(stockStatus.name)
        }
    }

    /**
     * Compares all twelve fields; the two prices compare by Price.equals.
     */
    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RmaOrderProduct) return false
        if (imageUrl != other.imageUrl) return false
        if (name != other.name) return false
        if (sku != other.sku) return false
        if (orderItemId != other.orderItemId) return false
        if (quantity != other.quantity) return false
        if (size != other.size) return false
        if (price != other.price) return false
        if (priceExclTax != other.priceExclTax) return false
        if (isPersonalized != other.isPersonalized) return false
        if (personalizationText != other.personalizationText) return false
        if (personalizationNumber != other.personalizationNumber) return false
        if (stockStatus != other.stockStatus) return false
        return true
    }

    /**
     * Folds the same twelve fields in the same order as equals, with null fields adding 0, so
     * equal objects hash equally. For example, with imageUrl null the start value is 0, and the
     * next step gives 31 * 0 + name.hashCode().
     */
    public override fun hashCode(): Int {
        var result = imageUrl?.hashCode() ?: 0
        result = 31 * result + name.hashCode()
        result = 31 * result + sku.hashCode()
        result = 31 * result + orderItemId.hashCode()
        result = 31 * result + quantity.hashCode()
        result = 31 * result + (size?.hashCode() ?: 0)
        result = 31 * result + (price?.hashCode() ?: 0)
        result = 31 * result + (priceExclTax?.hashCode() ?: 0)
        result = 31 * result + isPersonalized.hashCode()
        result = 31 * result + (personalizationText?.hashCode() ?: 0)
        result = 31 * result + (personalizationNumber?.hashCode() ?: 0)
        result = 31 * result + (stockStatus?.hashCode() ?: 0)
        return result
    }

    public override fun toString(): String = "RmaOrderProduct(imageUrl=" + imageUrl + ", name=" + name + ", sku=" + sku + ", orderItemId=" + orderItemId + ", quantity=" + quantity + ", size=" + size + ", price=" + price + ", priceExclTax=" + priceExclTax + ", isPersonalized=" + isPersonalized + ", personalizationText=" + personalizationText + ", personalizationNumber=" + personalizationNumber + ", stockStatus=" + stockStatus + ")"

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<RmaOrderProduct> = object : Parcelable.Creator<RmaOrderProduct> {
            // Reads must follow the exact order of writeToParcel. name and sku were written
            // non-null, so the !! on them holds for parcels that this class wrote.
            override fun createFromParcel(source: Parcel): RmaOrderProduct = RmaOrderProduct(
                source.readString(),
                source.readString()!!,
                source.readString()!!,
                source.readInt(),
                source.readInt(),
                source.readString(),
                source.readSerializable() as Price?,
                source.readSerializable() as Price?,
                source.readInt() == 1,
                source.readString(),
                source.readString(),
                if (source.readInt() == 0) null else StockStatus.valueOf(source.readString()!!),
            )

            // Supplies a null-filled array of the requested size, as Parcelable.Creator requires
            // for reading arrays.
            override fun newArray(size: Int): Array<RmaOrderProduct?> = arrayOfNulls(size)
        }

        @JvmStatic
        public fun withQuantity(product: RmaOrderProduct, quantity: Int): RmaOrderProduct = RmaOrderProduct(
                imageUrl = product.imageUrl,
                name = product.name,
                sku = product.sku,
                orderItemId = product.orderItemId,
                quantity = quantity,
                size = product.size,
                price = product.price,
                priceExclTax = product.priceExclTax,
                isPersonalized = product.isPersonalized,
                personalizationText = product.personalizationText,
                personalizationNumber = product.personalizationNumber,
                stockStatus = product.stockStatus,
            )
    }
}
