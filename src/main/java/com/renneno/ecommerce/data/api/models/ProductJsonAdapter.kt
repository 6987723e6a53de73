/*
 * Converts between JSON objects and Product instances with Moshi. Each JSON key maps to one
 * Product property through a delegate adapter that is built once from the Moshi instance. Reading
 * walks the object once, keeps every recognised value in a local, and clears one bit per
 * constructor parameter in three Int masks. If all 66 parameters were seen it calls Product's
 * constructor by name; otherwise it reflectively calls the defaults constructor with the masks, so
 * absent parameters get their declared defaults. The keys isFromQuarticon and quarticonFrameType
 * are not constructor parameters and are copied onto the built object afterwards, and writing
 * emits every key in the same order as the key table.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader.Options
import com.renneno.ecommerce.data.api.enums.QuarticonFrameType
import com.renneno.ecommerce.data.api.enums.StockStatus
import java.io.IOException
import java.lang.reflect.Constructor

/**
 * Holds one delegate adapter per distinct property type, and properties of the same type share one
 * delegate. Apart from the reflected constructor cache, every field is a val assigned at
 * construction, so one instance serves every read and write.
 */
class ProductJsonAdapter(moshi: Moshi) : JsonAdapter<Product>() {
    /**
     * Index order is the contract with fromJson: selectName returns the position of the matched
     * key in this table, and each when branch is numbered by that position. Inserting or
     * reordering a key means renumbering every later branch and shifting its mask bit. Keys are
     * matched exactly as written, so a mix of snake_case and camelCase keys such as
     * averageReviewPercent or cmsBlocks must be kept verbatim.
     */
    private val options: Options = Options.of(
        "sku",
        "product_sku",
        "id",
        "name",
        "item_name",
        "bestseller",
        "new",
        "is_mobile_only",
        "price",
        "price_range",
        "app_image",
        "image",
        "small_image",
        "thumbnail",
        "media_gallery",
        "model_gallery",
        "packshot_gallery",
        "description",
        "description_additional",
        "sex",
        "is_shoe",
        "is_accessory",
        "variants",
        "related_products",
        "detailed_information",
        "reviews",
        "averageReviewPercent",
        "averageReviewValue",
        "stock_status",
        "wide_image",
        "categories",
        "recommended_category",
        "badge",
        "badgeV2",
        "configurable_options",
        "colors",
        "full_url_key",
        "charts",
        "enhancement",
        "enhancement_images",
        "enhancement_description",
        "stock_available_qty",
        "is_fuel",
        "ingredients",
        "active_ingredients_table",
        "product_storage",
        "precautions",
        "gpsr",
        "has_sizings",
        "omnibusDiscountPercent",
        "regularDiscountPercent",
        "review_count",
        "isPromoted",
        "is_promo_allowed",
        "estimated_shipping",
        "is_bag",
        "cmsBlocks",
        "model_dimensions",
        "loyaltyPoints",
        "options",
        "show_personalization",
        "description_special",
        "possiblePrices",
        "size_notice",
        "promo_message",
        "category5",
        "isFromQuarticon",
        "quarticonFrameType"
    )

    /**
     * Declared non-null, yet fromJson can still yield null for a JSON null. The sku reading branch
     * checks for that and throws, so sku is never stored as null when the key is present.
     */
    private val skuAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "sku")

    /**
     * Shared by every nullable string property (product_sku, name, item_name, the description
     * texts, the ingredient texts and others). The label passed last names only the first of those
     * properties and does not limit where the adapter is used.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "productSku"
    )

    /**
     * Uses the boxed Integer type, so a JSON null yields null instead of a number. It is shared by
     * id, both discount percentages, review_count and loyaltyPoints.
     */
    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "id")

    /**
     * Boxed Boolean, so null flags stay null; it is shared by every optional flag such as new,
     * is_shoe, is_fuel and show_personalization.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(),
        "isBestseller"
    )

    private val priceAdapter: JsonAdapter<ProductPrice?> = moshi.adapter(ProductPrice::class.java, emptySet(), "price")

    private val priceRangeAdapter: JsonAdapter<ProductPriceRange?> = moshi.adapter(
        ProductPriceRange::class.java,
        emptySet(),
        "priceRange"
    )

    private val imageUrlAdapter: JsonAdapter<ImageUrl?> = moshi.adapter(
        ImageUrl::class.java,
        emptySet(),
        "appImage"
    )

    /**
     * One List<ImageUrl> adapter serves media_gallery, model_gallery and packshot_gallery alike.
     */
    private val mediaGalleryAdapter: JsonAdapter<List<ImageUrl>?> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            ImageUrl::class.java
        ),
        emptySet(),
        "mediaGallery"
    )

    private val descriptionAdapter: JsonAdapter<ProductDescription?> = moshi.adapter(
        ProductDescription::class.java,
        emptySet(),
        "description"
    )

    private val variantsAdapter: JsonAdapter<List<ProductVariant>?> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            ProductVariant::class.java
        ),
        emptySet(),
        "variants"
    )

    /**
     * Related products are themselves Products, so this asks the same Moshi instance for a Product
     * adapter. Each related_products array is read through it one nesting level at a time.
     */
    private val relatedProductsAdapter: JsonAdapter<List<Product>?> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            Product::class.java
        ),
        emptySet(),
        "relatedProducts"
    )

    private val detailedInformationAdapter: JsonAdapter<ProductInformation?> = moshi.adapter(
        ProductInformation::class.java,
        emptySet(),
        "detailedInformation"
    )

    private val reviewsAdapter: JsonAdapter<List<Review>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Review::class.java),
        emptySet(),
        "reviews"
    )

    /**
     * Enum delegate; how a stock_status string that matches no constant is handled is decided by
     * the adapter Moshi supplies.
     */
    private val stockStatusAdapter: JsonAdapter<StockStatus?> = moshi.adapter(
        StockStatus::class.java,
        emptySet(),
        "stockStatus"
    )

    private val categoriesAdapter: JsonAdapter<List<ProductCategory>?> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            ProductCategory::class.java
        ),
        emptySet(),
        "categories"
    )

    private val recommendedCategoryAdapter: JsonAdapter<ProductCategory?> = moshi.adapter(
        ProductCategory::class.java,
        emptySet(),
        "recommendedCategory"
    )

    /**
     * Serves both badge and badgeV2, which are both lists of Badge.
     */
    private val badgeAdapter: JsonAdapter<List<Badge>?> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            Badge::class.java
        ),
        emptySet(),
        "badge"
    )

    private val configurableOptionsAdapter: JsonAdapter<List<ConfigurableOption>?> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            ConfigurableOption::class.java
        ),
        emptySet(),
        "configurableOptions"
    )

    private val colorsAdapter: JsonAdapter<List<ProductColor>?> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            ProductColor::class.java
        ),
        emptySet(),
        "colors"
    )

    private val chartsAdapter: JsonAdapter<List<ProductChart>?> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            ProductChart::class.java
        ),
        emptySet(),
        "charts"
    )

    private val enhancementAdapter: JsonAdapter<ProductEnhancement?> = moshi.adapter(
        ProductEnhancement::class.java,
        emptySet(),
        "enhancement"
    )

    private val enhancementImagesAdapter: JsonAdapter<List<EnhancementImage>?> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            EnhancementImage::class.java
        ),
        emptySet(),
        "enhancementImages"
    )

    /**
     * Boxed Double, so a quantity written as 3 or 2.5 is read as a Double and a null stays null.
     */
    private val stockAvailableQtyAdapter: JsonAdapter<Double?> = moshi.adapter(
        Double::class.javaObjectType,
        emptySet(),
        "stockAvailableQty"
    )

    private val gpsrAdapter: JsonAdapter<ProductGpsr?> = moshi.adapter(ProductGpsr::class.java, emptySet(), "gpsr")

    /**
     * Uses the primitive boolean type and is shared by isPromoted, is_promo_allowed and
     * isFromQuarticon. The reading branch for each of those keys also turns a null result into an
     * error.
     */
    private val isPromotedAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType!!,
        emptySet(),
        "isPromoted"
    )

    private val estimatedShippingAdapter: JsonAdapter<ProductEstimatedShipping?> =
        moshi.adapter(
            ProductEstimatedShipping::class.java,
            emptySet(),
            "estimatedShipping"
        )

    private val cmsBlocksAdapter: JsonAdapter<List<CmsBlock>?> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            CmsBlock::class.java
        ),
        emptySet(),
        "cmsBlocks"
    )

    private val modelDimensionsAdapter: JsonAdapter<ProductModelDimensions?> =
        moshi.adapter(
            ProductModelDimensions::class.java,
            emptySet(),
            "modelDimensions"
        )

    /**
     * Reads the JSON key options. Its name collides with the key table above, which is why
     * fromJson refers to the table as this.options.
     */
    private val personalizationOptionsAdapter: JsonAdapter<List<ProductPersonalizationOption>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                ProductPersonalizationOption::class.java
            ), emptySet(), "options"
        )

    private val possiblePricesAdapter: JsonAdapter<ProductPossiblePrices?> =
        moshi.adapter(
            ProductPossiblePrices::class.java,
            emptySet(),
            "possiblePrices"
        )

    private val sizeNoticeAdapter: JsonAdapter<SizeNotice?> =
        moshi.adapter(SizeNotice::class.java, emptySet(), "sizeNotice")

    private val promoMessageAdapter: JsonAdapter<PromoMessage?> =
        moshi.adapter(PromoMessage::class.java, emptySet(), "promoMessage")

    private val category5Adapter: JsonAdapter<AnalyticsProductCategory?> = moshi.adapter(
        AnalyticsProductCategory::class.java,
        emptySet(),
        "category5"
    )

    /**
     * Used only for quarticonFrameType, which is applied after construction instead of being
     * passed to Product's constructor.
     */
    private val quarticonFrameTypeAdapter: JsonAdapter<QuarticonFrameType?> = moshi.adapter(
        QuarticonFrameType::class.java,
        emptySet(),
        "quarticonFrameType"
    )

    @Volatile
    private var cachedConstructor: Constructor<Product>? = null

    /**
     * Fixed label returned whenever this adapter is printed, for example in logs.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(Product)"
    }

    /**
     * Expects the reader to be positioned at a JSON object, so a JSON null or any other value
     * makes beginObject throw. Malformed input and type mismatches surface as exceptions from the
     * reader or the delegates, and no partly built Product is returned.
     */
    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): Product {
        // Every property starts as null, meaning not seen. An explicit JSON null and an absent key
        // leave the same null here, and only the masks tell them apart.
        var sku: String? = null
        var productSku: String? = null
        var id: Int? = null
        var name: String? = null
        var itemName: String? = null
        var bestseller: Boolean? = null
        var new: Boolean? = null
        var isMobileOnly: Boolean? = null
        var price: ProductPrice? = null
        var priceRange: ProductPriceRange? = null
        var appImage: ImageUrl? = null
        var image: ImageUrl? = null
        var smallImage: ImageUrl? = null
        var thumbnail: ImageUrl? = null
        var mediaGallery: List<ImageUrl>? = null
        var modelGallery: List<ImageUrl>? = null
        var packShotGallery: List<ImageUrl>? = null
        var description: ProductDescription? = null
        var descriptionAdditional: String? = null
        var sex: String? = null
        var isShoe: Boolean? = null
        var isAccessory: Boolean? = null
        var variants: List<ProductVariant>? = null
        var relatedProducts: List<Product>? = null
        var detailedInformation: ProductInformation? = null
        var reviews: List<Review>? = null
        var averageReviewPercent: String? = null
        var averageReviewValue: String? = null
        var stockStatus: StockStatus? = null
        var wideImage: String? = null
        var categories: List<ProductCategory>? = null
        var recommendedCategory: ProductCategory? = null
        var badge: List<Badge>? = null
        var badgeV2: List<Badge>? = null
        var configurableOptions: List<ConfigurableOption>? = null
        var colors: List<ProductColor>? = null
        var fullUrlKey: String? = null
        var charts: List<ProductChart>? = null
        var enhancement: ProductEnhancement? = null
        var enhancementImages: List<EnhancementImage>? = null
        var enhancementDescription: String? = null
        var stockAvailableQty: Double? = null
        var isFuel: Boolean? = null
        var ingredients: String? = null
        var activeIngredientsTable: String? = null
        var productStorage: String? = null
        var precautions: String? = null
        var gpsr: ProductGpsr? = null
        var hasSizing: Boolean? = null
        var omnibusDiscountPercent: Int? = null
        var regularDiscountPercent: Int? = null
        var reviewCount: Int? = null
        // These two start as false instead of null, and their reading branches reject null. They
        // are therefore non-null when the direct constructor call unwraps them with !!.
        var isPromoted: Boolean? = false
        var isPromoAllowed: Boolean? = false
        var estimatedShipping: ProductEstimatedShipping? = null
        var isBag: Boolean? = null
        var cmsBlocks: List<CmsBlock>? = null
        var modelDimensions: ProductModelDimensions? = null
        var loyaltyPoints: Int? = null
        var options: List<ProductPersonalizationOption>? = null
        var showPersonalization: Boolean? = null
        var descriptionSpecial: String? = null
        var possiblePrices: ProductPossiblePrices? = null
        var sizeNotice: SizeNotice? = null
        var promoMessage: PromoMessage? = null
        var category5: AnalyticsProductCategory? = null
        var isFromQuarticon: Boolean? = null
        var quarticonFrameType: QuarticonFrameType? = null
        // One bit per constructor parameter, all set at the start (-1 is 0xFFFFFFFF). Parameter i
        // clears bit i of $mask0 for i below 32, bit i-32 of $mask1 for 32 to 63, and bit i-64 of
        // $mask2 for 64 and 65. A set bit tells the defaults constructor to use that parameter's
        // declared default. A cleared bit means the value read here is used, even when it is null.
        var `$mask0` = -1
        var `$mask1` = -1
        var `$mask2` = -1
        // Distinguishes an absent quarticonFrameType key from an explicit JSON null, since both
        // leave quarticonFrameType null. Only a present key overwrites the frame type on the built
        // object.
        var quarticonFrameTypeSet = false
        reader.beginObject()
        // Keys may arrive in any order. A repeated key is read again and the later value wins,
        // while its mask bit simply stays cleared.
        while (reader.hasNext()) {
            // selectName returns the key's index in the options table, or -1 for a key it does not
            // know.
            when (reader.selectName(this.options)) {
                -1 -> {
                    // selectName does not consume an unknown name, so both the name and its value,
                    // however deeply nested, are skipped to keep the reader on the next key.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    sku = skuAdapter.fromJson(reader)
                    // A JSON null for sku is rejected at once, with an error naming the property,
                    // the JSON key and the reader's path.
                    if (sku == null) {
                        val exception = Util.unexpectedNull("sku", "sku", reader)
                        throw exception
                    }
                    // Clears bit 0 (0xFFFFFFFE is -1 without bit 0) to record that parameter 0,
                    // sku, was supplied.
                    `$mask0` = `$mask0` and 0xFFFFFFFE.toInt()
                }

                1 -> {
                    productSku = stringAdapter.fromJson(reader)
                    // Each later branch clears the bit matching its index: here index 1 clears bit
                    // 1 (0xFFFFFFFD), and a null value still counts as supplied.
                    `$mask0` = `$mask0` and 0xFFFFFFFD.toInt()
                }

                2 -> {
                    id = integerAdapter.fromJson(reader)
                    `$mask0` = `$mask0` and 0xFFFFFFFB.toInt()
                }

                3 -> {
                    // name and item_name are separate keys held in separate parameters, and
                    // neither fills in for the other.
                    name = stringAdapter.fromJson(reader)
                    `$mask0` = `$mask0` and 0xFFFFFFF7.toInt()
                }

                4 -> {
                    itemName = stringAdapter.fromJson(reader)
                    `$mask0` = `$mask0` and 0xFFFFFFEF.toInt()
                }

                5 -> {
                    bestseller = booleanAdapter.fromJson(reader)
                    `$mask0` = `$mask0` and 0xFFFFFFDF.toInt()
                }

                6 -> {
                    new = booleanAdapter.fromJson(reader)
                    `$mask0` = `$mask0` and 0xFFFFFFBF.toInt()
                }

                7 -> {
                    isMobileOnly = booleanAdapter.fromJson(reader)
                    `$mask0` = `$mask0` and 0xFFFFFF7F.toInt()
                }

                8 -> {
                    price = priceAdapter.fromJson(reader)
                    // Index 8 clears bit 8, since 0xFFFFFEFF is all ones except 0x100.
                    `$mask0` = `$mask0` and 0xFFFFFEFF.toInt()
                }

                9 -> {
                    priceRange = priceRangeAdapter.fromJson(reader)
                    `$mask0` = `$mask0` and 0xFFFFFDFF.toInt()
                }

                10 -> {
                    appImage = imageUrlAdapter.fromJson(reader)
                    `$mask0` = `$mask0` and 0xFFFFFBFF.toInt()
                }

                11 -> {
                    image = imageUrlAdapter.fromJson(reader)
                    `$mask0` = `$mask0` and 0xFFFFF7FF.toInt()
                }

                12 -> {
                    smallImage = imageUrlAdapter.fromJson(reader)
                    `$mask0` = `$mask0` and 0xFFFFEFFF.toInt()
                }

                13 -> {
                    thumbnail = imageUrlAdapter.fromJson(reader)
                    `$mask0` = `$mask0` and 0xFFFFDFFF.toInt()
                }

                14 -> {
                    mediaGallery = mediaGalleryAdapter.fromJson(reader)
                    `$mask0` = `$mask0` and 0xFFFFBFFF.toInt()
                }

                15 -> {
                    // model_gallery reuses the gallery adapter and differs from media_gallery only
                    // in its mask bit, 15.
                    modelGallery = mediaGalleryAdapter.fromJson(reader)
                    `$mask0` = `$mask0` and 0xFFFF7FFF.toInt()
                }

                16 -> {
                    packShotGallery = mediaGalleryAdapter.fromJson(reader)
                    `$mask0` = `$mask0` and 0xFFFEFFFF.toInt()
                }

                17 -> {
                    description = descriptionAdapter.fromJson(reader)
                    `$mask0` = `$mask0` and 0xFFFDFFFF.toInt()
                }

                18 -> {
                    descriptionAdditional = stringAdapter.fromJson(reader)
                    `$mask0` = `$mask0` and 0xFFFBFFFF.toInt()
                }

                19 -> {
                    sex = stringAdapter.fromJson(reader)
                    `$mask0` = `$mask0` and 0xFFF7FFFF.toInt()
                }

                20 -> {
                    isShoe = booleanAdapter.fromJson(reader)
                    `$mask0` = `$mask0` and 0xFFEFFFFF.toInt()
                }

                21 -> {
                    isAccessory = booleanAdapter.fromJson(reader)
                    `$mask0` = `$mask0` and 0xFFDFFFFF.toInt()
                }

                22 -> {
                    variants = variantsAdapter.fromJson(reader)
                    `$mask0` = `$mask0` and 0xFFBFFFFF.toInt()
                }

                23 -> {
                    relatedProducts = relatedProductsAdapter.fromJson(reader)
                    `$mask0` = `$mask0` and 0xFF7FFFFF.toInt()
                }

                24 -> {
                    detailedInformation = detailedInformationAdapter.fromJson(reader)
                    `$mask0` = `$mask0` and 0xFEFFFFFF.toInt()
                }

                25 -> {
                    reviews = reviewsAdapter.fromJson(reader)
                    `$mask0` = `$mask0` and 0xFDFFFFFF.toInt()
                }

                26 -> {
                    averageReviewPercent = stringAdapter.fromJson(reader)
                    `$mask0` = `$mask0` and 0xFBFFFFFF.toInt()
                }

                27 -> {
                    averageReviewValue = stringAdapter.fromJson(reader)
                    `$mask0` = `$mask0` and 0xF7FFFFFF.toInt()
                }

                28 -> {
                    stockStatus = stockStatusAdapter.fromJson(reader)
                    `$mask0` = `$mask0` and 0xEFFFFFFF.toInt()
                }

                29 -> {
                    wideImage = stringAdapter.fromJson(reader)
                    `$mask0` = `$mask0` and 0xDFFFFFFF.toInt()
                }

                30 -> {
                    categories = categoriesAdapter.fromJson(reader)
                    `$mask0` = `$mask0` and 0xBFFFFFFF.toInt()
                }

                31 -> {
                    recommendedCategory = recommendedCategoryAdapter.fromJson(reader)
                    // Index 31 clears the sign bit, and 0x7FFFFFFF already fits in an Int, so no
                    // conversion is needed. Once all 32 of the first parameters have arrived,
                    // $mask0 is 0.
                    `$mask0` = `$mask0` and 0x7FFFFFFF
                }

                32 -> {
                    badge = badgeAdapter.fromJson(reader)
                    // Index 32 starts the second mask, so badge clears bit 0 of $mask1.
                    `$mask1` = `$mask1` and 0xFFFFFFFE.toInt()
                }

                33 -> {
                    badgeV2 = badgeAdapter.fromJson(reader)
                    `$mask1` = `$mask1` and 0xFFFFFFFD.toInt()
                }

                34 -> {
                    configurableOptions = configurableOptionsAdapter.fromJson(reader)
                    `$mask1` = `$mask1` and 0xFFFFFFFB.toInt()
                }

                35 -> {
                    colors = colorsAdapter.fromJson(reader)
                    `$mask1` = `$mask1` and 0xFFFFFFF7.toInt()
                }

                36 -> {
                    fullUrlKey = stringAdapter.fromJson(reader)
                    `$mask1` = `$mask1` and 0xFFFFFFEF.toInt()
                }

                37 -> {
                    charts = chartsAdapter.fromJson(reader)
                    `$mask1` = `$mask1` and 0xFFFFFFDF.toInt()
                }

                38 -> {
                    enhancement = enhancementAdapter.fromJson(reader)
                    `$mask1` = `$mask1` and 0xFFFFFFBF.toInt()
                }

                39 -> {
                    enhancementImages = enhancementImagesAdapter.fromJson(reader)
                    `$mask1` = `$mask1` and 0xFFFFFF7F.toInt()
                }

                40 -> {
                    enhancementDescription = stringAdapter.fromJson(reader)
                    `$mask1` = `$mask1` and 0xFFFFFEFF.toInt()
                }

                41 -> {
                    stockAvailableQty = stockAvailableQtyAdapter.fromJson(reader)
                    `$mask1` = `$mask1` and 0xFFFFFDFF.toInt()
                }

                42 -> {
                    isFuel = booleanAdapter.fromJson(reader)
                    `$mask1` = `$mask1` and 0xFFFFFBFF.toInt()
                }

                43 -> {
                    ingredients = stringAdapter.fromJson(reader)
                    `$mask1` = `$mask1` and 0xFFFFF7FF.toInt()
                }

                44 -> {
                    activeIngredientsTable = stringAdapter.fromJson(reader)
                    `$mask1` = `$mask1` and 0xFFFFEFFF.toInt()
                }

                45 -> {
                    productStorage = stringAdapter.fromJson(reader)
                    `$mask1` = `$mask1` and 0xFFFFDFFF.toInt()
                }

                46 -> {
                    precautions = stringAdapter.fromJson(reader)
                    `$mask1` = `$mask1` and 0xFFFFBFFF.toInt()
                }

                47 -> {
                    gpsr = gpsrAdapter.fromJson(reader)
                    `$mask1` = `$mask1` and 0xFFFF7FFF.toInt()
                }

                48 -> {
                    hasSizing = booleanAdapter.fromJson(reader)
                    `$mask1` = `$mask1` and 0xFFFEFFFF.toInt()
                }

                49 -> {
                    omnibusDiscountPercent = integerAdapter.fromJson(reader)
                    // Index 49 maps to bit 17 of $mask1 (49 - 32), which is the bit 0xFFFDFFFF
                    // clears.
                    `$mask1` = `$mask1` and 0xFFFDFFFF.toInt()
                }

                50 -> {
                    regularDiscountPercent = integerAdapter.fromJson(reader)
                    `$mask1` = `$mask1` and 0xFFFBFFFF.toInt()
                }

                51 -> {
                    reviewCount = integerAdapter.fromJson(reader)
                    `$mask1` = `$mask1` and 0xFFF7FFFF.toInt()
                }

                52 -> {
                    isPromoted = isPromotedAdapter.fromJson(reader)
                    // A null here throws, so no null reaches the non-null isPromoted parameter.
                    // The error repeats isPromoted for both names because the key matches the
                    // property.
                    if (isPromoted == null) {
                        val exception = Util.unexpectedNull(
                            "isPromoted",
                            "isPromoted",
                            reader
                        )
                        throw exception
                    }
                    `$mask1` = `$mask1` and 0xFFEFFFFF.toInt()
                }

                53 -> {
                    // Follows the same null rule as isPromoted, but the error reports the property
                    // name and the snake_case key separately.
                    isPromoAllowed = isPromotedAdapter.fromJson(reader)
                    if (isPromoAllowed == null) {
                        val exception =
                            Util.unexpectedNull(
                                "isPromoAllowed",
                                "is_promo_allowed",
                                reader
                            )
                        throw exception
                    }
                    `$mask1` = `$mask1` and 0xFFDFFFFF.toInt()
                }

                54 -> {
                    estimatedShipping = estimatedShippingAdapter.fromJson(reader)
                    `$mask1` = `$mask1` and 0xFFBFFFFF.toInt()
                }

                55 -> {
                    isBag = booleanAdapter.fromJson(reader)
                    `$mask1` = `$mask1` and 0xFF7FFFFF.toInt()
                }

                56 -> {
                    cmsBlocks = cmsBlocksAdapter.fromJson(reader)
                    `$mask1` = `$mask1` and 0xFEFFFFFF.toInt()
                }

                57 -> {
                    modelDimensions = modelDimensionsAdapter.fromJson(reader)
                    `$mask1` = `$mask1` and 0xFDFFFFFF.toInt()
                }

                58 -> {
                    loyaltyPoints = integerAdapter.fromJson(reader)
                    `$mask1` = `$mask1` and 0xFBFFFFFF.toInt()
                }

                59 -> {
                    options = personalizationOptionsAdapter.fromJson(reader)
                    `$mask1` = `$mask1` and 0xF7FFFFFF.toInt()
                }

                60 -> {
                    showPersonalization = booleanAdapter.fromJson(reader)
                    `$mask1` = `$mask1` and 0xEFFFFFFF.toInt()
                }

                61 -> {
                    descriptionSpecial = stringAdapter.fromJson(reader)
                    `$mask1` = `$mask1` and 0xDFFFFFFF.toInt()
                }

                62 -> {
                    possiblePrices = possiblePricesAdapter.fromJson(reader)
                    `$mask1` = `$mask1` and 0xBFFFFFFF.toInt()
                }

                63 -> {
                    sizeNotice = sizeNoticeAdapter.fromJson(reader)
                    `$mask1` = `$mask1` and 0x7FFFFFFF
                }

                64 -> {
                    promoMessage = promoMessageAdapter.fromJson(reader)
                    // Index 64 clears bit 0 of $mask2. Only bits 0 and 1 of that mask are ever
                    // cleared, one for promo_message and one for category5.
                    `$mask2` = `$mask2` and 0xFFFFFFFE.toInt()
                }

                65 -> {
                    category5 = category5Adapter.fromJson(reader)
                    `$mask2` = `$mask2` and 0xFFFFFFFD.toInt()
                }

                // Not a constructor parameter, so no mask bit is cleared. A null result throws, so
                // isFromQuarticon stays null only when the key is absent.
                66 -> isFromQuarticon = isPromotedAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "isFromQuarticon", "isFromQuarticon", reader
                )

                67 -> {
                    quarticonFrameType = quarticonFrameTypeAdapter.fromJson(reader)
                    // The frame type is stored as given, null included, and the flag records that
                    // the key was present.
                    quarticonFrameTypeSet = true
                }
            }
        }
        // Consumes the closing brace of the object, which ends the read loop's input.
        reader.endObject()
        // $mask0 and $mask1 are 0 only when all 64 of their parameters arrived. $mask2 is -4
        // (0xFFFFFFFC, -1 with bits 0 and 1 cleared) only when both promo_message and category5
        // arrived. For example, an object with every key but category5 clears only bit 0, leaves
        // $mask2 at -2 and takes the reflective branch.
        if (`$mask0` == 0
            && `$mask1` == 0
            && `$mask2` == -4) {
            // All parameters with defaults are set, invoke the constructor directly
            return Product(
                sku = sku!!,
                productSku = productSku,
                id = id,
                name = name,
                itemName = itemName,
                isBestseller = bestseller,
                isNew = new,
                isMobileOnly = isMobileOnly,
                price = price,
                priceRange = priceRange,
                appImage = appImage,
                image = image,
                smallImage = smallImage,
                thumbnail = thumbnail,
                mediaGallery = mediaGallery,
                modelGallery = modelGallery,
                packShotGallery = packShotGallery,
                description = description,
                descriptionAdditional = descriptionAdditional,
                sex = sex,
                isShoe = isShoe,
                isAccessory = isAccessory,
                variants = variants,
                relatedProducts = relatedProducts,
                detailedInformation = detailedInformation,
                reviews = reviews,
                averageReviewPercent = averageReviewPercent,
                averageReviewValue = averageReviewValue,
                stockStatus = stockStatus,
                wideImage = wideImage,
                categories = categories,
                recommendedCategory = recommendedCategory,
                badge = badge,
                badgeV2 = badgeV2,
                configurableOptions = configurableOptions,
                colors = colors,
                fullUrlKey = fullUrlKey,
                charts = charts,
                enhancement = enhancement,
                enhancementImages = enhancementImages,
                enhancementDescription = enhancementDescription,
                stockAvailableQty = stockAvailableQty,
                isFuel = isFuel,
                ingredients = ingredients,
                activeIngredientsTable = activeIngredientsTable,
                productStorage = productStorage,
                precautions = precautions,
                gpsr = gpsr,
                hasSizings = hasSizing,
                omnibusDiscountPercent = omnibusDiscountPercent,
                regularDiscountPercent = regularDiscountPercent,
                reviewCount = reviewCount,
                isPromoted = isPromoted!!,
                isPromoAllowed = isPromoAllowed!!,
                estimatedShipping = estimatedShipping,
                isBag = isBag,
                cmsBlocks = cmsBlocks,
                modelDimensions = modelDimensions,
                loyaltyPoints = loyaltyPoints,
                options = options,
                showPersonalization = showPersonalization,
                descriptionSpecial = descriptionSpecial,
                possiblePrices = possiblePrices,
                sizeNotice = sizeNotice,
                promoMessage = promoMessage,
                category5 = category5,
            ).apply {
                // isFromQuarticon is applied after construction, and when the key was absent the
                // object's own isExpanded value is kept.
                isExpanded = isFromQuarticon ?: isExpanded
                // Writes frameType only when the key was present, so an explicit null clears it
                // while an absent key leaves the constructor's value.
                if (quarticonFrameTypeSet) frameType = quarticonFrameType
            }
        } else {
            // Some parameters keep their defaults, so the synthetic defaults constructor is used
            val constructorRef =
                cachedConstructor ?: Product::class.java.getDeclaredConstructor(
                    *arrayOf(
                        String::class.java,
                        String::class.java,
                        Integer::class.javaObjectType,
                        String::class.java,
                        String::class.java,
                        Boolean::class.javaObjectType,
                        Boolean::class.javaObjectType,
                        Boolean::class.javaObjectType,
                        ProductPrice::class.java,
                        ProductPriceRange::class.java,
                        ImageUrl::class.java,
                        ImageUrl::class.java,
                        ImageUrl::class.java,
                        ImageUrl::class.java,
                        List::class.java,
                        List::class.java,
                        List::class.java,
                        ProductDescription::class.java,
                        String::class.java,
                        String::class.java,
                        Boolean::class.javaObjectType,
                        Boolean::class.javaObjectType,
                        List::class.java,
                        List::class.java,
                        ProductInformation::class.java,
                        List::class.java,
                        String::class.java,
                        String::class.java,
                        StockStatus::class.java,
                        String::class.java,
                        List::class.java,
                        ProductCategory::class.java,
                        List::class.java,
                        List::class.java,
                        List::class.java,
                        List::class.java,
                        String::class.java,
                        List::class.java,
                        ProductEnhancement::class.java,
                        List::class.java,
                        String::class.java,
                        Double::class.javaObjectType,
                        Boolean::class.javaObjectType,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        ProductGpsr::class.java,
                        Boolean::class.javaObjectType,
                        Int::class.javaObjectType,
                        Int::class.javaObjectType,
                        Int::class.javaObjectType,
                        Boolean::class.javaPrimitiveType,
                        Boolean::class.javaPrimitiveType,
                        ProductEstimatedShipping::class.java,
                        Boolean::class.javaObjectType,
                        List::class.java,
                        ProductModelDimensions::class.java,
                        Int::class.javaObjectType,
                        List::class.java,
                        Boolean::class.javaObjectType,
                        String::class.java,
                        ProductPossiblePrices::class.java,
                        SizeNotice::class.java,
                        PromoMessage::class.java,
                        AnalyticsProductCategory::class.java,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    )
                ).also { cachedConstructor = it }
            // The constructor is looked up once by its exact parameter list: the 66 property
            // types, three primitive Int masks and the marker class from Util. The two primitive
            // Boolean slots match isPromoted and isPromoAllowed. The masks tell it which
            // parameters take their defaults, and null fills the marker slot. Exceptions thrown
            // inside Product's constructor arrive wrapped in InvocationTargetException, unlike the
            // direct call above. Any change to Product's parameters must be mirrored, in the same
            // order, in both the type list and this argument list.
            return constructorRef.newInstance(
                sku,
                productSku,
                id,
                name,
                itemName,
                bestseller,
                new,
                isMobileOnly,
                price,
                priceRange,
                appImage,
                image,
                smallImage,
                thumbnail,
                mediaGallery,
                modelGallery,
                packShotGallery,
                description,
                descriptionAdditional,
                sex,
                isShoe,
                isAccessory,
                variants,
                relatedProducts,
                detailedInformation,
                reviews,
                averageReviewPercent,
                averageReviewValue,
                stockStatus,
                wideImage,
                categories,
                recommendedCategory,
                badge,
                badgeV2,
                configurableOptions,
                colors,
                fullUrlKey,
                charts,
                enhancement,
                enhancementImages,
                enhancementDescription,
                stockAvailableQty,
                isFuel,
                ingredients,
                activeIngredientsTable,
                productStorage,
                precautions,
                gpsr,
                hasSizing,
                omnibusDiscountPercent,
                regularDiscountPercent,
                reviewCount,
                isPromoted,
                isPromoAllowed,
                estimatedShipping,
                isBag,
                cmsBlocks,
                modelDimensions,
                loyaltyPoints,
                options,
                showPersonalization,
                descriptionSpecial,
                possiblePrices,
                sizeNotice,
                promoMessage,
                category5,
                `$mask0`,
                `$mask1`,
                `$mask2`,
                null
            ).apply {
                // Same post-construction step as the direct path, so both ways of building a
                // Product handle the two extra keys identically.
                isExpanded = isFromQuarticon ?: isExpanded
                if (quarticonFrameTypeSet) frameType = quarticonFrameType
            }
        }
    }

    /**
     * Writes every property under the key fromJson accepts, in the options table order. Whether
     * null properties appear or are omitted depends on the writer's serializeNulls setting.
     */
    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: Product?) {
        // A null Product is rejected instead of being written as JSON null; wrapping this adapter
        // with nullSafe() is how a caller writes nullable values.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("sku")
        // sku goes through the non-null adapter, matching the rule that reading never stores a
        // null sku.
        skuAdapter.toJson(writer, value.sku)
        writer.name("product_sku")
        stringAdapter.toJson(writer, value.productSku)
        writer.name("id")
        integerAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("item_name")
        stringAdapter.toJson(writer, value.itemName)
        writer.name("bestseller")
        booleanAdapter.toJson(writer, value.isBestseller)
        writer.name("new")
        booleanAdapter.toJson(writer, value.isNew)
        writer.name("is_mobile_only")
        booleanAdapter.toJson(writer, value.isMobileOnly)
        writer.name("price")
        priceAdapter.toJson(writer, value.price)
        writer.name("price_range")
        priceRangeAdapter.toJson(writer, value.priceRange)
        writer.name("app_image")
        imageUrlAdapter.toJson(writer, value.appImage)
        writer.name("image")
        imageUrlAdapter.toJson(writer, value.image)
        writer.name("small_image")
        imageUrlAdapter.toJson(writer, value.smallImage)
        writer.name("thumbnail")
        imageUrlAdapter.toJson(writer, value.thumbnail)
        writer.name("media_gallery")
        mediaGalleryAdapter.toJson(writer, value.mediaGallery)
        writer.name("model_gallery")
        mediaGalleryAdapter.toJson(writer, value.modelGallery)
        writer.name("packshot_gallery")
        mediaGalleryAdapter.toJson(writer, value.packShotGallery)
        writer.name("description")
        descriptionAdapter.toJson(writer, value.description)
        writer.name("description_additional")
        stringAdapter.toJson(writer, value.descriptionAdditional)
        writer.name("sex")
        stringAdapter.toJson(writer, value.sex)
        writer.name("is_shoe")
        booleanAdapter.toJson(writer, value.isShoe)
        writer.name("is_accessory")
        booleanAdapter.toJson(writer, value.isAccessory)
        writer.name("variants")
        variantsAdapter.toJson(writer, value.variants)
        writer.name("related_products")
        relatedProductsAdapter.toJson(writer, value.relatedProducts)
        writer.name("detailed_information")
        detailedInformationAdapter.toJson(writer, value.detailedInformation)
        writer.name("reviews")
        reviewsAdapter.toJson(writer, value.reviews)
        // averageReviewPercent and averageReviewValue keep their camelCase keys, unlike most
        // neighbouring keys, both when read and when written.
        writer.name("averageReviewPercent")
        stringAdapter.toJson(writer, value.averageReviewPercent)
        writer.name("averageReviewValue")
        stringAdapter.toJson(writer, value.averageReviewValue)
        writer.name("stock_status")
        stockStatusAdapter.toJson(writer, value.stockStatus)
        writer.name("wide_image")
        stringAdapter.toJson(writer, value.wideImage)
        writer.name("categories")
        categoriesAdapter.toJson(writer, value.categories)
        writer.name("recommended_category")
        recommendedCategoryAdapter.toJson(writer, value.recommendedCategory)
        writer.name("badge")
        badgeAdapter.toJson(writer, value.badge)
        writer.name("badgeV2")
        badgeAdapter.toJson(writer, value.badgeV2)
        writer.name("configurable_options")
        configurableOptionsAdapter.toJson(
            writer,
            value.configurableOptions
        )
        writer.name("colors")
        colorsAdapter.toJson(writer, value.colors)
        writer.name("full_url_key")
        stringAdapter.toJson(writer, value.fullUrlKey)
        writer.name("charts")
        chartsAdapter.toJson(writer, value.charts)
        writer.name("enhancement")
        enhancementAdapter.toJson(writer, value.enhancement)
        writer.name("enhancement_images")
        enhancementImagesAdapter.toJson(writer, value.enhancementImages)
        writer.name("enhancement_description")
        stringAdapter.toJson(writer, value.enhancementDescription)
        writer.name("stock_available_qty")
        stockAvailableQtyAdapter.toJson(writer, value.stockAvailableQty)
        writer.name("is_fuel")
        booleanAdapter.toJson(writer, value.isFuel)
        writer.name("ingredients")
        stringAdapter.toJson(writer, value.ingredients)
        writer.name("active_ingredients_table")
        stringAdapter.toJson(writer, value.activeIngredientsTable)
        writer.name("product_storage")
        stringAdapter.toJson(writer, value.productStorage)
        writer.name("precautions")
        stringAdapter.toJson(writer, value.precautions)
        writer.name("gpsr")
        gpsrAdapter.toJson(writer, value.gpsr)
        writer.name("has_sizings")
        // has_sizings is read into the local hasSizing and written from hasSizings, and the JSON
        // key stays plural both ways.
        booleanAdapter.toJson(writer, value.hasSizings)
        writer.name("omnibusDiscountPercent")
        integerAdapter.toJson(writer, value.omnibusDiscountPercent)
        writer.name("regularDiscountPercent")
        integerAdapter.toJson(writer, value.regularDiscountPercent)
        writer.name("review_count")
        integerAdapter.toJson(writer, value.reviewCount)
        writer.name("isPromoted")
        // The primitive boolean adapter writes isPromoted and isPromoAllowed as plain true or
        // false.
        isPromotedAdapter.toJson(writer, value.isPromoted)
        writer.name("is_promo_allowed")
        isPromotedAdapter.toJson(writer, value.isPromoAllowed)
        writer.name("estimated_shipping")
        estimatedShippingAdapter.toJson(writer, value.estimatedShipping)
        writer.name("is_bag")
        booleanAdapter.toJson(writer, value.isBag)
        writer.name("cmsBlocks")
        cmsBlocksAdapter.toJson(writer, value.cmsBlocks)
        writer.name("model_dimensions")
        modelDimensionsAdapter.toJson(writer, value.modelDimensions)
        writer.name("loyaltyPoints")
        integerAdapter.toJson(writer, value.loyaltyPoints)
        writer.name("options")
        personalizationOptionsAdapter.toJson(writer, value.options)
        writer.name("show_personalization")
        booleanAdapter.toJson(writer, value.showPersonalization)
        writer.name("description_special")
        stringAdapter.toJson(writer, value.descriptionSpecial)
        writer.name("possiblePrices")
        possiblePricesAdapter.toJson(writer, value.possiblePrices)
        writer.name("size_notice")
        sizeNoticeAdapter.toJson(writer, value.sizeNotice)
        writer.name("promo_message")
        promoMessageAdapter.toJson(writer, value.promoMessage)
        writer.name("category5")
        category5Adapter.toJson(writer, value.category5)
        // isExpanded is written under isFromQuarticon and frameType under quarticonFrameType,
        // mirroring how fromJson applies those two keys after construction.
        writer.name("isFromQuarticon")
        isPromotedAdapter.toJson(writer, value.isExpanded)
        writer.name("quarticonFrameType")
        quarticonFrameTypeAdapter.toJson(writer, value.frameType)
        // Closes the object after all 68 keys have been written, whichever keys the original JSON
        // contained.
        writer.endObject()
    }
}
