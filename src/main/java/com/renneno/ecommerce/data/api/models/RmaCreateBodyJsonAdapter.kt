/*
 * Converts an RMA creation request between JSON and RmaCreateBody with Moshi. fromJson matches
 * each key against a fixed name table, reads its value with a per-property delegate adapter, then
 * builds the object; toJson writes all eight properties back under the same snake_case keys. Five
 * properties are required and fail when absent or JSON null. custom_fields,
 * accounts_holder_name_checkbox and message are tracked in a bit mask so that absent keys keep
 * their constructor defaults. Delegate adapters are resolved from the Moshi instance once, when
 * this adapter is built.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RmaCreateBodyJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RmaCreateBody>() {

    /**
     * A key's position in this list is the index selectName returns, so the when branches in
     * fromJson depend on this exact order; keys not in the list yield -1.
     */
    private val options = JsonReader.Options.of(
        "rma_orders",
        "agree_box",
        "agreements",
        "custom_fields",
        "accounts_holder_name_checkbox",
        "message",
        "rma_type",
        "shipment",
    )

    private val rmaOrdersAdapter = moshi.adapter<RmaCreateOrder>(
        RmaCreateOrder::class.java,
        emptySet(),
        "rmaOrders",
    )

    private val agreeBoxAdapter = moshi.adapter<Boolean>(
        Boolean::class.java,
        emptySet(),
        "agreeBox",
    )

    private val agreementsAdapter = moshi.adapter<List<RmaCreateAgreement>>(
        Types.newParameterizedType(
            List::class.java,
            RmaCreateAgreement::class.java,
        ),
        emptySet(),
        "agreements",
    )

    private val customFieldsAdapter = moshi.adapter<List<RmaCreateCustomField>?>(
        Types.newParameterizedType(
            List::class.java,
            RmaCreateCustomField::class.java,
        ),
        emptySet(),
        "customFields",
    )

    /**
     * The boxed Boolean type is requested so that a JSON null reads as null instead of failing,
     * matching the nullable property.
     */
    private val accountsHolderNameCheckboxAdapter = moshi.adapter<Boolean?>(
        Boolean::class.javaObjectType,
        emptySet(),
        "accountsHolderNameCheckbox",
    )

    private val messageAdapter = moshi.adapter<RmaCreateMessage?>(
        RmaCreateMessage::class.java,
        emptySet(),
        "message",
    )

    private val rmaTypeAdapter = moshi.adapter<Int>(
        Int::class.java,
        emptySet(),
        "rmaType",
    )

    private val shipmentAdapter = moshi.adapter<RmaCreateShipment>(
        RmaCreateShipment::class.java,
        emptySet(),
        "shipment",
    )

    @Volatile
    private var constructorRef: Constructor<RmaCreateBody>? = null

    /**
     * The capacity 35 is the exact length of GeneratedJsonAdapter(RmaCreateBody): 21 + 13 + 1
     * characters.
     */
    override fun toString() = buildString(35) {
        append("GeneratedJsonAdapter(")
        append("RmaCreateBody").append(')')
    }

    /**
     * Values are first collected into nullable locals and only checked after endObject, so a
     * missing required property is reported after the whole object has been consumed.
     */
    override fun fromJson(reader: JsonReader): RmaCreateBody {
        var rmaOrders: RmaCreateOrder? = null
        var agreeBox: Boolean? = null
        var agreements: List<RmaCreateAgreement>? = null
        var customFields: List<RmaCreateCustomField>? = null
        var accountsHolderNameCheckbox: Boolean? = null
        var message: RmaCreateMessage? = null
        var rmaType: Int? = null
        var shipment: RmaCreateShipment? = null
        // -1 sets every bit, and a set bit tells the defaults constructor to use that parameter's
        // default; only bits 3, 4 and 5 are ever cleared here.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped together with their values, so extra fields in the
                    // payload do not cause an error.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for a required property throws at once; if a key repeats, each
                    // read overwrites the local, so the last occurrence wins.
                    rmaOrders = rmaOrdersAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "rmaOrders",
                        "rma_orders",
                        reader,
                    )
                }
                1 -> {
                    agreeBox = agreeBoxAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "agreeBox",
                        "agree_box",
                        reader,
                    )
                }
                2 -> {
                    agreements = agreementsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "agreements",
                        "agreements",
                        reader,
                    )
                }
                3 -> {
                    // Even an explicit JSON null clears the bit below, so null is passed to the
                    // constructor rather than the property's default.
                    customFields = customFieldsAdapter.fromJson(reader)
                    // Property with default value. Clear the corresponding
                    // 'mask' bit to avoid overwriting the initial value in the constructor.
                    mask0 = mask0 and 0xFFFFFFF7.toInt()
                }
                4 -> {
                    accountsHolderNameCheckbox = accountsHolderNameCheckboxAdapter.fromJson(reader)
                    // Property with default value. Clear the corresponding
                    // 'mask' bit to avoid overwriting the initial value in the constructor.
                    mask0 = mask0 and 0xFFFFFFEF.toInt()
                }
                5 -> {
                    message = messageAdapter.fromJson(reader)
                    // Property with default value. Clear the corresponding
                    // 'mask' bit to avoid overwriting the initial value in the constructor.
                    mask0 = mask0 and 0xFFFFFFDF.toInt()
                }
                6 -> {
                    rmaType = rmaTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "rmaType",
                        "rma_type",
                        reader,
                    )
                }
                7 -> {
                    shipment = shipmentAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "shipment",
                        "shipment",
                        reader,
                    )
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFC7 is -1 with 8 + 16 + 32 = 0x38 cleared, which means all three defaulted keys
        // appeared and the plain constructor can be used. If only message appears, the mask is
        // 0xFFFFFFDF, and the else branch applies the defaults for customFields and
        // accountsHolderNameCheckbox.
        if (mask0 == 0xFFFFFFC7.toInt()) {
            // All required arguments are set
            @Suppress("UNCHECKED_CAST") return RmaCreateBody(
                rmaOrders = rmaOrders ?: throw Util.missingProperty(
                    "rmaOrders",
                    "rma_orders",
                    reader,
                ),
                agreeBox = agreeBox ?: throw Util.missingProperty(
                    "agreeBox",
                    "agree_box",
                    reader,
                ),
                agreements = agreements ?: throw Util.missingProperty(
                    "agreements",
                    "agreements",
                    reader,
                ),
                customFields = customFields,
                accountsHolderNameCheckbox = accountsHolderNameCheckbox,
                message = message,
                rmaType = rmaType ?: throw Util.missingProperty(
                    "rmaType",
                    "rma_type",
                    reader,
                ),
                shipment = shipment ?: throw Util.missingProperty(
                    "shipment",
                    "shipment",
                    reader,
                ),
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST") val localConstructor = constructorRef ?: RmaCreateBody::class.java.getDeclaredConstructor(
                RmaCreateOrder::class.java,
                Boolean::class.javaPrimitiveType,
                List::class.java,
                List::class.java,
                Boolean::class.javaObjectType,
                RmaCreateMessage::class.java,
                Int::class.javaPrimitiveType,
                RmaCreateShipment::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { constructorRef = it }
            // Required values are still checked here. The two trailing arguments are the mask,
            // telling the constructor which of the last three parameters to default, and null for
            // the marker parameter.
            return localConstructor.newInstance(
                rmaOrders ?: throw Util.missingProperty(
                    "rmaOrders",
                    "rma_orders",
                    reader,
                ),
                agreeBox ?: throw Util.missingProperty(
                    "agreeBox",
                    "agree_box",
                    reader,
                ),
                agreements ?: throw Util.missingProperty(
                    "agreements",
                    "agreements",
                    reader,
                ),
                customFields,
                accountsHolderNameCheckbox,
                message,
                rmaType ?: throw Util.missingProperty(
                    "rmaType",
                    "rma_type",
                    reader,
                ),
                shipment ?: throw Util.missingProperty(
                    "shipment",
                    "shipment",
                    reader,
                ),
                mask0,
                null,
            )
        }
    }

    /**
     * All eight names are always written, including optional properties that are null; whether
     * such a null pair appears in the output depends on the writer's serializeNulls setting.
     */
    override fun toJson(`writer`: JsonWriter, value_: RmaCreateBody?) {
        // A null top-level value is rejected; callers that need null support must use the nullSafe
        // wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("rma_orders")
        rmaOrdersAdapter.toJson(writer, value_.rmaOrders)
        writer.name("agree_box")
        agreeBoxAdapter.toJson(writer, value_.agreeBox)
        writer.name("agreements")
        agreementsAdapter.toJson(writer, value_.agreements)
        writer.name("custom_fields")
        customFieldsAdapter.toJson(writer, value_.customFields)
        writer.name("accounts_holder_name_checkbox")
        accountsHolderNameCheckboxAdapter.toJson(writer, value_.accountsHolderNameCheckbox)
        writer.name("message")
        messageAdapter.toJson(writer, value_.message)
        writer.name("rma_type")
        rmaTypeAdapter.toJson(writer, value_.rmaType)
        writer.name("shipment")
        shipmentAdapter.toJson(writer, value_.shipment)
        writer.endObject()
    }
}
