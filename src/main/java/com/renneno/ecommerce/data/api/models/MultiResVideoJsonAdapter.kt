/*
 * Reads and writes MultiResVideo as a JSON object with the keys url, thumb, mp4_small, mp4_medium
 * and mp4_big. The string and the four Video values go to adapters taken from the given Moshi.
 * fromJson records which keys appeared in a bitmask and uses it to choose between the plain
 * constructor and a cached reflective one. toJson writes all five keys in a fixed order.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MultiResVideoJsonAdapter(moshi: Moshi) : JsonAdapter<MultiResVideo>() {

    /**
     * selectName returns these indexes 0 to 4, and the when branches below match on them, so
     * reordering the names changes which field each key fills.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "url",
        "thumb",
        "mp4_small",
        "mp4_medium",
        "mp4_big"
    )
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "url")
    private val videoAdapter: JsonAdapter<Video?> =
        moshi.adapter(Video::class.java, emptySet(), "thumb")

    /**
     * It is looked up on first use and then reused; if two threads race, each just repeats the
     * same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<MultiResVideo>? = null

    override fun fromJson(reader: JsonReader): MultiResVideo {
        reader.beginObject()
        var url: String? = null
        var thumb: Video? = null
        var small: Video? = null
        var medium: Video? = null
        var big: Video? = null
        // Starts with every bit set, and reading key n clears bit n even when its value is null,
        // so a bit still set marks a key absent from the JSON.
        var i = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    url = stringAdapter.fromJson(reader)
                    i = i and 0x1.inv()
                }
                1 -> {
                    thumb = videoAdapter.fromJson(reader)
                    i = i and 0x2.inv()
                }
                2 -> {
                    small = videoAdapter.fromJson(reader)
                    i = i and 0x4.inv()
                }
                3 -> {
                    medium = videoAdapter.fromJson(reader)
                    i = i and 0x8.inv()
                }
                4 -> {
                    big = videoAdapter.fromJson(reader)
                    i = i and 0x10.inv()
                }
                else -> {
                    // selectName leaves an unmatched name unconsumed, so the name is skipped
                    // before its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -32 is -1 with the low five bits cleared, meaning every key was present. With only url
        // and thumb present, i is -1 & ~1 & ~2 = -4, so this test fails.
        if (i == -32) {
            return MultiResVideo(url, thumb, small, medium, big)
        }
        var localConstructor = this.constructorRef
        if (localConstructor == null) {
            // This is Kotlin's synthetic defaults constructor: the set bits in the Int tell it
            // which parameters to replace with their declared defaults, and the trailing marker is
            // passed as null.
            localConstructor = MultiResVideo::class.java.getDeclaredConstructor(
                String::class.java,
                Video::class.java,
                Video::class.java,
                Video::class.java,
                Video::class.java,
                Integer.TYPE,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            this.constructorRef = localConstructor
        }
        return localConstructor!!.newInstance(url, thumb, small, medium, big, Integer.valueOf(i), null)
    }

    override fun toJson(writer: JsonWriter, value_: MultiResVideo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.name("thumb")
        videoAdapter.toJson(writer, value_.thumb)
        writer.name("mp4_small")
        videoAdapter.toJson(writer, value_.small)
        writer.name("mp4_medium")
        videoAdapter.toJson(writer, value_.medium)
        writer.name("mp4_big")
        videoAdapter.toJson(writer, value_.big)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(MultiResVideo)"
    }
}
