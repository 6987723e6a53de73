/*
 * Converts ResolvedDeepLink to and from JSON with Moshi. Both properties have defaults, so
 * fromJson clears one mask bit for each key it sees. It calls the plain constructor only when both
 * keys appeared, and otherwise uses the cached synthetic defaults constructor. toJson always
 * writes both keys.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ResolvedDeepLinkJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ResolvedDeepLink>() {
    private val options: JsonReader.Options = JsonReader.Options.of("query_link", "www_link")

    /**
     * One nullable adapter serves both keys.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "queryLink"
    )

    @Volatile
    private var constructorRef: Constructor<ResolvedDeepLink>? = null

    override fun fromJson(reader: JsonReader): ResolvedDeepLink {
        var queryLink: String? = null
        var wwwLink: String? = null

        // A bit stays set while its property is left to the constructor's default
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key given with a null value still clears its bit, so it yields an explicit
                // null rather than the default.
                0 -> {
                    queryLink = stringAdapter.fromJson(reader)
                    // Bit 0 stands for queryLink and bit 1 for wwwLink, following the parameter
                    // order.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    wwwLink = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc means both low bits are clear, so both keys were seen. For example,
        // {"www_link":"x"} leaves 0xfffffffd, with bit 0 set, and goes to the else branch.
        if (mask0 == 0xfffffffc.toInt()) {
            return ResolvedDeepLink(queryLink, wwwLink)
        } else {
            // This is the synthetic constructor with a trailing Int mask and marker, cached after
            // the first lookup.
            val localConstructor: Constructor<ResolvedDeepLink> = this.constructorRef
                ?: ResolvedDeepLink::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Any property whose bit is still set receives its declared default.
            return localConstructor.newInstance(queryLink, wwwLink, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: ResolvedDeepLink?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("query_link")
        stringAdapter.toJson(writer, value.queryLink)

        writer.name("www_link")
        stringAdapter.toJson(writer, value.wwwLink)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ResolvedDeepLink)"
}
