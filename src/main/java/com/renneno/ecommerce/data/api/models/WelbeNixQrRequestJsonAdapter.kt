/*
 * Reads and writes WelbeNixQrRequest as a JSON object in which the subscriberId key maps to
 * subscriberId and the idLokalu key maps to machineId. fromJson uses a bit mask to record whether
 * idLokalu appeared. If it did, the class constructor is called directly. If not, a reflective
 * constructor that takes the mask is used, so machineId gets its declared default. That
 * constructor is looked up once and cached in constructorRef.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class WelbeNixQrRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<WelbeNixQrRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "subscriberId",
        "idLokalu",
    )

    private val subscriberIdAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "subscriberId")

    /**
     * This is a nullable Int adapter, so an explicit null for idLokalu is accepted and stored,
     * unlike a null for subscriberId.
     */
    private val machineIdAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "machineId",
    )

    /**
     * Volatile, so a constructor stored by one thread is seen by the others. Concurrent first
     * calls may each do the lookup, and whichever result is stored is reused afterwards.
     */
    @Volatile
    private var constructorRef: Constructor<WelbeNixQrRequest>? = null

    override fun fromJson(reader: JsonReader): WelbeNixQrRequest {
        var subscriberId: String? = null
        var machineId: Int? = null
        // Bit 1 stays set while machineId is absent, so its default value is used.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    subscriberId = subscriberIdAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "subscriberId",
                            "subscriberId",
                            reader,
                        )
                1 -> {
                    machineId = machineIdAdapter.fromJson(reader)
                    // Sets the mask to all bits except bit 1 whenever the key is present, even
                    // when its value is null.
                    mask = mask and 0xfffffffd.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"subscriberId":"a","idLokalu":7} leaves the mask at 0xfffffffd and takes this
        // direct path. {"subscriberId":"a"} keeps the mask at -1 and falls through to the
        // reflective call.
        if (mask == 0xfffffffd.toInt()) {
            return WelbeNixQrRequest(
                subscriberId = subscriberId
                    ?: throw Util.missingProperty(
                        "subscriberId",
                        "subscriberId",
                        reader,
                    ),
                machineId = machineId,
            )
        }
        val localConstructor: Constructor<WelbeNixQrRequest> = constructorRef
            ?: WelbeNixQrRequest::class.java.getDeclaredConstructor(
                String::class.java,
                Int::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { constructorRef = it }
        // The last two arguments are the mask, which tells the constructor which parameters to
        // default, and a null marker slot.
        return localConstructor.newInstance(
            subscriberId
                ?: throw Util.missingProperty(
                    "subscriberId",
                    "subscriberId",
                    reader,
                ),
            machineId,
            mask,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, value: WelbeNixQrRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("subscriberId")
        subscriberIdAdapter.toJson(writer, value.subscriberId)
        writer.name("idLokalu")
        // A null machineId is passed to the adapter as well. Whether the idLokalu key then appears
        // depends on the writer's serializeNulls setting.
        machineIdAdapter.toJson(writer, value.machineId)
        writer.endObject()
    }

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("WelbeNixQrRequest")
        append(')')
    }
}
