/*
 * Converts PageContainer objects to and from JSON objects with Moshi, mapping 71 snake_case keys
 * onto its properties. The constructor resolves one delegate adapter per value type, and both
 * directions reuse them. fromJson reads keys in any order into locals and records in three
 * bitmasks which keys appeared. It then builds the object either through the primary constructor
 * or through PageContainer's synthetic defaults constructor, which it finds by reflection and
 * caches. toJson writes every property back under the same keys in the same order. The options
 * table, the when branches, the mask bits, both constructor argument lists and the toJson sequence
 * share one order, so adding or moving a property means changing each of them.
 */
package com.renneno.ecommerce.data.api.models

import com.renneno.ecommerce.data.api.enums.ContainerButtonKind
import com.renneno.ecommerce.data.api.enums.PageContainerKind
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import shop.models.HexColorQualifier
import java.lang.reflect.Constructor
import java.time.LocalDateTime
import kotlin.jvm.internal.DefaultConstructorMarker

/**
 * Keeps no per-parse state except the cached constructor. The delegate adapters are looked up from
 * the Moshi instance once, when this adapter is built, so a property type with no adapter makes
 * construction fail rather than a later parse.
 */
internal class PageContainerJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PageContainer>() {

    /**
     * The position of each name here is the number selectName returns, and the when branches in
     * fromJson depend on it. Key i fills the i-th property and clears bit i mod 32 of mask i / 32.
     * Inserting, deleting or reordering a name shifts every later index, so the branches, mask
     * constants and both constructor argument lists must move with it.
     */
    private val options = JsonReader.Options.of(
        "id",
        "title",
        "subtitle",
        "kind",
        "prev_kind",
        "next_kind",
        "image",
        "position",
        "background_color",
        "text_color",
        "content_text_color",
        "query_link",
        "button_text",
        "button_color",
        "button_text_color",
        "content",
        "title_font_size",
        "content_font_size",
        "available_to",
        "text_background",
        "video",
        "autoplay",
        "subtitle_font_size",
        "banner_listing",
        "analytics_id",
        "margined",
        "margin_color",
        "has_sound",
        "zoom_in",
        "alignment",
        "title_alignment",
        "content_alignment",
        "button_kind",
        "inside_box_background_color",
        "inside_box_text",
        "title_prefix",
        "title_prefix_font_size",
        "inside_box_font_size",
        "background_image",
        "disclaimer",
        "disclaimer_font_size",
        "elements",
        "special_elements",
        "slug",
        "external_url",
        "active_to",
        "border_color",
        "text_highlight",
        "photo_query_link",
        "primary_color",
        "secondary_color",
        "kind_name",
        "promotion_name",
        "calendar_id",
        "clickable_type",
        "activation_code",
        "event",
        "card_template",
        "name",
        "price",
        "discount",
        "description",
        "additional_info_text",
        "name_font_size",
        "price_font_size",
        "discount_font_size",
        "description_font_size",
        "additional_info_font_size",
        "discount_text_color",
        "discount_background_color",
        "additional_info_background_color",
    )

    /**
     * Uses the boxed Integer type so results can be null and assigned to Int? locals. It is shared
     * by id, position, calendar_id and every *_font_size key. In each lookup here, the trailing
     * string only names the field in Moshi's error message if no adapter is found.
     */
    private val intAdapter = moshi.adapter<Int>(Int::class.javaObjectType, emptySet(), "id")

    /**
     * Shared by every plain text key, including border_color, which is read as text rather than
     * through the color qualifier.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "title")

    /**
     * One adapter serves kind, prev_kind and next_kind, so all three accept the same set of
     * values.
     */
    private val kindAdapter = moshi.adapter<PageContainerKind>(PageContainerKind::class.java, emptySet(), "kind")

    /**
     * Shared by image and background_image.
     */
    private val imageAdapter = moshi.adapter<MultiResImage>(MultiResImage::class.java, emptySet(), "image")

    /**
     * The HexColorQualifier annotation makes Moshi pick whatever adapter is registered for that
     * qualifier on Int. Every *_color key except border_color goes through it, and so do
     * text_background and text_highlight.
     */
    private val nullableIntAdapter = moshi.adapter<Int>(
        Int::class.javaObjectType,
        setOf<Annotation>(HexColorQualifier(1)),
        "backgroundColor",
    )

    /**
     * Shared by available_to and active_to.
     */
    private val dateTimeAdapter =
        moshi.adapter<LocalDateTime>(LocalDateTime::class.java, emptySet(), "availableTo")

    private val videoAdapter = moshi.adapter<MultiResVideo>(MultiResVideo::class.java, emptySet(), "video")

    /**
     * Boxed Boolean, so autoplay can stay null. The three flags read with booleanPrimitiveAdapter
     * cannot.
     */
    private val booleanAdapter = moshi.adapter<Boolean>(Boolean::class.javaObjectType, emptySet(), "autoplay")

    private val bannerListingAdapter = moshi.adapter<BannerListing>(BannerListing::class.java, emptySet(), "bannerListing")

    /**
     * Primitive boolean adapter used by margined, has_sound and zoom_in. Their locals are non-null
     * Booleans, so the branches below reject a null result.
     */
    private val booleanPrimitiveAdapter = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType!!, emptySet(), "margined")

    /**
     * Delegate for the button_kind key; its result is stored as-is.
     */
    private val buttonKindAdapter = moshi.adapter<ContainerButtonKind>(ContainerButtonKind::class.java, emptySet(), "buttonKind")

    /**
     * Built with Types.newParameterizedType so Moshi sees List<PageElement> and can pick the
     * adapter for the elements. A raw List class would lose the element type. Shared by elements
     * and special_elements.
     */
    private val elementsAdapter = moshi.adapter<List<PageElement>>(
        Types.newParameterizedType(List::class.java, PageElement::class.java),
        emptySet(),
        "elements",
    )

    /**
     * Delegate for the event key; card_template uses its own adapter below.
     */
    private val eventAdapter = moshi.adapter<PageContainerEvent>(PageContainerEvent::class.java, emptySet(), "event")

    private val cardTemplateAdapter = moshi.adapter<LoyaltyCardTemplate>(LoyaltyCardTemplate::class.java, emptySet(), "cardTemplate")

    @Volatile
    private var constructorRef: Constructor<PageContainer>? = null

    /**
     * Reads one JSON object into a PageContainer. An absent key and a key with a JSON null both
     * leave the local null, and only the masks tell them apart: a present key clears its bit, an
     * absent one does not. Unknown keys are skipped. A repeated key overwrites the earlier value
     * and clears the same bit again.
     */
    @Suppress("LongMethod")
    override fun fromJson(reader: JsonReader): PageContainer {
        // A cleared bit marks a property that was present in the JSON;
        // set bits tell the defaults constructor which parameters to default.
        var maskOne = -1
        // Covers options 32..63, button_kind through name_font_size. Bit n stands for option 32 +
        // n.
        var maskTwo = -1
        // Covers options 64..70, price_font_size through additional_info_background_color, in bits
        // 0..6. Bits 7..31 are never cleared and stay set.
        var maskThree = -1

        // Fails before any key is read if the next token is not an object.
        reader.beginObject()
        // Null here doubles as the value for absent keys. It reaches the constructor only in the
        // fast path, or when the key was present with a null value.
        var id: Int? = null
        var title: String? = null
        var subtitle: String? = null
        var kind: PageContainerKind? = null
        var prevKind: PageContainerKind? = null
        var nextKind: PageContainerKind? = null
        var image: MultiResImage? = null
        var position: Int? = null
        var backgroundColor: Int? = null
        var textColor: Int? = null
        var contentTextColor: Int? = null
        var queryLink: String? = null
        var buttonText: String? = null
        var buttonColor: Int? = null
        var buttonTextColor: Int? = null
        var content: String? = null
        var titleFontSize: Int? = null
        var contentFontSize: Int? = null
        var availableTo: LocalDateTime? = null
        var textBackground: Int? = null
        var video: MultiResVideo? = null
        var autoplay: Boolean? = null
        var subtitleFontSize: Int? = null
        var bannerListing: BannerListing? = null
        var analyticsId: String? = null
        // Placeholder for when margined is absent. Its mask bit stays set, so the defaults
        // constructor ignores this false and applies the declared default. The same holds for
        // hasSound and zoomIn.
        var margined = false
        var marginColor: Int? = null
        var hasSound = false
        var zoomIn = false
        var alignment: String? = null
        var titleAlignment: String? = null
        var contentAlignment: String? = null
        var buttonKind: ContainerButtonKind? = null
        var insideBoxBackgroundColor: Int? = null
        var insideBoxText: String? = null
        var titlePrefix: String? = null
        var titlePrefixFontSize: Int? = null
        var insideBoxFontSize: Int? = null
        var backgroundImage: MultiResImage? = null
        var disclaimer: String? = null
        var disclaimerFontSize: Int? = null
        var elements: List<PageElement>? = null
        var specialElements: List<PageElement>? = null
        var slug: String? = null
        var externalUrl: String? = null
        var activeTo: LocalDateTime? = null
        var borderColor: String? = null
        var textHighlight: Int? = null
        var photoQueryLink: String? = null
        var primaryColor: Int? = null
        var secondaryColor: Int? = null
        var kindName: String? = null
        var promotionName: String? = null
        var calendarId: Int? = null
        var clickableType: String? = null
        var activationCode: String? = null
        var event: PageContainerEvent? = null
        var cardTemplate: LoyaltyCardTemplate? = null
        var name: String? = null
        var price: String? = null
        var discount: String? = null
        var description: String? = null
        var additionalInfoText: String? = null
        var nameFontSize: Int? = null
        var priceFontSize: Int? = null
        var discountFontSize: Int? = null
        var descriptionFontSize: Int? = null
        var additionalInfoFontSize: Int? = null
        var discountTextColor: Int? = null
        var discountBackgroundColor: Int? = null
        var additionalInfoBackgroundColor: Int? = null
        // Loops until the object has no more names; the closing brace is consumed after the loop.
        while (reader.hasNext()) {
            // Returns the index of the matching name in options, or -1 for a name not in the
            // table.
            when (reader.selectName(options)) {
                -1 -> {
                    // On -1, selectName leaves the name unread, so it must be skipped before the
                    // value. skipValue then discards the whole value, including nested objects or
                    // arrays.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = intAdapter.fromJson(reader)
                    // Option 0 clears bit 0: -1 and not 0x1 gives -2. Whatever the adapter
                    // returned, null included, is kept, so an explicit null replaces the
                    // property's default.
                    maskOne = maskOne and 0x1.inv()
                }
                1 -> {
                    title = stringAdapter.fromJson(reader)
                    maskOne = maskOne and 0x2.inv()
                }
                2 -> {
                    subtitle = stringAdapter.fromJson(reader)
                    maskOne = maskOne and 0x4.inv()
                }
                3 -> {
                    kind = kindAdapter.fromJson(reader)
                    maskOne = maskOne and 0x8.inv()
                }
                4 -> {
                    prevKind = kindAdapter.fromJson(reader)
                    maskOne = maskOne and 0x10.inv()
                }
                5 -> {
                    nextKind = kindAdapter.fromJson(reader)
                    maskOne = maskOne and 0x20.inv()
                }
                6 -> {
                    image = imageAdapter.fromJson(reader)
                    maskOne = maskOne and 0x40.inv()
                }
                7 -> {
                    position = intAdapter.fromJson(reader)
                    maskOne = maskOne and 0x80.inv()
                }
                8 -> {
                    // Goes through the qualified color adapter. An explicit null is stored as null
                    // and still clears bit 8 (0x100).
                    backgroundColor = nullableIntAdapter.fromJson(reader)
                    maskOne = maskOne and 0x100.inv()
                }
                9 -> {
                    textColor = nullableIntAdapter.fromJson(reader)
                    maskOne = maskOne and 0x200.inv()
                }
                10 -> {
                    contentTextColor = nullableIntAdapter.fromJson(reader)
                    maskOne = maskOne and 0x400.inv()
                }
                11 -> {
                    queryLink = stringAdapter.fromJson(reader)
                    maskOne = maskOne and 0x800.inv()
                }
                12 -> {
                    buttonText = stringAdapter.fromJson(reader)
                    maskOne = maskOne and 0x1000.inv()
                }
                13 -> {
                    buttonColor = nullableIntAdapter.fromJson(reader)
                    maskOne = maskOne and 0x2000.inv()
                }
                14 -> {
                    buttonTextColor = nullableIntAdapter.fromJson(reader)
                    maskOne = maskOne and 0x4000.inv()
                }
                15 -> {
                    content = stringAdapter.fromJson(reader)
                    maskOne = maskOne and 0x8000.inv()
                }
                16 -> {
                    titleFontSize = intAdapter.fromJson(reader)
                    maskOne = maskOne and 0x10000.inv()
                }
                17 -> {
                    contentFontSize = intAdapter.fromJson(reader)
                    maskOne = maskOne and 0x20000.inv()
                }
                18 -> {
                    availableTo = dateTimeAdapter.fromJson(reader)
                    maskOne = maskOne and 0x40000.inv()
                }
                19 -> {
                    textBackground = nullableIntAdapter.fromJson(reader)
                    maskOne = maskOne and 0x80000.inv()
                }
                20 -> {
                    video = videoAdapter.fromJson(reader)
                    maskOne = maskOne and 0x100000.inv()
                }
                21 -> {
                    autoplay = booleanAdapter.fromJson(reader)
                    maskOne = maskOne and 0x200000.inv()
                }
                22 -> {
                    subtitleFontSize = intAdapter.fromJson(reader)
                    maskOne = maskOne and 0x400000.inv()
                }
                23 -> {
                    bannerListing = bannerListingAdapter.fromJson(reader)
                    maskOne = maskOne and 0x800000.inv()
                }
                24 -> {
                    analyticsId = stringAdapter.fromJson(reader)
                    maskOne = maskOne and 0x1000000.inv()
                }
                25 -> {
                    // A null result ends the parse with a Moshi data exception naming both the
                    // Kotlin property and the JSON key. An absent key is not an error.
                    margined = booleanPrimitiveAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("margined", "margined", reader)

                    maskOne = maskOne and 0x2000000.inv()
                }
                26 -> {
                    marginColor = nullableIntAdapter.fromJson(reader)
                    maskOne = maskOne and 0x4000000.inv()
                }
                27 -> {
                    hasSound = booleanPrimitiveAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("hasSound", "has_sound", reader)

                    maskOne = maskOne and 0x8000000.inv()
                }
                28 -> {
                    zoomIn = booleanPrimitiveAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("zoomIn", "zoom_in", reader)

                    maskOne = maskOne and 0x10000000.inv()
                }
                29 -> {
                    alignment = stringAdapter.fromJson(reader)
                    maskOne = maskOne and 0x20000000.inv()
                }
                30 -> {
                    titleAlignment = stringAdapter.fromJson(reader)
                    maskOne = maskOne and 0x40000000.inv()
                }
                31 -> {
                    contentAlignment = stringAdapter.fromJson(reader)
                    // Option 31 uses bit 31, the sign bit. Int.MIN_VALUE.inv() is 0x7FFFFFFF, so
                    // once all 32 of options 0..31 appear, maskOne is 0.
                    maskOne = maskOne and Int.MIN_VALUE.inv()
                }
                32 -> {
                    buttonKind = buttonKindAdapter.fromJson(reader)
                    // Option 32 starts the second mask at bit 0.
                    maskTwo = maskTwo and 0x1.inv()
                }
                33 -> {
                    insideBoxBackgroundColor = nullableIntAdapter.fromJson(reader)
                    maskTwo = maskTwo and 0x2.inv()
                }
                34 -> {
                    insideBoxText = stringAdapter.fromJson(reader)
                    maskTwo = maskTwo and 0x4.inv()
                }
                35 -> {
                    titlePrefix = stringAdapter.fromJson(reader)
                    maskTwo = maskTwo and 0x8.inv()
                }
                36 -> {
                    titlePrefixFontSize = intAdapter.fromJson(reader)
                    maskTwo = maskTwo and 0x10.inv()
                }
                37 -> {
                    insideBoxFontSize = intAdapter.fromJson(reader)
                    maskTwo = maskTwo and 0x20.inv()
                }
                38 -> {
                    backgroundImage = imageAdapter.fromJson(reader)
                    maskTwo = maskTwo and 0x40.inv()
                }
                39 -> {
                    disclaimer = stringAdapter.fromJson(reader)
                    maskTwo = maskTwo and 0x80.inv()
                }
                40 -> {
                    disclaimerFontSize = intAdapter.fromJson(reader)
                    maskTwo = maskTwo and 0x100.inv()
                }
                41 -> {
                    // An explicit JSON null for elements fails the parse instead of falling back
                    // to the default; only a missing key gets the default.
                    elements = elementsAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("elements", "elements", reader)

                    maskTwo = maskTwo and 0x200.inv()
                }
                42 -> {
                    // Same rule as elements: null is rejected, absence defaults.
                    specialElements = elementsAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "specialElements",
                            "special_elements",
                            reader,
                        )

                    maskTwo = maskTwo and 0x400.inv()
                }
                43 -> {
                    slug = stringAdapter.fromJson(reader)
                    maskTwo = maskTwo and 0x800.inv()
                }
                44 -> {
                    externalUrl = stringAdapter.fromJson(reader)
                    maskTwo = maskTwo and 0x1000.inv()
                }
                45 -> {
                    // Worked example of the mapping: option 45 lands in maskTwo at bit 45 - 32 =
                    // 13, which is 0x2000.
                    activeTo = dateTimeAdapter.fromJson(reader)
                    maskTwo = maskTwo and 0x2000.inv()
                }
                46 -> {
                    // Read as a plain string, unlike every other *_color key.
                    borderColor = stringAdapter.fromJson(reader)
                    maskTwo = maskTwo and 0x4000.inv()
                }
                47 -> {
                    textHighlight = nullableIntAdapter.fromJson(reader)
                    maskTwo = maskTwo and 0x8000.inv()
                }
                48 -> {
                    photoQueryLink = stringAdapter.fromJson(reader)
                    maskTwo = maskTwo and 0x10000.inv()
                }
                49 -> {
                    primaryColor = nullableIntAdapter.fromJson(reader)
                    maskTwo = maskTwo and 0x20000.inv()
                }
                50 -> {
                    secondaryColor = nullableIntAdapter.fromJson(reader)
                    maskTwo = maskTwo and 0x40000.inv()
                }
                51 -> {
                    kindName = stringAdapter.fromJson(reader)
                    maskTwo = maskTwo and 0x80000.inv()
                }
                52 -> {
                    promotionName = stringAdapter.fromJson(reader)
                    maskTwo = maskTwo and 0x100000.inv()
                }
                53 -> {
                    calendarId = intAdapter.fromJson(reader)
                    maskTwo = maskTwo and 0x200000.inv()
                }
                54 -> {
                    clickableType = stringAdapter.fromJson(reader)
                    maskTwo = maskTwo and 0x400000.inv()
                }
                55 -> {
                    activationCode = stringAdapter.fromJson(reader)
                    maskTwo = maskTwo and 0x800000.inv()
                }
                56 -> {
                    event = eventAdapter.fromJson(reader)
                    maskTwo = maskTwo and 0x1000000.inv()
                }
                57 -> {
                    cardTemplate = cardTemplateAdapter.fromJson(reader)
                    maskTwo = maskTwo and 0x2000000.inv()
                }
                58 -> {
                    name = stringAdapter.fromJson(reader)
                    maskTwo = maskTwo and 0x4000000.inv()
                }
                59 -> {
                    price = stringAdapter.fromJson(reader)
                    maskTwo = maskTwo and 0x8000000.inv()
                }
                60 -> {
                    discount = stringAdapter.fromJson(reader)
                    maskTwo = maskTwo and 0x10000000.inv()
                }
                61 -> {
                    description = stringAdapter.fromJson(reader)
                    maskTwo = maskTwo and 0x20000000.inv()
                }
                62 -> {
                    additionalInfoText = stringAdapter.fromJson(reader)
                    maskTwo = maskTwo and 0x40000000.inv()
                }
                63 -> {
                    nameFontSize = intAdapter.fromJson(reader)
                    // 0x7FFFFFFF equals Int.MIN_VALUE.inv(). It clears bit 31 of maskTwo for
                    // option 63, the last of the second mask.
                    maskTwo = maskTwo and 0x7FFFFFFF
                }
                64 -> {
                    priceFontSize = intAdapter.fromJson(reader)
                    // Option 64 starts the third mask at bit 0.
                    maskThree = maskThree and 0x1.inv()
                }
                65 -> {
                    discountFontSize = intAdapter.fromJson(reader)
                    maskThree = maskThree and 0x2.inv()
                }
                66 -> {
                    descriptionFontSize = intAdapter.fromJson(reader)
                    maskThree = maskThree and 0x4.inv()
                }
                67 -> {
                    additionalInfoFontSize = intAdapter.fromJson(reader)
                    maskThree = maskThree and 0x8.inv()
                }
                68 -> {
                    discountTextColor = nullableIntAdapter.fromJson(reader)
                    maskThree = maskThree and 0x10.inv()
                }
                69 -> {
                    discountBackgroundColor = nullableIntAdapter.fromJson(reader)
                    maskThree = maskThree and 0x20.inv()
                }
                70 -> {
                    additionalInfoBackgroundColor = nullableIntAdapter.fromJson(reader)
                    // Option 70 is bit 6, 0x40. With all seven of options 64..70 present,
                    // maskThree becomes -1 and not 0x7F, that is 0xFFFFFF80.
                    maskThree = maskThree and 0x40.inv()
                }
            }
        }
        // Consumes the closing brace so the reader sits after this object for whatever reads next.
        // This must follow the loop, which stops at the brace.
        reader.endObject()
        // Fast path, taken only when every one of the 58 keys appeared. The first 32 properties
        // take all bits of maskOne, so all present means 0. The other 26 use bits 0..25 of
        // maskTwo; clearing those leaves only the top six bits set: 0xFC000000, which is
        // -0x4000000 as a signed Int. If a property is added or removed, this constant and the bit
        // positions below must change with it.
        // With the discount banner's 13 keys there are 71: maskTwo takes properties 32..63, maskThree 64..70.
        if (maskOne == 0 && maskTwo == 0 && maskThree == -0x80) {
            // Reached only when every key appeared at least once, since no other mask state meets
            // all three tests. Options 0..63 zero maskOne and maskTwo, and options 64..70 leave
            // maskThree at 0xFFFFFF80, which is -0x80. The values, nulls included, go straight to
            // the primary constructor with no defaults. elements and specialElements cannot be
            // null here because their branches throw on null.
            @Suppress("UNCHECKED_CAST")
            return PageContainer(
                id,
                title,
                subtitle,
                kind,
                prevKind,
                nextKind,
                image,
                position,
                backgroundColor,
                textColor,
                contentTextColor,
                queryLink,
                buttonText,
                buttonColor,
                buttonTextColor,
                content,
                titleFontSize,
                contentFontSize,
                availableTo,
                textBackground,
                video,
                autoplay,
                subtitleFontSize,
                bannerListing,
                analyticsId,
                margined,
                marginColor,
                hasSound,
                zoomIn,
                alignment,
                titleAlignment,
                contentAlignment,
                buttonKind,
                insideBoxBackgroundColor,
                insideBoxText,
                titlePrefix,
                titlePrefixFontSize,
                insideBoxFontSize,
                backgroundImage,
                disclaimer,
                disclaimerFontSize,
                elements as List<PageElement>,
                specialElements as List<PageElement>,
                slug,
                externalUrl,
                activeTo,
                borderColor,
                textHighlight,
                photoQueryLink,
                primaryColor,
                secondaryColor,
                kindName,
                promotionName,
                calendarId,
                clickableType,
                activationCode,
                event,
                cardTemplate,
                name,
                price,
                discount,
                description,
                additionalInfoText,
                nameFontSize,
                priceFontSize,
                discountFontSize,
                descriptionFontSize,
                additionalInfoFontSize,
                discountTextColor,
                discountBackgroundColor,
                additionalInfoBackgroundColor,
            )
        } else {
            // Some properties were absent: use the synthetic constructor that applies their defaults.
            @Suppress("UNCHECKED_CAST")
            var localConstructor: Constructor<PageContainer>? = constructorRef
            // Taken on the first parse that lacks any key; later parses reuse the cached
            // constructor.
            if (localConstructor == null) {
                // Looks up Kotlin's synthetic defaults constructor. Its parameters are the 71
                // property types in constructor order, with primitive boolean for margined,
                // hasSound and zoomIn, boxed types elsewhere and raw List for both element lists.
                // Then come one primitive int mask per 32 parameters (71 needs three) and the
                // DefaultConstructorMarker. If this list stops matching PageContainer, the lookup
                // throws NoSuchMethodException the first time a JSON object lacks a key.
                localConstructor = PageContainer::class.java.getDeclaredConstructor(
                    Int::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    PageContainerKind::class.java,
                    PageContainerKind::class.java,
                    PageContainerKind::class.java,
                    MultiResImage::class.java,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    String::class.java,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    LocalDateTime::class.java,
                    Int::class.javaObjectType,
                    MultiResVideo::class.java,
                    Boolean::class.javaObjectType,
                    Int::class.javaObjectType,
                    BannerListing::class.java,
                    String::class.java,
                    Boolean::class.javaPrimitiveType!!,
                    Int::class.javaObjectType,
                    Boolean::class.javaPrimitiveType!!,
                    Boolean::class.javaPrimitiveType!!,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    ContainerButtonKind::class.java,
                    Int::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    MultiResImage::class.java,
                    String::class.java,
                    Int::class.javaObjectType,
                    List::class.java,
                    List::class.java,
                    String::class.java,
                    String::class.java,
                    LocalDateTime::class.java,
                    String::class.java,
                    Int::class.javaObjectType,
                    String::class.java,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    Int::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    PageContainerEvent::class.java,
                    LoyaltyCardTemplate::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    Int::class.javaPrimitiveType!!,
                    Int::class.javaPrimitiveType!!,
                    Int::class.javaPrimitiveType!!,
                    DefaultConstructorMarker::class.java,
                )

                // Published only after a successful lookup, so a failed lookup is retried on the
                // next call rather than cached.
                constructorRef = localConstructor
            }
            // Arguments follow the lookup order: the 71 values, then the three masks, then null
            // for the marker. A set mask bit makes the constructor ignore the value passed for
            // that parameter and use its default. The placeholder false for an absent flag is
            // ignored for that reason. An exception thrown inside the constructor arrives wrapped
            // in InvocationTargetException.
            return localConstructor.newInstance(
                id,
                title,
                subtitle,
                kind,
                prevKind,
                nextKind,
                image,
                position,
                backgroundColor,
                textColor,
                contentTextColor,
                queryLink,
                buttonText,
                buttonColor,
                buttonTextColor,
                content,
                titleFontSize,
                contentFontSize,
                availableTo,
                textBackground,
                video,
                autoplay,
                subtitleFontSize,
                bannerListing,
                analyticsId,
                margined,
                marginColor,
                hasSound,
                zoomIn,
                alignment,
                titleAlignment,
                contentAlignment,
                buttonKind,
                insideBoxBackgroundColor,
                insideBoxText,
                titlePrefix,
                titlePrefixFontSize,
                insideBoxFontSize,
                backgroundImage,
                disclaimer,
                disclaimerFontSize,
                elements,
                specialElements,
                slug,
                externalUrl,
                activeTo,
                borderColor,
                textHighlight,
                photoQueryLink,
                primaryColor,
                secondaryColor,
                kindName,
                promotionName,
                calendarId,
                clickableType,
                activationCode,
                event,
                cardTemplate,
                name,
                price,
                discount,
                description,
                additionalInfoText,
                nameFontSize,
                priceFontSize,
                discountFontSize,
                descriptionFontSize,
                additionalInfoFontSize,
                discountTextColor,
                discountBackgroundColor,
                additionalInfoBackgroundColor,
                maskOne,
                maskTwo,
                maskThree,
                null,
            )
        }
    }

    /**
     * Writes one PageContainer as a JSON object with all 71 keys, in the same order as the options
     * table, so fromJson can read the output back. A property that is null is handed to its
     * adapter as null. Whether its key then appears depends on the writer's serializeNulls
     * setting. If the key is dropped, reading it back applies the constructor default rather than
     * null.
     */
    override fun toJson(writer: JsonWriter, value_: PageContainer?) {
        // Rejects a null container outright. Callers that must write null wrap this adapter with
        // nullSafe, as the message says.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every name and value pair below must sit between this call and endObject.
        writer.beginObject()
        // Each name call must come immediately before its value. Swapping a pair, or writing a
        // name with no value, leaves the writer in an invalid state.
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("subtitle")
        stringAdapter.toJson(writer, value_.subtitle)
        writer.name("kind")
        kindAdapter.toJson(writer, value_.kind)
        writer.name("prev_kind")
        kindAdapter.toJson(writer, value_.prevKind)
        writer.name("next_kind")
        kindAdapter.toJson(writer, value_.nextKind)
        writer.name("image")
        imageAdapter.toJson(writer, value_.image)
        writer.name("position")
        intAdapter.toJson(writer, value_.position)
        writer.name("background_color")
        // Colors are written back through the same qualified adapter used to read them, so the
        // output format matches the input.
        nullableIntAdapter.toJson(writer, value_.backgroundColor)
        writer.name("text_color")
        nullableIntAdapter.toJson(writer, value_.textColor)
        writer.name("content_text_color")
        nullableIntAdapter.toJson(writer, value_.contentTextColor)
        writer.name("query_link")
        stringAdapter.toJson(writer, value_.queryLink)
        writer.name("button_text")
        stringAdapter.toJson(writer, value_.buttonText)
        writer.name("button_color")
        nullableIntAdapter.toJson(writer, value_.buttonColor)
        writer.name("button_text_color")
        nullableIntAdapter.toJson(writer, value_.buttonTextColor)
        writer.name("content")
        stringAdapter.toJson(writer, value_.content)
        writer.name("title_font_size")
        intAdapter.toJson(writer, value_.titleFontSize)
        writer.name("content_font_size")
        intAdapter.toJson(writer, value_.contentFontSize)
        writer.name("available_to")
        dateTimeAdapter.toJson(writer, value_.availableTo)
        writer.name("text_background")
        nullableIntAdapter.toJson(writer, value_.textBackground)
        writer.name("video")
        videoAdapter.toJson(writer, value_.video)
        writer.name("autoplay")
        booleanAdapter.toJson(writer, value_.autoplay)
        writer.name("subtitle_font_size")
        intAdapter.toJson(writer, value_.subtitleFontSize)
        writer.name("banner_listing")
        bannerListingAdapter.toJson(writer, value_.bannerListing)
        writer.name("analytics_id")
        stringAdapter.toJson(writer, value_.analyticsId)
        writer.name("margined")
        // margined, hasSound and zoomIn are never null, so these three keys always carry a boolean
        // value.
        booleanPrimitiveAdapter.toJson(writer, value_.margined)
        writer.name("margin_color")
        nullableIntAdapter.toJson(writer, value_.marginColor)
        writer.name("has_sound")
        booleanPrimitiveAdapter.toJson(writer, value_.hasSound)
        writer.name("zoom_in")
        booleanPrimitiveAdapter.toJson(writer, value_.zoomIn)
        writer.name("alignment")
        stringAdapter.toJson(writer, value_.alignment)
        writer.name("title_alignment")
        stringAdapter.toJson(writer, value_.titleAlignment)
        writer.name("content_alignment")
        stringAdapter.toJson(writer, value_.contentAlignment)
        writer.name("button_kind")
        buttonKindAdapter.toJson(writer, value_.buttonKind)
        writer.name("inside_box_background_color")
        nullableIntAdapter.toJson(writer, value_.insideBoxBackgroundColor)
        writer.name("inside_box_text")
        stringAdapter.toJson(writer, value_.insideBoxText)
        writer.name("title_prefix")
        stringAdapter.toJson(writer, value_.titlePrefix)
        writer.name("title_prefix_font_size")
        intAdapter.toJson(writer, value_.titlePrefixFontSize)
        writer.name("inside_box_font_size")
        intAdapter.toJson(writer, value_.insideBoxFontSize)
        writer.name("background_image")
        imageAdapter.toJson(writer, value_.backgroundImage)
        writer.name("disclaimer")
        stringAdapter.toJson(writer, value_.disclaimer)
        writer.name("disclaimer_font_size")
        intAdapter.toJson(writer, value_.disclaimerFontSize)
        writer.name("elements")
        // The same parameterized list adapter writes both elements and special_elements.
        elementsAdapter.toJson(writer, value_.elements)
        writer.name("special_elements")
        elementsAdapter.toJson(writer, value_.specialElements)
        writer.name("slug")
        stringAdapter.toJson(writer, value_.slug)
        writer.name("external_url")
        stringAdapter.toJson(writer, value_.externalUrl)
        writer.name("active_to")
        dateTimeAdapter.toJson(writer, value_.activeTo)
        writer.name("border_color")
        // Written as text, matching how border_color is read.
        stringAdapter.toJson(writer, value_.borderColor)
        writer.name("text_highlight")
        nullableIntAdapter.toJson(writer, value_.textHighlight)
        writer.name("photo_query_link")
        stringAdapter.toJson(writer, value_.photoQueryLink)
        writer.name("primary_color")
        nullableIntAdapter.toJson(writer, value_.primaryColor)
        writer.name("secondary_color")
        nullableIntAdapter.toJson(writer, value_.secondaryColor)
        writer.name("kind_name")
        stringAdapter.toJson(writer, value_.kindName)
        writer.name("promotion_name")
        stringAdapter.toJson(writer, value_.promotionName)
        writer.name("calendar_id")
        intAdapter.toJson(writer, value_.calendarId)
        writer.name("clickable_type")
        stringAdapter.toJson(writer, value_.clickableType)
        writer.name("activation_code")
        stringAdapter.toJson(writer, value_.activationCode)
        writer.name("event")
        eventAdapter.toJson(writer, value_.event)
        writer.name("card_template")
        cardTemplateAdapter.toJson(writer, value_.cardTemplate)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("price")
        stringAdapter.toJson(writer, value_.price)
        writer.name("discount")
        stringAdapter.toJson(writer, value_.discount)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("additional_info_text")
        stringAdapter.toJson(writer, value_.additionalInfoText)
        writer.name("name_font_size")
        intAdapter.toJson(writer, value_.nameFontSize)
        writer.name("price_font_size")
        intAdapter.toJson(writer, value_.priceFontSize)
        writer.name("discount_font_size")
        intAdapter.toJson(writer, value_.discountFontSize)
        writer.name("description_font_size")
        intAdapter.toJson(writer, value_.descriptionFontSize)
        writer.name("additional_info_font_size")
        intAdapter.toJson(writer, value_.additionalInfoFontSize)
        writer.name("discount_text_color")
        nullableIntAdapter.toJson(writer, value_.discountTextColor)
        writer.name("discount_background_color")
        nullableIntAdapter.toJson(writer, value_.discountBackgroundColor)
        writer.name("additional_info_background_color")
        nullableIntAdapter.toJson(writer, value_.additionalInfoBackgroundColor)
        // Closes the object opened by beginObject above.
        writer.endObject()
    }

    /**
     * The 35-character capacity is exactly the length of the result: 21 for
     * "GeneratedJsonAdapter(", 13 for "PageContainer" and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("PageContainer").append(')')
    }
}
