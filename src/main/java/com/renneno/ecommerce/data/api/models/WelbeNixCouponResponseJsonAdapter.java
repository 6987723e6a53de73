/*
 * Moshi adapter that reads a JSON object into WelbeNixCouponResponse and writes it back. fromJson
 * stores each recognised key's value in a local and fails at once on an explicit null. After the
 * closing brace, it checks that all four keys were seen and then builds the response. The list
 * adapter is built from a parameterized List<WelbeNixCoupon> type, so each element is read by
 * whatever adapter Moshi holds for WelbeNixCoupon. toJson writes the four keys in a fixed order.
 */
package com.renneno.ecommerce.data.api.models;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.util.List;

import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;


/**
 * Moshi adapter for WelbeNixCouponResponse. Every property must be present and non-null, and
 * unknown keys are skipped.
 */
public final class WelbeNixCouponResponseJsonAdapter extends JsonAdapter {
    public final JsonReader.Options options;
    public final JsonAdapter stringAdapter;
    public final JsonAdapter couponListAdapter;
    public final JsonAdapter linksAdapter;
    /**
     * Adapter for the primitive int type; fromJson still handles its result as a boxed Integer.
     */
    public final JsonAdapter intAdapter;

    public WelbeNixCouponResponseJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.options = JsonReader.Options.of("status", "data", "links", "totalCount");
        EmptySet emptySet = EmptySet.INSTANCE;
        this.stringAdapter = moshi.adapter(String.class, emptySet, "status");
        this.couponListAdapter = moshi.adapter(Types.newParameterizedType(List.class, WelbeNixCoupon.class), emptySet, "data");
        this.linksAdapter = moshi.adapter(WelbeNixCouponLinks.class, emptySet, "links");
        this.intAdapter = moshi.adapter(Integer.TYPE, emptySet, "totalCount");
    }

    @Override
    public final Object fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        String status = null;
        List list = null;
        WelbeNixCouponLinks welbeNixCouponLinks = null;
        // Kept as a boxed Integer so that a key never seen (null) can be told apart from a real
        // count of 0.
        Integer totalCount = null;
        while (reader.hasNext()) {
            int selectName = reader.selectName(this.options);
            if (selectName != -1) {
                // selectName returns the key's position in options, from 0 to 3, or -1 for a key
                // that is not listed.
                if (selectName == 0) {
                    String parsedStatus = (String) this.stringAdapter.fromJson(reader);
                    if (parsedStatus == null) {
                        throw Util.unexpectedNull("status", "status", reader);
                    }
                    status = parsedStatus;
                } else if (selectName == 1) {
                    list = (List) this.couponListAdapter.fromJson(reader);
                    if (list == null) {
                        // The first argument is the property name shown in the error message, here
                        // data_. The second is the JSON key, data.
                        throw Util.unexpectedNull("data_", "data", reader);
                    }
                } else if (selectName == 2) {
                    welbeNixCouponLinks = (WelbeNixCouponLinks) this.linksAdapter.fromJson(reader);
                    if (welbeNixCouponLinks == null) {
                        throw Util.unexpectedNull("links", "links", reader);
                    }
                } else if (selectName == 3) {
                    totalCount = (Integer) this.intAdapter.fromJson(reader);
                    if (totalCount == null) {
                        throw Util.unexpectedNull("totalCount", "totalCount", reader);
                    }
                }
            } else {
                reader.skipName();
                // Unknown keys are skipped together with their whole value, including any nested
                // objects.
                reader.skipValue();
            }
        }
        reader.endObject();
        // These checks run in this order and stop at the first gap, so {"status":"ok","data":[]}
        // reports links as missing, not totalCount.
        if (status == null) {
            throw Util.missingProperty("status", "status", reader);
        } else if (list == null) {
            throw Util.missingProperty("data_", "data", reader);
        } else if (welbeNixCouponLinks == null) {
            throw Util.missingProperty("links", "links", reader);
        } else if (totalCount != null) {
            // intValue unboxes the count only after the null check above has passed.
            return new WelbeNixCouponResponse(status, list, welbeNixCouponLinks, totalCount.intValue());
        } else {
            throw Util.missingProperty("totalCount", "totalCount", reader);
        }
    }

    @Override
    public final void toJson(JsonWriter writer, Object obj) throws IOException {
        WelbeNixCouponResponse welbeNixCouponResponse = (WelbeNixCouponResponse) obj;
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null response is refused. The nested list and links go through their own adapters.
        if (welbeNixCouponResponse != null) {
            writer.beginObject();
            writer.name("status");
            this.stringAdapter.toJson(writer, welbeNixCouponResponse.status);
            writer.name("data");
            this.couponListAdapter.toJson(writer, welbeNixCouponResponse.data);
            writer.name("links");
            this.linksAdapter.toJson(writer, welbeNixCouponResponse.links);
            writer.name("totalCount");
            this.intAdapter.toJson(writer, Integer.valueOf(welbeNixCouponResponse.totalCount));
            writer.endObject();
            return;
        }
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public final String toString() {
        return new StringBuilder(50).append("GeneratedJsonAdapter(WelbeNixCouponResponse)").toString();
    }
}
