/*
 * Reads and writes RmaCreateResponseShipment as a JSON object with the keys documents, method,
 * success, tracking_url and waybill. fromJson finds each key's index in options and passes the
 * value to a delegate adapter for its type. It also clears one bit of a mask for each key it sees,
 * and that mask decides which constructor builds the result. toJson always writes all five keys in
 * that order. The three string fields share methodAdapter, and the reflective constructor is
 * looked up on first need and then cached.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RmaCreateResponseShipmentJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RmaCreateResponseShipment>() {
    /**
     * The index of each name here is what selectName returns (0 documents through 4 waybill), so
     * it must match the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "documents",
        "method",
        "success",
        "tracking_url",
        "waybill",
    )

    /**
     * Uses Types.newParameterizedType so the delegate knows the list's element type is
     * RmaCreateResponseDocument.
     */
    private val documentsAdapter: JsonAdapter<List<RmaCreateResponseDocument>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                RmaCreateResponseDocument::class.java,
            ),
            emptySet(),
            "documents",
        )

    /**
     * This nullable String delegate is reused for method, tracking_url and waybill.
     */
    private val methodAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "method",
    )

    /**
     * javaObjectType asks for java.lang.Boolean rather than the primitive, so a JSON null can come
     * back as null.
     */
    private val successAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(),
        "success",
    )

    @Volatile
    private var constructor: Constructor<RmaCreateResponseShipment>? = null

    override fun fromJson(reader: JsonReader): RmaCreateResponseShipment {
        var documents: List<RmaCreateResponseDocument>? = null
        var method: String? = null
        var success: Boolean? = null
        var trackingUrl: String? = null
        var waybill: String? = null
        // Starts as all ones, and each key read clears its bit: bit 0 for documents through bit 4
        // for waybill. For example, if only method and waybill appear, the mask is -1 & ~2 & ~16 =
        // 0xffffffed.
        var bitMask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives -1 for any key not in options.
            when (reader.selectName(this.options)) {
                0 -> {
                    documents = this.documentsAdapter.fromJson(reader)
                    bitMask = bitMask and 0xfffffffe.toInt()
                }
                1 -> {
                    method = this.methodAdapter.fromJson(reader)
                    bitMask = bitMask and 0xfffffffd.toInt()
                }
                2 -> {
                    success = this.successAdapter.fromJson(reader)
                    bitMask = bitMask and 0xfffffffb.toInt()
                }
                3 -> {
                    trackingUrl = this.methodAdapter.fromJson(reader)
                    bitMask = bitMask and 0xfffffff7.toInt()
                }
                4 -> {
                    waybill = this.methodAdapter.fromJson(reader)
                    bitMask = bitMask and 0xffffffef.toInt()
                }
                -1 -> {
                    // Unknown keys are dropped together with their values, so extra fields in the
                    // response don't stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffffe0 means all five low bits were cleared, so every key appeared and the plain
        // constructor can take the parsed values, even if some are null.
        return if (bitMask == 0xffffffe0.toInt()) {
            RmaCreateResponseShipment(
                documents = documents,
                method = method,
                success = success,
                trackingUrl = trackingUrl,
                waybill = waybill,
            )
        } else {
            (this.constructor ?: RmaCreateResponseShipment::class.java.getDeclaredConstructor(
                List::class.java,
                String::class.java,
                Boolean::class.javaObjectType,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also {
                // The cached constructor takes the mask as its Int argument. Each bit still set
                // makes it use the property's default of null instead of the passed value, so
                // absent keys end up null.
                this.constructor = it
            }).newInstance(
                documents,
                method,
                success,
                trackingUrl,
                waybill,
                bitMask,
                null,
            )
        }
    }

    /**
     * Refuses a null value; wrap the adapter with nullSafe() to accept one.
     */
    override fun toJson(writer: JsonWriter, value_: RmaCreateResponseShipment?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Null properties are still handed to the delegates, and the writer's serializeNulls
        // setting decides whether their keys appear with null.
        writer.beginObject()
        writer.name("documents")
        this.documentsAdapter.toJson(writer, value_.documents)
        writer.name("method")
        this.methodAdapter.toJson(writer, value_.method)
        writer.name("success")
        this.successAdapter.toJson(writer, value_.success)
        writer.name("tracking_url")
        this.methodAdapter.toJson(writer, value_.trackingUrl)
        writer.name("waybill")
        this.methodAdapter.toJson(writer, value_.waybill)
        writer.endObject()
    }

    /**
     * 47 is the exact length of the resulting text, so the builder never grows.
     */
    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter")
        append('(')
        append("RmaCreateResponseShipment")
        append(')')
    }
}
