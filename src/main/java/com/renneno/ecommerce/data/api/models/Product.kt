/*
 * Describes one catalogue product as Moshi maps it from JSON, and lets Android pass it between
 * components by flattening it into a Parcel. Moshi fills the constructor properties from the keys
 * named in the @Json annotations. writeToParcel writes those same properties in declaration order,
 * each through a small helper that adds a 0/1 presence flag for nullable values and a count for
 * lists. Most nested models go through writeSerializable, while related products, CMS blocks,
 * estimated shipping and the promo message use their own writeToParcel. Three mutable properties
 * in the class body hold extra state that writeToParcel does not write.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable
import com.renneno.ecommerce.data.api.enums.QuarticonFrameType
import com.renneno.ecommerce.data.api.enums.StockStatus
import parcelable.ParcelableCreator
import java.io.Serializable
import app.analytics4.ProductBundleMetadata

/**
 * Every property has a default, so with the generated adapter a key missing from the JSON leaves
 * that default: a response without is_promo_allowed gives isPromoAllowed = true, and one without
 * is_mobile_only gives false. Only constructor properties take part in the data class's equals,
 * hashCode, toString and copy.
 */
@JsonClass(generateAdapter = true)
data class Product(
    @Json(name = "sku")
    val sku: String = "",
    @Json(name = "product_sku")
    val productSku: String? = null,
    @Json(name = "id")
    val id: Int? = null,
    @Json(name = "name")
    val name: String? = null,
    @Json(name = "item_name")
    val itemName: String? = null,
    @Json(name = "bestseller")
    val isBestseller: Boolean? = null,
    @Json(name = "new")
    val isNew: Boolean? = null,
    //if product should appear only on mobile application
    @Json(name = "is_mobile_only")
    val isMobileOnly: Boolean? = false,
    @Json(name = "price")
    val price: ProductPrice? = null,
    @Json(name = "price_range")
    val priceRange: ProductPriceRange? = null,
    @Json(name = "app_image")
    val appImage: ImageUrl? = null,
    @Json(name = "image")
    val image: ImageUrl? = null,
    @Json(name = "small_image")
    val smallImage: ImageUrl? = null,
    @Json(name = "thumbnail")
    val thumbnail: ImageUrl? = null,
    @Json(name = "media_gallery")
    val mediaGallery: List<ImageUrl>? = null,
    @Json(name = "model_gallery")
    val modelGallery: List<ImageUrl>? = null,
    @Json(name = "packshot_gallery")
    val packShotGallery: List<ImageUrl>? = null,
    @Json(name = "description")
    val description: ProductDescription? = null,
    @Json(name = "description_additional")
    val descriptionAdditional: String? = null,
    @Json(name = "sex")
    val sex: String? = null,
    @Json(name = "is_shoe")
    val isShoe: Boolean? = null,
    @Json(name = "is_accessory")
    val isAccessory: Boolean? = null,
    @Json(name = "variants")
    val variants: List<ProductVariant>? = null,
    @Json(name = "related_products")
    val relatedProducts: List<Product>? = null,
    @Json(name = "detailed_information")
    val detailedInformation: ProductInformation? = null,
    @Json(name = "reviews")
    val reviews: List<Review>? = null,
    @Json(name = "averageReviewPercent")
    val averageReviewPercent: String? = null,
    @Json(name = "averageReviewValue")
    val averageReviewValue: String? = null,
    @Json(name = "stock_status")
    val stockStatus: StockStatus? = null,
    @Json(name = "wide_image")
    val wideImage: String? = null,
    @Json(name = "categories")
    val categories: List<ProductCategory>? = null,
    @Json(name = "recommended_category")
    val recommendedCategory: ProductCategory? = null,
    @Json(name = "badge")
    val badge: List<Badge>? = null,
    @Json(name = "badgeV2")
    val badgeV2: List<Badge>? = null,
    @Json(name = "configurable_options")
    val configurableOptions: List<ConfigurableOption>? = null,
    @Json(name = "colors")
    val colors: List<ProductColor>? = null,
    @Json(name = "full_url_key")
    val fullUrlKey: String? = null,
    @Json(name = "charts")
    val charts: List<ProductChart>? = null,
    @Json(name = "enhancement")
    val enhancement: ProductEnhancement? = null,
    @Json(name = "enhancement_images")
    val enhancementImages: List<EnhancementImage>? = null,
    @Json(name = "enhancement_description")
    val enhancementDescription: String? = null,
    @Json(name = "stock_available_qty")
    val stockAvailableQty: Double? = null,
    @Json(name = "is_fuel")
    val isFuel: Boolean? = null,
    @Json(name = "ingredients")
    val ingredients: String? = null,
    @Json(name = "active_ingredients_table")
    val activeIngredientsTable: String? = null,
    @Json(name = "product_storage")
    val productStorage: String? = null,
    @Json(name = "precautions")
    val precautions: String? = null,
    @Json(name = "gpsr")
    val gpsr: ProductGpsr? = null,
    @Json(name = "has_sizings")
    val hasSizings: Boolean? = null,
    @Json(name = "omnibusDiscountPercent")
    val omnibusDiscountPercent: Int? = null,
    @Json(name = "regularDiscountPercent")
    val regularDiscountPercent: Int? = null,
    @Json(name = "review_count")
    val reviewCount: Int? = null,
    @Json(name = "isPromoted")
    val isPromoted: Boolean = false,
    @Json(name = "is_promo_allowed")
    val isPromoAllowed: Boolean = true,
    @Json(name = "estimated_shipping")
    val estimatedShipping: ProductEstimatedShipping? = null,
    @Json(name = "is_bag")
    val isBag: Boolean? = null,
    @Json(name = "cmsBlocks")
    val cmsBlocks: List<CmsBlock>? = null,
    @Json(name = "model_dimensions")
    val modelDimensions: ProductModelDimensions? = null,
    @Json(name = "loyaltyPoints")
    val loyaltyPoints: Int? = null,
    @Json(name = "options")
    val options: List<ProductPersonalizationOption>? = null,
    @Json(name = "show_personalization")
    val showPersonalization: Boolean? = false,
    @Json(name = "description_special")
    val descriptionSpecial: String? = null,
    @Json(name = "possiblePrices")
    val possiblePrices: ProductPossiblePrices? = null,
    @Json(name = "size_notice")
    val sizeNotice: SizeNotice? = null,
    @Json(name = "promo_message")
    val promoMessage: PromoMessage? = null,

    @Json(name="category5")
    val category5: AnalyticsProductCategory? = null,

    ) : Serializable, Parcelable {

    // Marked @Transient, so Java serialization of a Product skips this field; writeToParcel leaves
    // it out too, and copy() starts it again at null.
    @Transient
    var cachedDetails: ProductBundleMetadata? = null

    // Lives outside the constructor, so two Products with the same data compare equal whatever
    // this flag holds, and a copy() starts it at false.
    var isExpanded: Boolean = false

    // Like the two fields above it, not parcelled and not part of equals; copy() starts it at
    // null.
    var frameType: QuarticonFrameType? = null

    // The product in each of its colours (the colour chooser's list): the first variant of each colour, in order.
    val colorVariants: List<Product>?
        get() = variants?.filter { v -> v.attributes.orEmpty().any { it.code == "color" } }
            ?.distinctBy { v -> v.attributes.orEmpty().first { it.code == "color" }.valueIndex }?.mapNotNull { it.product }

    // Whether the product's data is the PIM's (the other version's size instruction dialog): this model has no such flag.
    val isPimProduct: Boolean? get() = null

    // Returns 0 because no file descriptors are written into the parcel.
    override fun describeContents(): Int = 0

    // Writes every constructor property in declaration order. Whatever reads the parcel back has
    // to consume values in exactly this order and with the same flag layout, so adding, removing
    // or reordering a property means changing both sides together. For example, id = 7 followed by
    // name = null writes 1, 7 and then a null string.
    override fun writeToParcel(dest: Parcel, flags: Int): Unit = with(dest) {
        writeString(sku)
        writeString(productSku)
        writeIntValue(id)
        writeString(name)
        writeString(itemName)
        writeBooleanValue(isBestseller)
        writeBooleanValue(isNew)
        writeBooleanValue(isMobileOnly)
        // Nested models go through Java serialization, which records null by itself, so no
        // presence flag is written before them.
        writeSerializable(price)
        writeSerializable(priceRange)
        writeSerializable(appImage)
        writeSerializable(image)
        writeSerializable(smallImage)
        writeSerializable(thumbnail)
        // With two images this writes 1, 2 and then each image. An empty list writes 1, 0 and a
        // null list writes only 0, so empty and absent stay distinct.
        writeNullableList(mediaGallery) { writeSerializable(it) }
        writeNullableList(modelGallery) { writeSerializable(it) }
        writeNullableList(packShotGallery) { writeSerializable(it) }
        writeSerializable(description)
        writeString(descriptionAdditional)
        writeString(sex)
        writeBooleanValue(isShoe)
        writeBooleanValue(isAccessory)
        writeNullableList(variants) { writeSerializable(it) }
        // Related products are themselves Products, so this recurses into the same method for each
        // item, passing the same destination and flags.
        writeNullableList(relatedProducts) { it.writeToParcel(dest, flags) }
        writeSerializable(detailedInformation)
        writeNullableList(reviews) { writeSerializable(it) }
        writeString(averageReviewPercent)
        writeString(averageReviewValue)
        // The constant is stored by its name, so renaming a StockStatus constant changes what the
        // parcel carries.
        writeNullableEnumConstant(stockStatus)
        writeString(wideImage)
        writeNullableList(categories) { writeSerializable(it) }
        writeSerializable(recommendedCategory)
        writeNullableList(badge) { writeSerializable(it) }
        writeNullableList(badgeV2) { writeSerializable(it) }
        writeNullableList(configurableOptions) { writeSerializable(it) }
        writeNullableList(colors) { writeSerializable(it) }
        writeString(fullUrlKey)
        writeNullableList(charts) { writeSerializable(it) }
        writeSerializable(enhancement)
        writeNullableList(enhancementImages) { writeSerializable(it) }
        writeString(enhancementDescription)
        writeDoubleValue(stockAvailableQty)
        writeBooleanValue(isFuel)
        writeString(ingredients)
        writeString(activeIngredientsTable)
        writeString(productStorage)
        writeString(precautions)
        writeSerializable(gpsr)
        writeBooleanValue(hasSizings)
        writeIntValue(omnibusDiscountPercent)
        writeIntValue(regularDiscountPercent)
        writeIntValue(reviewCount)
        // isPromoted and isPromoAllowed are non-null, so each takes a single int, 1 or 0, with no
        // presence flag in front.
        writeInt(if (isPromoted) 1 else 0)
        writeInt(if (isPromoAllowed) 1 else 0)
        // Copied into a local so the null check smart-casts it. A present value is flagged 1 and
        // then written by its own writeToParcel.
        val shipping = estimatedShipping
        if (shipping == null) {
            writeInt(0)
        } else {
            writeInt(1)
            shipping.writeToParcel(dest, flags)
        }
        writeBooleanValue(isBag)
        // CMS blocks write themselves item by item after the flag and the count, like related
        // products.
        writeNullableList(cmsBlocks) { it.writeToParcel(dest, flags) }
        writeSerializable(modelDimensions)
        writeIntValue(loyaltyPoints)
        writeNullableList(options) { writeSerializable(it) }
        writeBooleanValue(showPersonalization)
        writeString(descriptionSpecial)
        writeSerializable(possiblePrices)
        writeSerializable(sizeNotice)
        // Same flag-then-writeToParcel pattern as estimated shipping.
        val message = promoMessage
        if (message == null) {
            writeInt(0)
        } else {
            writeInt(1)
            message.writeToParcel(dest, flags)
        }
        // The last value written; any new property has to be written, and read back, at matching
        // positions.
        writeSerializable(category5)
    }

    // Nullable values are written as a 0/1 presence flag followed by the value itself.
    private fun Parcel.writeIntValue(value: Int?) {
        // For example, 42 becomes 1 then 42, and null becomes a lone 0, so a reader that reads one
        // int first knows whether a second follows.
        if (value == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(value)
        }
    }

    // Stores a Boolean as up to two ints: true gives 1, 1; false gives 1, 0; null gives 0.
    private fun Parcel.writeBooleanValue(value: Boolean?) {
        if (value == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (value) 1 else 0)
        }
    }

    // For example, 2.5 becomes int 1 followed by double 2.5, and null becomes a lone int 0.
    private fun Parcel.writeDoubleValue(value: Double?) {
        if (value == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeDouble(value)
        }
    }

    // Works for any enum type; a present value is written as flag 1 followed by the constant's
    // name string.
    private fun <E : Enum<E>> Parcel.writeNullableEnumConstant(value: E?) {
        if (value == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeString(value.name)
        }
    }

    // Lists are written as a 0/1 presence flag, then the size, then every item.
    private inline fun <T> Parcel.writeNullableList(list: List<T>?, writeItem: (T) -> Unit) {
        if (list == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(list.size)
            for (item in list) {
                // The function is inline, so the lambda body runs in place for each item, inside
                // the with(dest) scope of writeToParcel.
                writeItem(item)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Product> = ParcelableCreator(20)
    }

}
