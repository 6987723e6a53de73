/*
 * Converts between a JSON object holding only a "code" key and a DiscountCoupon. Reading ignores
 * every other key and fails unless a non-null code has been read by the time the object closes;
 * writing emits exactly {"code": ...}.
 */
package com.renneno.ecommerce.data.api.models;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import java.io.IOException;

import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;


public final class DiscountCouponJsonAdapter extends JsonAdapter {
    /**
     * There is a single name here, so selectName can only return 0 or -1.
     */
    public final JsonReader.Options options = JsonReader.Options.of("code");
    public final JsonAdapter stringAdapter;

    public DiscountCouponJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.stringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "code");
    }

    public final Object fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        String code = null;
        while (reader.hasNext()) {
            int index = reader.selectName(this.options);
            // An unknown key is skipped by name and by value so the loop can continue at the next
            // key.
            if (index == -1) {
                reader.skipName();
                reader.skipValue();
            } else if (index == 0 && (code = (String) this.stringAdapter.fromJson(reader)) == null) {
                throw Util.unexpectedNull("code", "code", reader);
            }
        }
        reader.endObject();
        // Here code is null only when no "code" key was present at all; for example {"other":1}
        // ends in missingProperty.
        if (code != null) {
            return new DiscountCoupon(code);
        }
        throw Util.missingProperty("code", "code", reader);
    }

    public final void toJson(JsonWriter writer, Object value_) throws IOException {
        DiscountCoupon discountCoupon = (DiscountCoupon) value_;
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null coupon throws instead of writing a JSON null.
        if (discountCoupon != null) {
            writer.beginObject();
            writer.name("code");
            this.stringAdapter.toJson(writer, discountCoupon.code);
            writer.endObject();
            return;
        }
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    public final String toString() {
        // 36 is the exact length of the literal.
        return new StringBuilder(36).append("GeneratedJsonAdapter(DiscountCoupon)").toString();
    }
}
