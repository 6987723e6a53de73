/*
 * Reads a JSON object with the keys title, position and target into a SubscriptionBenefit, and
 * writes one back out under the same three keys. fromJson walks the object once and records in a
 * bit mask which of position and target it saw. If it saw both, it calls the plain constructor.
 * Otherwise it looks up the defaults constructor once by reflection, caches it and passes it the
 * mask. title and target share the one String adapter in both directions.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader.Options
import java.lang.reflect.Constructor

class SubscriptionBenefitJsonAdapter(moshi: Moshi) : JsonAdapter<SubscriptionBenefit>() {
    /**
     * selectName returns a key's index in this list (0 to 2), or -1 for any other key, so the when
     * branches below depend on this order.
     */
    private val options: Options = Options.of("title", "position", "target")
    private val titleAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "title")
    private val positionAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "position")
    /**
     * Volatile so a constructor found on one thread is seen by the others; if two threads race,
     * the lookup simply runs twice.
     */
    @Volatile
    private var cachedConstructor: Constructor<SubscriptionBenefit>? = null
    override fun fromJson(reader: JsonReader): SubscriptionBenefit {
        // A cleared bit marks a defaulted property that was present in the JSON
        var i = -1
        var title: String? = null
        var position: Int? = null
        var target: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are consumed with their values so the loop stays aligned with
                    // the next name.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> title = titleAdapter.fromJson(reader)
                1 -> {
                    position = positionAdapter.fromJson(reader)
                    i = i and 0x2.inv()
                }
                2 -> {
                    target = titleAdapter.fromJson(reader)
                    i = i and 0x4.inv()
                }
            }
        }
        reader.endObject()
        // -1 with bits 0x2 and 0x4 cleared is -7, so this means both were read; e.g. only position
        // present leaves -3, which falls through to the defaults path.
        if (i == -7) {
            return SubscriptionBenefit(title, position, target)
        }
        // Otherwise the synthetic defaults constructor fills in the missing properties
        var localConstructor = cachedConstructor
        if (localConstructor == null) {
            localConstructor = SubscriptionBenefit::class.java.getDeclaredConstructor(
                String::class.java,
                Int::class.javaObjectType,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            cachedConstructor = localConstructor
        }
        // The mask tells the constructor which arguments to replace with defaults; the trailing
        // null fills the marker parameter.
        return localConstructor.newInstance(title, position, target, i, null)
    }

    override fun toJson(writer: JsonWriter, value_: SubscriptionBenefit?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        titleAdapter.toJson(writer, value_.title)
        writer.name("position")
        positionAdapter.toJson(writer, value_.position)
        writer.name("target")
        titleAdapter.toJson(writer, value_.target)
        writer.endObject()
    }

    /**
     * 41 is the exact length of the label, so the builder never has to grow.
     */
    override fun toString(): String = buildString(41) { append("GeneratedJsonAdapter(SubscriptionBenefit)") }
}
