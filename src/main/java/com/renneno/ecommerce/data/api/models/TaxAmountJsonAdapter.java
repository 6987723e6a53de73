/*
 * Converts between a JSON object with "label", "amount" and "percent" keys and a TaxAmount.
 * Reading fills three local slots by matching each key against a name table, ignores any other
 * key, and rejects both explicit nulls and absent keys for all three fields. Labels and percents
 * share one string delegate, while amounts go through a Price delegate that Moshi supplies.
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


public final class TaxAmountJsonAdapter extends JsonAdapter {
    /**
     * The positions 0, 1 and 2 in this table are the indexes that fromJson tests against.
     */
    public final JsonReader.Options options = JsonReader.Options.of("label", "amount", "percent");
    public final JsonAdapter stringAdapter;
    public final JsonAdapter priceAdapter;

    public TaxAmountJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        EmptySet emptySet = EmptySet.INSTANCE;
        // The same string delegate serves both "label" and "percent".
        this.stringAdapter = moshi.adapter(String.class, emptySet, "label");
        this.priceAdapter = moshi.adapter(Price.class, emptySet, "amount");
    }

    @Override
    public final Object fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        String label = null;
        Price amount = null;
        String percent = null;
        while (reader.hasNext()) {
            int index = reader.selectName(this.options);
            // An unmatched key is dropped together with its value, so extra keys sent by the
            // server do nothing.
            if (index == -1) {
                reader.skipName();
                reader.skipValue();
            } else if (index == 0) {
                label = (String) this.stringAdapter.fromJson(reader);
                if (label == null) {
                    throw Util.unexpectedNull("label", "label", reader);
                }
            } else if (index == 1) {
                amount = (Price) this.priceAdapter.fromJson(reader);
                if (amount == null) {
                    throw Util.unexpectedNull("amount", "amount", reader);
                }
            } else if (index == 2 && (percent = (String) this.stringAdapter.fromJson(reader)) == null) {
                throw Util.unexpectedNull("percent", "percent", reader);
            }
        }
        reader.endObject();
        // Absent keys are reported one at a time in this order, so an object with only "percent"
        // reports a missing label and never mentions the amount.
        if (label == null) {
            throw Util.missingProperty("label", "label", reader);
        } else if (amount == null) {
            throw Util.missingProperty("amount", "amount", reader);
        } else if (percent != null) {
            return new TaxAmount(label, amount, percent);
        } else {
            throw Util.missingProperty("percent", "percent", reader);
        }
    }

    @Override
    public final void toJson(JsonWriter writer, Object obj) throws IOException {
        TaxAmount taxAmount = (TaxAmount) obj;
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null TaxAmount throws rather than producing a JSON null; the three fields are written
        // in the constructor's order.
        if (taxAmount != null) {
            writer.beginObject();
            writer.name("label");
            this.stringAdapter.toJson(writer, taxAmount.label);
            writer.name("amount");
            this.priceAdapter.toJson(writer, taxAmount.amount);
            writer.name("percent");
            this.stringAdapter.toJson(writer, taxAmount.percent);
            writer.endObject();
            return;
        }
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    public final String toString() {
        // 31 is the exact length of the literal.
        return new StringBuilder(31).append("GeneratedJsonAdapter(TaxAmount)").toString();
    }
}
