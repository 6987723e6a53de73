/*
 * Converts RmaCreateGuestBody to and from JSON with Moshi, mapping nine snake_case JSON names to
 * the constructor parameters. Reading collects each value into a nullable local through a per-type
 * adapter built once in the constructor. It also tracks in a bit mask which of the three defaulted
 * fields appeared. If all three appeared it calls the primary constructor; otherwise it calls the
 * Kotlin defaults constructor by reflection, cached after first use. Writing emits every name in
 * one fixed order through the same adapters.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RmaCreateGuestBodyJsonAdapter(moshi: Moshi) :
        JsonAdapter<RmaCreateGuestBody>() {

    /**
     * The position of each name here is the index selectName returns, so it must stay in step with
     * the branches of the when in fromJson; reordering it would route values to the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("token",
            "rma_orders", "agree_box", "agreements", "custom_fields",
            "accounts_holder_name_checkbox", "message", "rma_type", "shipment")

    /**
     * The last argument only names the property in Moshi's lookup errors; required fields use
     * non-null types here, and a JSON null is caught in fromJson with the ?: throws.
     */
    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "token")

    private val rmaCreateOrderAdapter: JsonAdapter<RmaCreateOrder> =
            moshi.adapter(RmaCreateOrder::class.java, emptySet(), "rmaOrders")

    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.java, emptySet(), "agreeBox")

    private val listOfRmaCreateAgreementAdapter:
            JsonAdapter<List<RmaCreateAgreement>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
                    RmaCreateAgreement::class.java), emptySet(), "agreements")

    private val nullableListOfRmaCreateCustomFieldAdapter:
            JsonAdapter<List<RmaCreateCustomField>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
                    RmaCreateCustomField::class.java), emptySet(), "customFields")

    /**
     * javaObjectType selects the boxed Boolean, so a JSON null can be read and written for this
     * optional field, unlike booleanAdapter.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(),
                    "accountsHolderNameCheckbox")

    private val nullableRmaCreateMessageAdapter: JsonAdapter<RmaCreateMessage?>
            = moshi.adapter(RmaCreateMessage::class.java, emptySet(), "message")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
            emptySet(), "rmaType")

    private val rmaCreateShipmentAdapter: JsonAdapter<RmaCreateShipment> =
            moshi.adapter(RmaCreateShipment::class.java, emptySet(), "shipment")

    @Volatile
    private var constructorRef: Constructor<RmaCreateGuestBody>? = null

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("RmaCreateGuestBody").append(')') }

    override fun fromJson(reader: JsonReader): RmaCreateGuestBody {
        // Every local starts as null so that after the loop null means the name never appeared,
        // which the required fields turn into a missingProperty error.
        var token: String? = null
        var rmaOrders: RmaCreateOrder? = null
        var agreeBox: Boolean? = null
        var agreements: List<RmaCreateAgreement>? = null
        var customFields: List<RmaCreateCustomField>? = null
        var accountsHolderNameCheckbox: Boolean? = null
        var message: RmaCreateMessage? = null
        var rmaType: Int? = null
        var shipment: RmaCreateShipment? = null
        // Each cleared bit marks a defaulted parameter that was read
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null for a required name fails here with unexpectedNull, while an absent
                // name fails later with missingProperty; a repeated name simply overwrites the
                // earlier value.
                0 -> token = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("token", "token", reader)
                1 -> rmaOrders = rmaCreateOrderAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("rmaOrders", "rma_orders",
                                reader)
                2 -> agreeBox = booleanAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("agreeBox", "agree_box", reader)
                3 -> agreements = listOfRmaCreateAgreementAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("agreements", "agreements",
                                reader)
                // The bit is cleared even when the value read is null, so an explicit JSON null
                // reaches the constructor as null instead of being replaced by the default.
                4 -> {
                    customFields =
                            nullableListOfRmaCreateCustomFieldAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 4).inv()
                }
                5 -> {
                    accountsHolderNameCheckbox =
                            nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 5).inv()
                }
                6 -> {
                    message = nullableRmaCreateMessageAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 6).inv()
                }
                7 -> rmaType = intAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("rmaType", "rma_type", reader)
                8 -> shipment = rmaCreateShipmentAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("shipment", "shipment", reader)
            }
        }
        // The mask test below compares against -113, which is -1 with bits 4, 5 and 6 (16 + 32 +
        // 64 = 112) cleared, matching branches 4, 5 and 6.
        reader.endObject()
        // All defaulted parameters were read, so the primary constructor is enough
        if (mask0 == -113) {
            return RmaCreateGuestBody(
                    token = token ?: throw Util.missingProperty("token", "token",
                            reader),
                    rmaOrders = rmaOrders ?: throw Util.missingProperty("rmaOrders",
                            "rma_orders", reader),
                    agreeBox = agreeBox ?: throw Util.missingProperty("agreeBox",
                            "agree_box", reader),
                    agreements = agreements ?:
                            throw Util.missingProperty("agreements", "agreements",
                                    reader),
                    customFields = customFields,
                    accountsHolderNameCheckbox = accountsHolderNameCheckbox,
                    message = message,
                    rmaType = rmaType ?: throw Util.missingProperty("rmaType",
                            "rma_type", reader),
                    shipment = shipment ?: throw Util.missingProperty("shipment",
                            "shipment", reader)
            )
        }
        // Missing defaulted parameters go through the synthetic defaults constructor
        val localConstructor: Constructor<RmaCreateGuestBody> = this.constructorRef ?:
                RmaCreateGuestBody::class.java.getDeclaredConstructor(
                        String::class.java, RmaCreateOrder::class.java,
                        Boolean::class.javaPrimitiveType, List::class.java,
                        List::class.java, Boolean::class.javaObjectType,
                        RmaCreateMessage::class.java, Int::class.javaPrimitiveType,
                        RmaCreateShipment::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // Arguments follow the declared parameter order, then the mask and a null marker; for
        // example, if only message is absent the mask is -49, bit 6 is still set and message takes
        // its default.
        return localConstructor.newInstance(
                token ?: throw Util.missingProperty("token", "token", reader),
                rmaOrders ?: throw Util.missingProperty("rmaOrders",
                        "rma_orders", reader),
                agreeBox ?: throw Util.missingProperty("agreeBox",
                        "agree_box", reader),
                agreements ?: throw Util.missingProperty("agreements",
                        "agreements", reader),
                customFields,
                accountsHolderNameCheckbox,
                message,
                rmaType ?: throw Util.missingProperty("rmaType",
                        "rma_type", reader),
                shipment ?: throw Util.missingProperty("shipment",
                        "shipment", reader),
                mask0,
                null
        )
    }

    /**
     * Nullable fields go through adapters that write a JSON null; with Moshi's default writer
     * settings such a name and value are left out of the output.
     */
    override fun toJson(writer: JsonWriter, value_: RmaCreateGuestBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("token")
        stringAdapter.toJson(writer, value_.token)
        writer.name("rma_orders")
        rmaCreateOrderAdapter.toJson(writer, value_.rmaOrders)
        writer.name("agree_box")
        booleanAdapter.toJson(writer, value_.agreeBox)
        writer.name("agreements")
        listOfRmaCreateAgreementAdapter.toJson(writer, value_.agreements)
        writer.name("custom_fields")
        nullableListOfRmaCreateCustomFieldAdapter.toJson(writer,
                value_.customFields)
        writer.name("accounts_holder_name_checkbox")
        nullableBooleanAdapter.toJson(writer,
                value_.accountsHolderNameCheckbox)
        writer.name("message")
        nullableRmaCreateMessageAdapter.toJson(writer, value_.message)
        writer.name("rma_type")
        intAdapter.toJson(writer, value_.rmaType)
        writer.name("shipment")
        rmaCreateShipmentAdapter.toJson(writer, value_.shipment)
        writer.endObject()
    }
}
