/*
 * Reads and writes RmaCreateResponseDocument, whose content and document_type are optional
 * nullable strings handled by one shared nullable string adapter. fromJson clears one mask bit for
 * each key it sees. It calls the plain constructor only when both keys were present, and otherwise
 * calls the cached Kotlin defaults constructor, which fills in null for each absent field. toJson
 * writes both names every time.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader.Options
import java.lang.reflect.Constructor

class RmaCreateResponseDocumentJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RmaCreateResponseDocument>() {

    private val options: Options = Options.of("content",
            "document_type")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "content")

    @Volatile
    private var constructorRef: Constructor<RmaCreateResponseDocument>? = null

    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("RmaCreateResponseDocument").append(')') 
    }

    override fun fromJson(reader: JsonReader): RmaCreateResponseDocument {
        var content: String? = null
        var documentType: String? = null
        // Bit 0 stands for content and bit 1 for documentType; a set bit tells the defaults
        // constructor to use the declared default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null is accepted and still clears the bit, which gives the
                    // same null the default would.
                    content = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    documentType = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc is -1 with bits 0 and 1 cleared; if only content was seen the mask is
        // 0xfffffffe and documentType takes its default.
        if (mask0 == 0xfffffffc.toInt()) {
            // All defaulted parameters were read, call the constructor directly.
            return RmaCreateResponseDocument(
                content = content,
			    documentType = documentType
            )
        }
        // Reflectively invoke the synthetic defaults constructor.
        val localConstructor = this.constructorRef ?:
                RmaCreateResponseDocument::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                        .also { this.constructorRef = it }
        return localConstructor.newInstance(
            content,
			documentType,
            mask0,
            /* DefaultConstructorMarker */ null
        )
    }

    override fun toJson(writer: JsonWriter, value: RmaCreateResponseDocument?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("content")
        // A null field is still passed to the adapter; whether it appears in the output depends on
        // the writer's serializeNulls setting.
        stringAdapter.toJson(writer, value.content)
        writer.name("document_type")
        stringAdapter.toJson(writer, value.documentType)
        writer.endObject()
    }
}
