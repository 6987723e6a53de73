/*
 * Moshi adapter that turns a JSON object into a DiscountAmount and back. fromJson walks the
 * object's keys and matches each one by position in the options table. It hands each value to the
 * adapter for that field's type, and a key that is absent leaves its field null. toJson writes the
 * three keys in a fixed order through the same adapters. The constructor looks up these adapters
 * once from the Moshi instance, and every call reuses them.
 */
package com.renneno.ecommerce.data.api.models;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.io.IOException;
import java.util.List;

import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;


public final class DiscountAmountJsonAdapter extends JsonAdapter {
    /**
     * selectName returns 0, 1 or 2 in this order, so any reordering of the names here must be
     * matched in fromJson.
     */
    public final JsonReader.Options options = JsonReader.Options.of("label", "amount", "percent");
    public final JsonAdapter stringListAdapter;
    public final JsonAdapter nullablePriceAdapter;
    public final JsonAdapter nullableStringAdapter;

    public DiscountAmountJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        EmptySet emptySet = EmptySet.INSTANCE;
        // The empty set means no qualifier annotations. The last argument is the field name Moshi
        // uses in its error messages.
        this.stringListAdapter = moshi.adapter(Types.newParameterizedType(List.class, String.class), emptySet, "label");
        this.nullablePriceAdapter = moshi.adapter(Price.class, emptySet, "amount");
        this.nullableStringAdapter = moshi.adapter(String.class, emptySet, "percent");
    }

    @Override
    public final Object fromJson(JsonReader jsonReader) throws IOException {
        Intrinsics.checkNotNullParameter(jsonReader, "reader");
        jsonReader.beginObject();
        List list = null;
        Price price = null;
        String str = null;
        while (jsonReader.hasNext()) {
            int selectName = jsonReader.selectName(this.options);
            // -1 means the key is not in options; its name and value are skipped so an unknown key
            // does not stop parsing. If a key repeats, the later value replaces the earlier one.
            if (selectName != -1) {
                if (selectName != 0) {
                    if (selectName != 1) {
                        if (selectName == 2) {
                            str = (String) this.nullableStringAdapter.fromJson(jsonReader);
                        }
                    } else {
                        price = (Price) this.nullablePriceAdapter.fromJson(jsonReader);
                    }
                } else {
                    list = (List) this.stringListAdapter.fromJson(jsonReader);
                }
            } else {
                jsonReader.skipName();
                jsonReader.skipValue();
            }
        }
        jsonReader.endObject();
        // No null checks are made, so an empty object {} yields DiscountAmount(null, null, null).
        return new DiscountAmount(list, price, str);
    }

    @Override
    public final void toJson(JsonWriter jsonWriter, Object obj) throws IOException {
        DiscountAmount discountAmount = (DiscountAmount) obj;
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        // A null DiscountAmount is rejected, but null fields go to the nullable adapters. Whether
        // their pairs appear in the output depends on the writer's serializeNulls setting.
        if (discountAmount != null) {
            jsonWriter.beginObject();
            jsonWriter.name("label");
            this.stringListAdapter.toJson(jsonWriter, discountAmount.label);
            jsonWriter.name("amount");
            this.nullablePriceAdapter.toJson(jsonWriter, discountAmount.amount);
            jsonWriter.name("percent");
            this.nullableStringAdapter.toJson(jsonWriter, discountAmount.percent);
            jsonWriter.endObject();
            return;
        }
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public final String toString() {
        // The capacity 36 is exactly the length of the text: 21 for "GeneratedJsonAdapter(", 14
        // for the class name and 1 for ")".
        return new StringBuilder(36).append("GeneratedJsonAdapter(DiscountAmount)").toString();
    }
}
