/*
 * Converts a discount-code JSON object to and from a DiscountCode using Moshi delegate adapters
 * for strings, date-times, a boolean and an integer. Reading walks the object's keys once, fills
 * ten local slots by matching each key against a fixed name table, and builds the DiscountCode
 * only after the object has closed. Only "id" is required: the other nine slots may stay null.
 * Writing emits all ten keys in one fixed order, with the JSON key "__v" carrying the v field.
 */
package com.renneno.ecommerce.data.api.models;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.time.LocalDateTime;

import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;


public final class DiscountCodeJsonAdapter extends JsonAdapter {
    /**
     * Key table for selectName: the position of each name is the case number that fromJson
     * switches on, so reordering it requires renumbering the switch.
     */
    public final JsonReader.Options options;
    /**
     * Shared by the "code", "user" and "value" keys.
     */
    public final JsonAdapter<String> stringAdapter;
    /**
     * Shared by the four date-time keys: createdAt, updatedAt, usedAt and validTo.
     */
    public final JsonAdapter<LocalDateTime> localDateTimeAdapter;
    /**
     * Same String type as stringAdapter, but only the id path uses it and checks its result for
     * null.
     */
    public final JsonAdapter<String> idAdapter;
    public final JsonAdapter<Boolean> booleanAdapter;

    public final JsonAdapter<Integer> integerAdapter;

    public DiscountCodeJsonAdapter(Moshi moshi) {
        // Each delegate is resolved once here with no qualifier annotations, so every call to
        // fromJson or toJson reuses the same instances.
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.options = JsonReader.Options.of("code", "createdAt", "id", "isArchived", "updatedAt", "usedAt", "user", "__v", "validTo", "value");
        EmptySet emptySet = EmptySet.INSTANCE;
        this.stringAdapter = moshi.adapter(String.class, emptySet, "code");
        this.localDateTimeAdapter = moshi.adapter(LocalDateTime.class, emptySet, "createdAt");
        this.idAdapter = moshi.adapter(String.class, emptySet, "id");
        this.booleanAdapter = moshi.adapter(Boolean.class, emptySet, "isArchived");
        this.integerAdapter = moshi.adapter(Integer.class, emptySet, "v");
    }

    @Override
    public final Object fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        String code = null;
        LocalDateTime createdAt = null;
        String id = null;
        Boolean isArchived = null;
        LocalDateTime updatedAt = null;
        LocalDateTime usedAt = null;
        String user = null;
        Integer v = null;
        LocalDateTime validTo = null;
        String value = null;
        // Each selectName call consumes the key when it matches; the following delegate call then
        // reads that key's value. A key that appears twice keeps its last value.
        while (reader.hasNext()) {
            switch (reader.selectName(this.options)) {
                case -1:
                    // A key not in the table leaves both the name and its value unread, so both
                    // must be skipped to move to the next key.
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    code = this.stringAdapter.fromJson(reader);
                    break;
                case 1:
                    createdAt = this.localDateTimeAdapter.fromJson(reader);
                    break;
                case 2:
                    id = this.idAdapter.fromJson(reader);
                    // An explicit JSON null for "id" fails here, at the reader's current path,
                    // before the rest of the object is read.
                    if (id != null) {
                        break;
                    } else {
                        throw Util.unexpectedNull("id", "id", reader);
                    }
                case 3:
                    isArchived = this.booleanAdapter.fromJson(reader);
                    break;
                case 4:
                    updatedAt = this.localDateTimeAdapter.fromJson(reader);
                    break;
                case 5:
                    usedAt = this.localDateTimeAdapter.fromJson(reader);
                    break;
                case 6:
                    user = this.stringAdapter.fromJson(reader);
                    break;
                case 7:
                    v = this.integerAdapter.fromJson(reader);
                    break;
                case 8:
                    validTo = this.localDateTimeAdapter.fromJson(reader);
                    break;
                case 9:
                    value = this.stringAdapter.fromJson(reader);
                    break;
            }
        }
        // endObject must run before the missing-id check so that the reader has consumed the whole
        // object when the error is built.
        reader.endObject();
        // Telling the two failures apart: {"id": null} throws unexpectedNull, while {"code":"X"}
        // with no id reaches missingProperty.
        if (id != null) {
            return new DiscountCode(code, createdAt, id, isArchived, updatedAt, usedAt, user, v, validTo, value);
        }
        throw Util.missingProperty("id", "id", reader);
    }

    @Override
    public final void toJson(JsonWriter writer, Object obj) throws IOException {
        DiscountCode discountCode = (DiscountCode) obj;
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null field is handed to its delegate as it stands; only a null DiscountCode is refused
        // outright.
        if (discountCode != null) {
            writer.beginObject();
            writer.name("code");
            this.stringAdapter.toJson(writer, discountCode.code);
            writer.name("createdAt");
            this.localDateTimeAdapter.toJson(writer, discountCode.createdAt);
            writer.name("id");
            this.idAdapter.toJson(writer, discountCode.id);
            writer.name("isArchived");
            this.booleanAdapter.toJson(writer, discountCode.isArchived);
            writer.name("updatedAt");
            this.localDateTimeAdapter.toJson(writer, discountCode.updatedAt);
            writer.name("usedAt");
            this.localDateTimeAdapter.toJson(writer, discountCode.usedAt);
            writer.name("user");
            this.stringAdapter.toJson(writer, discountCode.user);
            writer.name("__v");
            this.integerAdapter.toJson(writer, discountCode.v);
            writer.name("validTo");
            this.localDateTimeAdapter.toJson(writer, discountCode.validTo);
            writer.name("value");
            this.stringAdapter.toJson(writer, discountCode.value);
            writer.endObject();
            return;
        }
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    public final String toString() {
        // The capacity 34 matches the length of the literal, so the builder never grows.
        return new StringBuilder(34).append("GeneratedJsonAdapter(DiscountCode)").toString();
    }
}
