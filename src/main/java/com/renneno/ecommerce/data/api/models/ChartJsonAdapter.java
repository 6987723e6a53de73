/*
 * Converts Chart to and from a JSON object with the keys attribute_name, description and value. It
 * uses a String adapter for the first two and an Integer adapter for the third, both fetched from
 * Moshi once at construction. fromJson walks the object key by key, matches each name against the
 * prebuilt options table, whose positions 0 to 2 select the field, and builds the Chart only after
 * the closing brace. toJson writes the same three keys in the same order.
 */
package com.renneno.ecommerce.data.api.models;


import java.io.IOException;

import kotlin.collections.EmptySet;

import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;


import kotlin.jvm.internal.Intrinsics;

public final class ChartJsonAdapter extends JsonAdapter {
    /**
     * Positions in this table are the indexes fromJson tests, so reordering the keys would send
     * values into the wrong fields.
     */
    public final JsonReader.Options options = JsonReader.Options.of("attribute_name", "description", "value");
    public final JsonAdapter stringAdapter;
    public final JsonAdapter integerAdapter;

    public ChartJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        Class<String> stringClass = String.class;
        EmptySet emptySet = EmptySet.INSTANCE;
        this.stringAdapter = moshi.adapter(stringClass, emptySet, "attributeName");
        this.integerAdapter = moshi.adapter(Integer.class, emptySet, "value");
    }

    @Override
    public final Object fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        // No field is required and none is null-checked, so a missing key simply leaves null in
        // the resulting Chart instead of raising an error.
        String attributeName = null;
        String description = null;
        Integer value = null;
        while (reader.hasNext()) {
            // selectName returns the key's position in options, or -1 for any name not listed
            // there.
            int index = reader.selectName(this.options);
            if (index != -1) {
                JsonAdapter stringAdapter = this.stringAdapter;
                if (index != 0) {
                    if (index != 1) {
                        if (index != 2) {
                            continue;
                        }
                        value = (Integer) this.integerAdapter.fromJson(reader);
                        continue;
                    }
                    description = (String) stringAdapter.fromJson(reader);
                    continue;
                }
                attributeName = (String) stringAdapter.fromJson(reader);
                continue;
            }
            // selectName leaves an unmatched name unread, so the name is skipped before its value;
            // unknown keys are thereby ignored rather than rejected.
            reader.skipName();
            reader.skipValue();
        }
        reader.endObject();
        return new Chart(attributeName, description, value);
    }

    @Override
    public final void toJson(JsonWriter writer, Object value) throws IOException {
        Chart chart = (Chart) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null Chart is rejected here; callers that need to write null must wrap this adapter
        // with nullSafe.
        if (chart == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("attribute_name");
        JsonAdapter stringAdapter = this.stringAdapter;
        stringAdapter.toJson(writer, chart.attributeName);
        writer.name("description");
        stringAdapter.toJson(writer, chart.description);
        writer.name("value");
        this.integerAdapter.toJson(writer, chart.value);
        writer.endObject();
    }

    @Override
    public final String toString() {
        // The builder capacity of 27 is exactly the length of the returned text.
        return new StringBuilder(27).append("GeneratedJsonAdapter(Chart)").toString();
    }
}
