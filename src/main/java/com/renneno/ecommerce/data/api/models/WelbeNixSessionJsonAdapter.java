/*
 * Moshi adapter that reads a JSON object with five string keys into WelbeNixSession and writes it
 * back. fromJson fills one local per key through a single shared string adapter and throws as soon
 * as a value is JSON null. After the object ends, it throws for the first key that never appeared,
 * and otherwise builds the session. toJson writes the same five keys in a fixed order.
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


/**
 * Moshi adapter for WelbeNixSession. All five keys are required and non-null.
 */
public final class WelbeNixSessionJsonAdapter extends JsonAdapter {
    public final JsonReader.Options options;
    public final JsonAdapter stringAdapter;

    public WelbeNixSessionJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.options = JsonReader.Options.of("createdAt", "qrCode", "state", "updatedAt", "user");
        // One adapter serves all five keys since each is a String. The field name passed is
        // createdAt, even though the adapter is reused for the other four keys.
        this.stringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "createdAt");
    }

    @Override
    public final Object fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        String createdAt = null;
        String qrCode = null;
        String state = null;
        String updatedAt = null;
        String user = null;
        while (reader.hasNext()) {
            // The case numbers follow the order of names in options; -1 is a key not listed there.
            switch (reader.selectName(this.options)) {
                case -1:
                    reader.skipName();
                    // Skipping both the name and the value leaves the reader positioned at the
                    // next key.
                    reader.skipValue();
                    break;
                case 0:
                    createdAt = (String) this.stringAdapter.fromJson(reader);
                    if (createdAt == null) {
                        // An explicit null fails here with unexpectedNull, while a key that never
                        // appears fails later with missingProperty, so the two cases give
                        // different errors.
                        throw Util.unexpectedNull("createdAt", "createdAt", reader);
                    }
                    break;
                case 1:
                    qrCode = (String) this.stringAdapter.fromJson(reader);
                    if (qrCode == null) {
                        throw Util.unexpectedNull("qrCode", "qrCode", reader);
                    }
                    break;
                case 2:
                    state = (String) this.stringAdapter.fromJson(reader);
                    if (state == null) {
                        throw Util.unexpectedNull("state", "state", reader);
                    }
                    break;
                case 3:
                    updatedAt = (String) this.stringAdapter.fromJson(reader);
                    if (updatedAt == null) {
                        throw Util.unexpectedNull("updatedAt", "updatedAt", reader);
                    }
                    break;
                case 4:
                    user = (String) this.stringAdapter.fromJson(reader);
                    // If a key repeats, the later value overwrites the earlier one, and a null in
                    // either occurrence throws.
                    if (user == null) {
                        throw Util.unexpectedNull("user", "user", reader);
                    }
                    break;
            }
        }
        reader.endObject();
        // Checked in declaration order, so for {"createdAt":"a","qrCode":"b"} the error names
        // state, the first of the three absent keys.
        if (createdAt == null) {
            throw Util.missingProperty("createdAt", "createdAt", reader);
        } else if (qrCode == null) {
            throw Util.missingProperty("qrCode", "qrCode", reader);
        } else if (state == null) {
            throw Util.missingProperty("state", "state", reader);
        } else if (updatedAt == null) {
            throw Util.missingProperty("updatedAt", "updatedAt", reader);
        } else if (user != null) {
            return new WelbeNixSession(createdAt, qrCode, state, updatedAt, user);
        } else {
            throw Util.missingProperty("user", "user", reader);
        }
    }

    @Override
    public final void toJson(JsonWriter writer, Object obj) throws IOException {
        WelbeNixSession welbeNixSession = (WelbeNixSession) obj;
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null session is refused. Its fields need no null handling because the constructor
        // never allows a null.
        if (welbeNixSession != null) {
            writer.beginObject();
            writer.name("createdAt");
            this.stringAdapter.toJson(writer, welbeNixSession.createdAt);
            writer.name("qrCode");
            this.stringAdapter.toJson(writer, welbeNixSession.qrCode);
            writer.name("state");
            this.stringAdapter.toJson(writer, welbeNixSession.state);
            writer.name("updatedAt");
            this.stringAdapter.toJson(writer, welbeNixSession.updatedAt);
            writer.name("user");
            this.stringAdapter.toJson(writer, welbeNixSession.user);
            writer.endObject();
            return;
        }
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public final String toString() {
        return new StringBuilder(43).append("GeneratedJsonAdapter(WelbeNixSession)").toString();
    }
}
