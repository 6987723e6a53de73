/*
 * Converts a JSON object with "dashboard_containers" and "meta" keys to a
 * DashboardContainersResult and back. fromJson reads each known key into a local, skips the rest,
 * and uses an int mask to track which defaulted parameters were seen. Once the object closes, the
 * mask chooses between the plain constructor and a defaults constructor found by reflection and
 * cached in a field. toJson always writes both keys.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DashboardContainersResultJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DashboardContainersResult>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("dashboard_containers", "meta")

    private val containersAdapter: JsonAdapter<List<PageContainer>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, PageContainer::class.java), emptySet(), "containers")

    private val metaAdapter: JsonAdapter<DashboardContainersResultPageInfo> =
        moshi.adapter(DashboardContainersResultPageInfo::class.java, emptySet(), "meta")

    override fun fromJson(reader: JsonReader): DashboardContainersResult {
        var containers: List<PageContainer>? = null
        var meta: DashboardContainersResultPageInfo? = null
        // All bits start set; reading a key clears its parameter's bit, so a bit still set means
        // that default is needed. Bit 0 is containers.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    containers =
                        containersAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "containers",
                                "dashboard_containers",
                                reader,
                            )
                    // -1 and -2 is -2: every bit set except bit 0, which is the value tested after
                    // the loop.
                    mask = mask and -2
                }
                // meta has no mask bit: an explicit null throws here, while a missing key throws
                // only when the result is built.
                1 -> meta =
                    metaAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("meta", "meta", reader)
                -1 -> {
                    // selectName leaves an unknown name unread, so the name must be skipped before
                    // its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: with both keys present the mask is -2 and the plain constructor runs; with no
        // "dashboard_containers" the mask stays -1 and containers is null, so the defaults
        // constructor substitutes the default.
        return if (mask == -2) {
            DashboardContainersResult(
                containers = containers as List<PageContainer>,
                meta = meta ?: throw Util.missingProperty("meta", "meta", reader),
            )
        } else {
            // A defaulted property was absent, so the synthetic defaults constructor fills it in.
            val localConstructor = this.cachedConstructor
                ?: DashboardContainersResult::class.java
                    .getDeclaredConstructor(
                        List::class.java, DashboardContainersResultPageInfo::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    )
                    .also { cachedConstructor = it }
            localConstructor.newInstance(
                containers,
                meta ?: throw Util.missingProperty("meta", "meta", reader),
                mask,
                null,
            )
        }
    }

    /**
     * Volatile so a constructor cached by one thread is visible to other threads.
     */
    @Volatile
    private var cachedConstructor: Constructor<DashboardContainersResult>? = null

    override fun toJson(
        writer: JsonWriter,
        value: DashboardContainersResult?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("dashboard_containers")
        containersAdapter.toJson(writer, value.containers)
        writer.name("meta")
        metaAdapter.toJson(writer, value.meta)
        writer.endObject()
    }

    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("DashboardContainersResult").append(')')
    }
}
