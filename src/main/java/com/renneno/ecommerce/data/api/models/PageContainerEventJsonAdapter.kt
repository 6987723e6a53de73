/*
 * Converts between JSON objects with snake_case keys and PageContainerEvent values in both
 * directions, handing each property's value to a per-type adapter taken from the Moshi instance at
 * construction. Reading records in a bit mask which of the 23 known keys appeared. When all
 * appeared, the primary constructor is called directly. Otherwise a reflected default-arguments
 * constructor, cached across calls, fills the absent properties with their defaults. Unknown keys
 * are skipped, and containers is the only property whose null this adapter checks itself.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader.Options as JsonReaderOptions
import java.lang.reflect.Constructor
import java.time.ZonedDateTime

class PageContainerEventJsonAdapter(moshi: Moshi) : JsonAdapter<PageContainerEvent>() {
    /**
     * selectName returns the position of a matched key in this list, and that position picks the
     * branch in fromJson and the bit cleared in the mask, so reordering or inserting names here
     * shifts every branch and bit.
     */
    private val options: JsonReaderOptions = JsonReaderOptions.of(
        "id", "date_from", "date_to", "name", "subtitle",
        "badge", "calendar_id", "gradient_color_1", "gradient_color_2", "font_color", "query_link",
        "link_parameters_operator", "background_color", "push_subscription_available", "calendar_kind",
        "price", "location", "prize_description", "image", "campaign_id", "slug", "background",
        "containers"
    )

    /**
     * Shared by id and calendar_id, since both are nullable Int properties.
     */
    private val idAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "id")

    /**
     * Shared by date_from and date_to, so the Moshi passed in must be able to supply a
     * ZonedDateTime adapter for construction to succeed.
     */
    private val dateFromAdapter: JsonAdapter<ZonedDateTime?> =
        moshi.adapter(ZonedDateTime::class.java, emptySet(), "dateFrom")

    /**
     * One adapter serves every String property, from name through background.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "name")

    /**
     * The boxed Boolean type lets push_subscription_available hold null.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "pushSubscriptionAvailable")

    private val imageAdapter: JsonAdapter<MultiResImage?> = moshi.adapter(
        MultiResImage::class.java, emptySet(), "image"
    )

    /**
     * Built for the parameterized type List<PageContainer>, so element types reach the list
     * adapter.
     */
    private val listOfPageContainerAdapter: JsonAdapter<List<PageContainer>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, PageContainer::class.java),
            emptySet(), "containers"
        )

    @Volatile
    private var constructorRef: Constructor<PageContainerEvent>? = null

    override fun toString(): String {
        return buildString(40) {
            append("GeneratedJsonAdapter(")
            append("PageContainerEvent")
            append(')')
        }
    }

    /**
     * Fills one local per property while walking the object's keys, then picks a constructor from
     * the final mask.
     */
    override fun fromJson(reader: JsonReader): PageContainerEvent {
        reader.beginObject()
        // Each property that was read clears its bit; all 23 cleared means every property was present.
        var mask = -1
        // A key present with JSON null still clears its bit, so the property gets null rather than
        // its declared default; only an absent key gets the default.
        var idNullable: Int? = null
        var dateFromNullable: ZonedDateTime? = null
        var dateToNullable: ZonedDateTime? = null
        var nameNullable: String? = null
        var subtitleNullable: String? = null
        var badgeNullable: String? = null
        var calendarIdNullable: Int? = null
        var gradientColor1Nullable: String? = null
        var gradientColor2Nullable: String? = null
        var fontColorNullable: String? = null
        var queryLinkNullable: String? = null
        var linkParametersOperatorNullable: String? = null
        var backgroundColorNullable: String? = null
        var pushSubscriptionAvailableNullable: Boolean? = null
        var calendarKindNullable: String? = null
        var priceNullable: String? = null
        var locationNullable: String? = null
        var prizeDescriptionNullable: String? = null
        var imageNullable: MultiResImage? = null
        var campaignIdNullable: String? = null
        var slugNullable: String? = null
        var backgroundNullable: String? = null
        var containersMutable: List<PageContainer>? = null
        // A repeated key is read again, so its last value wins and its bit stays cleared.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName does not consume an unmatched name, so it is skipped before its
                    // value is skipped.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    idNullable = idAdapter.fromJson(reader)
                    // Index n clears bit n, that is mask and not(1 shl n); here index 0 clears bit
                    // 0 of -1, leaving 0xfffffffe.
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    dateFromNullable = dateFromAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    // Reuses the date adapter, so both dates share one format.
                    dateToNullable = dateFromAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    nameNullable = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    subtitleNullable = stringAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    badgeNullable = stringAdapter.fromJson(reader)
                    mask = mask and 0xffffffdf.toInt()
                }
                6 -> {
                    // calendar_id goes through the same Int adapter as id.
                    calendarIdNullable = idAdapter.fromJson(reader)
                    mask = mask and 0xffffffbf.toInt()
                }
                7 -> {
                    gradientColor1Nullable = stringAdapter.fromJson(reader)
                    mask = mask and 0xffffff7f.toInt()
                }
                8 -> {
                    gradientColor2Nullable = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffeff.toInt()
                }
                9 -> {
                    fontColorNullable = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffdff.toInt()
                }
                10 -> {
                    queryLinkNullable = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffbff.toInt()
                }

                11 -> {
                    linkParametersOperatorNullable = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffff7ff.toInt()
                }

                12 -> {
                    backgroundColorNullable = stringAdapter.fromJson(reader)
                    mask = mask and 0xffffefff.toInt()
                }

                13 -> {
                    // For example, index 13 clears bit 13, since 0xffffdfff is not(0x2000).
                    pushSubscriptionAvailableNullable = booleanAdapter.fromJson(reader)
                    mask = mask and 0xffffdfff.toInt()
                }
                14 -> {
                    calendarKindNullable = stringAdapter.fromJson(reader)
                    mask = mask and 0xffffbfff.toInt()
                }
                15 -> {
                    priceNullable = stringAdapter.fromJson(reader)
                    mask = mask and 0xffff7fff.toInt()
                }
                16 -> {
                    locationNullable = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffeffff.toInt()
                }
                17 -> {
                    prizeDescriptionNullable = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffdffff.toInt()
                }
                18 -> {
                    imageNullable = imageAdapter.fromJson(reader)
                    mask = mask and 0xfffbffff.toInt()
                }
                19 -> {
                    campaignIdNullable = stringAdapter.fromJson(reader)
                    mask = mask and 0xfff7ffff.toInt()
                }
                20 -> {
                    slugNullable = stringAdapter.fromJson(reader)
                    mask = mask and 0xffefffff.toInt()
                }
                21 -> {
                    backgroundNullable = stringAdapter.fromJson(reader)
                    mask = mask and 0xffdfffff.toInt()
                }
                22 -> {
                    // A JSON null here raises Moshi's unexpected-null error, which names the
                    // property, its JSON name and the reader's path, so the mask bit is cleared
                    // only after a non-null list is stored.
                    containersMutable = listOfPageContainerAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "containers",
                            "containers",
                            reader
                        )
                    mask = mask and 0xffbfffff.toInt()
                }
            }
        }
        // Must follow the loop so the reader leaves the object and later values can be read.
        reader.endObject()

        // 0xff800000 is -1 with bits 0 through 22 cleared; if only id is missing, bit 0 stays set,
        // the mask is 0xff800001 and the else branch runs.
        if (mask == 0xff800000.toInt()) {
            return PageContainerEvent(
                id = idNullable,
                dateFrom = dateFromNullable,
                dateTo = dateToNullable,
                name = nameNullable,
                subtitle = subtitleNullable,
                badge = badgeNullable,
                calendarId = calendarIdNullable,
                gradientColor1 = gradientColor1Nullable,
                gradientColor2 = gradientColor2Nullable,
                fontColor = fontColorNullable,
                queryLink = queryLinkNullable,
                linkParametersOperator = linkParametersOperatorNullable,
                backgroundColor = backgroundColorNullable,
                pushSubscriptionAvailable = pushSubscriptionAvailableNullable,
                calendarKind = calendarKindNullable,
                price = priceNullable,
                location = locationNullable,
                prizeDescription = prizeDescriptionNullable,
                image = imageNullable,
                campaignId = campaignIdNullable,
                slug = slugNullable,
                background = backgroundNullable,
                containers = containersMutable as List<PageContainer>
            )
        } else {
            // Some properties are missing: use the synthetic constructor that applies their defaults.
            val localConstructor = constructorRef ?: PageContainerEvent::class.java.getDeclaredConstructor(
                Int::class.javaObjectType, ZonedDateTime::class.java, ZonedDateTime::class.java,
                String::class.java, String::class.java, String::class.java, Int::class.javaObjectType,
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, Boolean::class.javaObjectType, String::class.java,
                String::class.java, String::class.java, String::class.java, MultiResImage::class.java,
                String::class.java, String::class.java, String::class.java, List::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            // The mask tells the synthetic constructor which arguments to replace with defaults:
            // each set bit marks an absent property, whose null local is then ignored. The
            // trailing null fills the marker parameter, and any exception thrown by the
            // constructor comes back wrapped by reflection.
            val args = localConstructor.newInstance(
                idNullable, dateFromNullable, dateToNullable, nameNullable,
                subtitleNullable, badgeNullable, calendarIdNullable, gradientColor1Nullable,
                gradientColor2Nullable, fontColorNullable, queryLinkNullable,
                linkParametersOperatorNullable, backgroundColorNullable,
                pushSubscriptionAvailableNullable, calendarKindNullable, priceNullable,
                locationNullable, prizeDescriptionNullable, imageNullable, campaignIdNullable,
                slugNullable, backgroundNullable, containersMutable,
                mask, null
            )
            return args
        }
    }

    /**
     * Writes every property under the same JSON names and in the same order as the read options,
     * reusing the shared adapters, so keys that fromJson reads are also produced here.
     */
    override fun toJson(writer: JsonWriter, value: PageContainerEvent?) {
        // This adapter does not accept a null event; nullSafe() must wrap it where null should be
        // written.
        if (value == null) throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )

        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value.id)

        writer.name("date_from")
        dateFromAdapter.toJson(writer, value.dateFrom)

        writer.name("date_to")
        dateFromAdapter.toJson(writer, value.dateTo)

        writer.name("name")
        stringAdapter.toJson(writer, value.name)

        writer.name("subtitle")
        stringAdapter.toJson(writer, value.subtitle)

        writer.name("badge")
        stringAdapter.toJson(writer, value.badge)

        writer.name("calendar_id")
        idAdapter.toJson(writer, value.calendarId)

        writer.name("gradient_color_1")
        stringAdapter.toJson(writer, value.gradientColor1)

        writer.name("gradient_color_2")
        stringAdapter.toJson(writer, value.gradientColor2)

        writer.name("font_color")
        stringAdapter.toJson(writer, value.fontColor)

        writer.name("query_link")
        stringAdapter.toJson(writer, value.queryLink)

        writer.name("link_parameters_operator")
        stringAdapter.toJson(writer, value.linkParametersOperator)

        writer.name("background_color")
        stringAdapter.toJson(writer, value.backgroundColor)

        writer.name("push_subscription_available")
        booleanAdapter.toJson(writer, value.pushSubscriptionAvailable)

        writer.name("calendar_kind")
        stringAdapter.toJson(writer, value.calendarKind)

        writer.name("price")
        stringAdapter.toJson(writer, value.price)

        writer.name("location")
        stringAdapter.toJson(writer, value.location)

        writer.name("prize_description")
        stringAdapter.toJson(writer, value.prizeDescription)

        writer.name("image")
        imageAdapter.toJson(writer, value.image)

        writer.name("campaign_id")
        stringAdapter.toJson(writer, value.campaignId)

        writer.name("slug")
        stringAdapter.toJson(writer, value.slug)

        writer.name("background")
        stringAdapter.toJson(writer, value.background)

        // containers is non-null on the model side, so a list is always handed to the list
        // adapter.
        writer.name("containers")
        listOfPageContainerAdapter.toJson(writer, value.containers)

        writer.endObject()
    }
}
