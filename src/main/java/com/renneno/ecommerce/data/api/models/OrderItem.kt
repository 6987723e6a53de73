/*
 * OrderItem is an order line whose JSON keys are mapped by the Json annotations, and its adapter
 * is generated because of JsonClass. Every property has a default, so any key may be absent from
 * the input. writeToParcel flattens the fields into a Parcel in a fixed order, with a 1 or 0
 * presence flag before each nullable value that is not written as Serializable. Whatever reads the
 * parcel back has to consume the values in exactly this order.
 */
package com.renneno.ecommerce.data.api.models

import android.os.Parcel
import android.os.Parcelable
import com.renneno.ecommerce.data.api.enums.StockStatus
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import parcelable.ParcelableCreator
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class OrderItem(
    @Json(name = "item_id")
    val itemId: String? = null,

    @Json(name = "name")
    val name: String? = null,

    @Json(name = "sku")
    val sku: String? = null,

    @Json(name = "parent_sku")
    val parentSku: String? = null,

    @Json(name = "quantity")
    val quantity: Int = 0,

    @Json(name = "price_excl_tax")
    val priceExclTax: Price? = null,

    @Json(name = "price_incl_tax")
    val priceInclTax: Price? = null,

    @Json(name = "total_price_excl_tax")
    val totalPriceExclTax: Price? = null,

    @Json(name = "total_price_incl_tax")
    val totalPriceInclTax: Price? = null,

    @Json(name = "qty_cancelled")
    val qtyCancelled: Int? = null,

    @Json(name = "qty_invoiced")
    val qtyInvoiced: Int? = null,

    @Json(name = "qty_returned")
    val qtyReturned: Int? = null,

    @Json(name = "options")
    val options: List<ProductAttribute>? = null,

    @Json(name = "stock_status")
    val stockStatus: StockStatus? = null,

    @Json(name = "product")
    val product: Product? = null,

    @Json(name = "rma_qty_allowed")
    val rmaQtyAllowed: Int? = null,

    @Json(name = "is_rma_allowed")
    val isRmaAllowed: Boolean = false,

    @Json(name = "personalized")
    val personalized: Boolean = false,

    @Json(name = "customizable_options")
    val customizableOptions: List<OrderItemPersonalizationOption>? = null,

    @Json(name = "productFromElastic")
    val productFromElastic: Product? = null

) : Serializable, Parcelable {

    // The sequence of writes below is the parcel format; inserting, removing or reordering a field
    // shifts every later value.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(itemId)
        dest.writeString(name)
        dest.writeString(sku)
        dest.writeString(parentSku)
        dest.writeInt(quantity)
        // Prices are written with writeSerializable, so each Price instance must be serializable
        // at runtime.
        dest.writeSerializable(priceExclTax)
        dest.writeSerializable(priceInclTax)
        dest.writeSerializable(totalPriceExclTax)
        dest.writeSerializable(totalPriceInclTax)

        // Nullable ints use a presence flag: qtyCancelled = 3 writes 1 then 3, and null writes
        // only 0.
        qtyCancelled?.let {
            dest.writeInt(1)
            dest.writeInt(it)
        } ?: dest.writeInt(0)

        qtyInvoiced?.let {
            dest.writeInt(1)
            dest.writeInt(it)
        } ?: dest.writeInt(0)

        qtyReturned?.let {
            dest.writeInt(1)
            dest.writeInt(it)
        } ?: dest.writeInt(0)

        options?.let { options ->
            dest.writeInt(1)
            // The count follows the flag so a reader knows how many serialized entries come next.
            dest.writeInt(options.size)
            options.forEach {
                dest.writeSerializable(it)
            }
        } ?: dest.writeInt(0)

        stockStatus?.let {
            dest.writeInt(1)
            // The enum is stored by its constant name, so renaming a constant breaks reading
            // values written under the old name.
            dest.writeString(it.name)
        } ?: dest.writeInt(0)

        product?.let {
            dest.writeInt(1)
            // Product writes its fields inline after the flag, with no class name recorded.
            it.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)

        rmaQtyAllowed?.let {
            dest.writeInt(1)
            dest.writeInt(it)
        } ?: dest.writeInt(0)

        // Non-null booleans are written as 1 or 0 with no presence flag.
        dest.writeInt(if (isRmaAllowed) 1 else 0)
        dest.writeInt(if (personalized) 1 else 0)

        customizableOptions?.let { options ->
            dest.writeInt(1)
            dest.writeInt(options.size)
            options.forEach {
                // Each option writes itself inline, directly after the size.
                it.writeToParcel(dest, flags)
            }
        } ?: dest.writeInt(0)

        productFromElastic?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)
    }

    // 0 means no flattened value carries file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a plain static field, which Android looks up by name when
         * unparcelling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<OrderItem> = ParcelableCreator(17)
    }
}
