/*
 * Converts between a JSON object with keys "Code" and "Message" and an IxposError, reading each
 * value through an adapter taken from the supplied Moshi instance. fromJson records in a bit mask
 * which keys appeared, then chooses either the plain constructor or a reflective constructor that
 * understands defaults. toJson always writes both keys, in a fixed order. The reflective
 * constructor is looked up at most once per adapter in normal use and kept in a field shared by
 * later calls.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader.Options as JsonReaderOptions
import java.lang.reflect.Constructor

@Suppress("unused", "UNCHECKED_CAST", "RedundantVisibilityModifier", "UseExpressionBody")
public class IxposErrorJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<IxposError>() {
    /**
     * Position matters: selectName returns 0 for "Code" and 1 for "Message", and the when branches
     * below switch on those numbers.
     */
    private val options: JsonReaderOptions = JsonReaderOptions.of("Code", "Message")

    private val codeAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
        "code")

    private val messageAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "message")

    @Volatile
    private var constructorCache: Constructor<IxposError>? = null

    override fun toString(): String = "GeneratedJsonAdapter(${"IxposError"})"

    override fun fromJson(reader: JsonReader): IxposError {
        reader.beginObject()
        var code: Int? = null
        var message: String? = null
        // Starts with every bit set. A key that is present clears its bit (Code is bit 0, Message
        // is bit 1), even when its value is JSON null.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are discarded, so extra fields in the payload do not fail the
                    // parse.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    code = codeAdapter.fromJson(reader)

                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    message = messageAdapter.fromJson(reader)

                    mask0 = mask0 and 2.inv()
                }
            }
        }
        reader.endObject()
        // Example: with both keys read, the mask is -1 and ~1 and ~2 = 0xFFFFFFFC, so the plain
        // constructor runs. With only Code read, it is 0xFFFFFFFE, so the reflective path lets the
        // constructor supply the default for message.
        if (mask0 == 0xFFFFFFFC.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            return IxposError(
                code = code,
        message = message
            )
        }
        // There are unset parameters, use the constructor w/ DefaultConstructorMarker
        val localConstructor: Constructor<IxposError> =
            this.constructorCache ?: IxposError::class.java.getDeclaredConstructor(
                Int::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            )
                .also { this.constructorCache = it }
        // Bits still set in the mask tell the constructor which parameters to default, and the
        // trailing null fills the marker parameter.
        return localConstructor.newInstance(
            code,
            message,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: IxposError?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Code")
        codeAdapter.toJson(writer, value.code)
        writer.name("Message")
        messageAdapter.toJson(writer, value.message)
        writer.endObject()
    }
}
