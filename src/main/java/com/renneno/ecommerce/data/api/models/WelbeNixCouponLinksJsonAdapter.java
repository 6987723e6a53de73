/*
 * Converts WelbeNixCouponLinks to and from JSON using a single String adapter fetched from Moshi.
 * fromJson scans the object, keeps the value under next, discards any other key, and builds the
 * links object after the closing brace. toJson writes next back. No key is required, so an empty
 * object yields a links value whose next is null.
 */
package com.renneno.ecommerce.data.api.models;


import java.io.IOException;

import kotlin.collections.EmptySet;

import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;


import kotlin.jvm.internal.Intrinsics;

/**
 * Reads and writes WelbeNixCouponLinks as a JSON object with the single key next.
 */
public final class WelbeNixCouponLinksJsonAdapter extends JsonAdapter {
    public final JsonReader.Options options = JsonReader.Options.of("next");
    public final JsonAdapter stringAdapter;

    public WelbeNixCouponLinksJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.stringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "next");
    }

    @Override
    public final Object fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        // Stays null when next is absent; if next appears more than once, the last value read
        // wins.
        String next = null;
        while (reader.hasNext()) {
            int index = reader.selectName(this.options);
            if (index != -1) {
                if (index != 0) {
                    continue;
                }
                next = (String) this.stringAdapter.fromJson(reader);
            } else {
                // selectName leaves an unmatched name unread, so the name is consumed before its
                // value is skipped, keeping the reader on the following key.
                reader.skipName();
                reader.skipValue();
            }
        }
        reader.endObject();
        return new WelbeNixCouponLinks(next);
    }

    @Override
    public final void toJson(JsonWriter writer, Object value) throws IOException {
        WelbeNixCouponLinks links = (WelbeNixCouponLinks) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null links value is rejected; wrap this adapter with nullSafe to write null.
        if (links == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("next");
        this.stringAdapter.toJson(writer, links.next);
        writer.endObject();
    }

    @Override
    public final String toString() {
        return new StringBuilder(47).append("GeneratedJsonAdapter(WelbeNixCouponLinks)").toString();
    }
}
