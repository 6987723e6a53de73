/*
 * Converts WelbeNixCoupon to and from a JSON object of fourteen keys. fromJson reads the keys in
 * any order and skips unknown ones. It then requires six values: id, code, description, createdAt,
 * updatedAt and value. A key present with JSON null fails as soon as it is read, and a key that
 * never appears fails after the object closes. Three flag keys are tracked in a bit mask: when all
 * three were seen, the ordinary constructor is called; otherwise a cached reflective constructor
 * receives the mask so the absent flags take their defaults. toJson writes every key back in
 * options order.
 */
package com.renneno.ecommerce.data.api.models;


import java.io.IOException;
import java.lang.reflect.Constructor;
import java.time.LocalDateTime;

import kotlin.collections.EmptySet;

import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

import com.squareup.moshi.internal.Util;


import kotlin.jvm.internal.Intrinsics;

/**
 * Reads and writes WelbeNixCoupon; each case index in b matches the key's position in
 * options, so options must not be reordered without renumbering.
 */
public final class WelbeNixCouponJsonAdapter extends JsonAdapter {
    public final JsonReader.Options options = JsonReader.Options.of("id", "isArchived", "code", "description", "createdAt", "updatedAt", "assignmentDate", "validTo", "session", "user", "assignedAfterMerging", "isFromInStoreSession", "isFromSpecialPool", "value");
    public final JsonAdapter stringAdapter;
    public final JsonAdapter booleanAdapter;
    /**
     * Used for createdAt and updatedAt, whose values are null-checked after reading.
     */
    public final JsonAdapter localDateTimeAdapter;
    /**
     * Used for assignmentDate and validTo, which are never null-checked and may reach the coupon
     * as null.
     */
    public final JsonAdapter nullableDateTimeAdapter;
    /**
     * Used for session and user, which may stay null; the required string fields go through
     * stringAdapter instead.
     */
    public final JsonAdapter nullableStringAdapter;
    /**
     * The constructor that takes the extra int mask and marker parameters. It is looked up the
     * first time a flag key is missing and reused afterwards; volatile makes a reference stored by
     * one thread visible to others.
     */
    public volatile Constructor constructorRef;

    /**
     * Each adapter is requested from Moshi once; the empty set means no qualifier annotations, and
     * the string names the property for error messages.
     */
    public WelbeNixCouponJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        Class<String> stringClass = String.class;
        EmptySet emptySet = EmptySet.INSTANCE;
        this.stringAdapter = moshi.adapter(stringClass, emptySet, "id");
        this.booleanAdapter = moshi.adapter(Boolean.class, emptySet, "isArchived");
        this.localDateTimeAdapter = moshi.adapter(LocalDateTime.class, emptySet, "createdAt");
        this.nullableDateTimeAdapter = moshi.adapter(LocalDateTime.class, emptySet, "assignmentDate");
        this.nullableStringAdapter = moshi.adapter(String.class, emptySet, "session");
    }

    @Override
    public final Object fromJson(JsonReader reader) {
        // Everything thrown inside, including IOException and reflective failures, is caught and
        // handed to rethrow, which throws it unchanged; that lets checked exceptions escape a
        // method that declares none.
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            reader.beginObject();
            String id = null;
            Boolean isArchived = null;
            String code = null;
            String description = null;
            LocalDateTime createdAt = null;
            LocalDateTime updatedAt = null;
            LocalDateTime assignmentDate = null;
            LocalDateTime validTo = null;
            String session = null;
            String user = null;
            Boolean assignedAfterMerging = null;
            Boolean isFromInStoreSession = null;
            Boolean isFromSpecialPool = null;
            String value = null;
            // Starts with every bit set. Bits 0x400, 0x800 and 0x1000 (positions 10 to 12) stand
            // for assignedAfterMerging, isFromInStoreSession and isFromSpecialPool. Each bit is
            // cleared when its key is read, whatever value came with it.
            int mask = -1;
            while (reader.hasNext()) {
                switch (reader.selectName(this.options)) {
                    case -1:
                        reader.skipName();
                        reader.skipValue();
                        break;
                    case 0:
                        id = (String) this.stringAdapter.fromJson(reader);
                        // A present key holding JSON null fails here with unexpectedNull; the
                        // checks after the loop catch the case where the key never appeared at
                        // all.
                        if (id == null) {
                            throw Util.unexpectedNull("id", "id", reader);
                        }
                        break;
                    case 1:
                        // isArchived has no null check and no mask bit, so an absent or null value
                        // reaches the constructor as null.
                        isArchived = (Boolean) this.booleanAdapter.fromJson(reader);
                        break;
                    case 2:
                        code = (String) this.stringAdapter.fromJson(reader);
                        if (code == null) {
                            throw Util.unexpectedNull("code", "code", reader);
                        }
                        break;
                    case 3:
                        description = (String) this.stringAdapter.fromJson(reader);
                        if (description == null) {
                            throw Util.unexpectedNull("description", "description", reader);
                        }
                        break;
                    case 4:
                        createdAt = (LocalDateTime) this.localDateTimeAdapter.fromJson(reader);
                        if (createdAt == null) {
                            throw Util.unexpectedNull("createdAt", "createdAt", reader);
                        }
                        break;
                    case 5:
                        updatedAt = (LocalDateTime) this.localDateTimeAdapter.fromJson(reader);
                        if (updatedAt == null) {
                            throw Util.unexpectedNull("updatedAt", "updatedAt", reader);
                        }
                        break;
                    case 6:
                        assignmentDate = (LocalDateTime) this.nullableDateTimeAdapter.fromJson(reader);
                        break;
                    case 7:
                        validTo = (LocalDateTime) this.nullableDateTimeAdapter.fromJson(reader);
                        break;
                    case 8:
                        session = (String) this.nullableStringAdapter.fromJson(reader);
                        break;
                    case 9:
                        user = (String) this.nullableStringAdapter.fromJson(reader);
                        break;
                    case 10:
                        assignedAfterMerging = (Boolean) this.booleanAdapter.fromJson(reader);
                        mask &= ~0x400;
                        break;
                    case 11:
                        isFromInStoreSession = (Boolean) this.booleanAdapter.fromJson(reader);
                        mask &= ~0x800;
                        break;
                    case 12:
                        isFromSpecialPool = (Boolean) this.booleanAdapter.fromJson(reader);
                        mask &= ~0x1000;
                        break;
                    case 13:
                        value = (String) this.stringAdapter.fromJson(reader);
                        if (value == null) {
                            // The first name is the Kotlin property name and the second the JSON
                            // key, so error messages mention value__ for the value key.
                            throw Util.unexpectedNull("value__", "value", reader);
                        }
                        break;
                    default:
                        break;
                }
            }
            reader.endObject();
            // All three defaulted flags were read, so the primary constructor can be used directly
            if (mask == -7169) {
                if (id == null) {
                    throw Util.missingProperty("id", "id", reader);
                }
                if (code == null) {
                    throw Util.missingProperty("code", "code", reader);
                }
                if (description == null) {
                    throw Util.missingProperty("description", "description", reader);
                }
                if (createdAt == null) {
                    throw Util.missingProperty("createdAt", "createdAt", reader);
                }
                if (updatedAt == null) {
                    throw Util.missingProperty("updatedAt", "updatedAt", reader);
                }
                if (value == null) {
                    throw Util.missingProperty("value__", "value", reader);
                }
                return new WelbeNixCoupon(id, isArchived, code, description, createdAt, updatedAt, assignmentDate, validTo, session, user, assignedAfterMerging, isFromInStoreSession, isFromSpecialPool, value);
            }
            // Reached when at least one flag key was absent. For example, with only
            // isFromSpecialPool missing, mask is -1 & ~0x400 & ~0x800 = -3073, leaving bit 0x1000
            // set so that flag takes its default.
            Constructor constructor = this.constructorRef;
            if (constructor == null) {
                // The fourteen field types in constructor order, then int for the mask and Moshi's
                // marker type. getDeclaredConstructor throws NoSuchMethodException, passed on
                // through rethrow, if no constructor matches these types exactly.
                Class[] parameterTypes = {String.class, Boolean.class, String.class, String.class, LocalDateTime.class, LocalDateTime.class, LocalDateTime.class, LocalDateTime.class, String.class, String.class, Boolean.class, Boolean.class, Boolean.class, String.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER};
                constructor = WelbeNixCoupon.class.getDeclaredConstructor(parameterTypes);
                this.constructorRef = constructor;
                Intrinsics.checkNotNullExpressionValue(constructor, "also(...)");
            }
            // The same six required fields are checked on this path too, because the direct path
            // above returns before reaching here.
            if (id == null) {
                throw Util.missingProperty("id", "id", reader);
            }
            if (code == null) {
                throw Util.missingProperty("code", "code", reader);
            }
            if (description == null) {
                throw Util.missingProperty("description", "description", reader);
            }
            if (createdAt == null) {
                throw Util.missingProperty("createdAt", "createdAt", reader);
            }
            if (updatedAt == null) {
                throw Util.missingProperty("updatedAt", "updatedAt", reader);
            }
            if (value == null) {
                throw Util.missingProperty("value__", "value", reader);
            }
            // The mask fills the int slot and null fills the marker slot; the order must match
            // parameterTypes position for position.
            Object[] argsArray = {id, isArchived, code, description, createdAt, updatedAt, assignmentDate, validTo, session, user, assignedAfterMerging, isFromInStoreSession, isFromSpecialPool, value, Integer.valueOf(mask), null};
            // Any exception thrown by the constructor arrives wrapped in
            // InvocationTargetException, which the catch below rethrows as it is.
            Object instance = constructor.newInstance(argsArray);
            Intrinsics.checkNotNullExpressionValue(instance, "newInstance(...)");
            return (WelbeNixCoupon) instance;
        } catch (Throwable exception) {
            throw rethrow(exception);
        }
    }

    @Override
    public final void toJson(JsonWriter writer, Object value) throws IOException {
        WelbeNixCoupon coupon = (WelbeNixCoupon) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null coupon is rejected; wrap this adapter with nullSafe to write null.
        if (coupon == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("id");
        // Adapters are reused by field kind, so the keys go out in the same order as the options
        // table and with the same adapters fromJson used to read them.
        JsonAdapter stringAdapter = this.stringAdapter;
        stringAdapter.toJson(writer, coupon.getId());
        writer.name("isArchived");
        this.booleanAdapter.toJson(writer, coupon.isArchived());
        writer.name("code");
        stringAdapter.toJson(writer, coupon.getCode());
        writer.name("description");
        stringAdapter.toJson(writer, coupon.getDescription());
        writer.name("createdAt");
        this.localDateTimeAdapter.toJson(writer, coupon.getCreatedAt());
        writer.name("updatedAt");
        this.localDateTimeAdapter.toJson(writer, coupon.getUpdatedAt());
        writer.name("assignmentDate");
        this.nullableDateTimeAdapter.toJson(writer, coupon.getAssignmentDate());
        writer.name("validTo");
        this.nullableDateTimeAdapter.toJson(writer, coupon.getValidTo());
        writer.name("session");
        JsonAdapter nullableStringAdapter = this.nullableStringAdapter;
        nullableStringAdapter.toJson(writer, coupon.getSession());
        writer.name("user");
        nullableStringAdapter.toJson(writer, coupon.getUser());
        writer.name("assignedAfterMerging");
        JsonAdapter booleanAdapter = this.booleanAdapter;
        booleanAdapter.toJson(writer, coupon.getAssignedAfterMerging());
        writer.name("isFromInStoreSession");
        booleanAdapter.toJson(writer, coupon.isFromInStoreSession());
        writer.name("isFromSpecialPool");
        booleanAdapter.toJson(writer, coupon.isFromSpecialPool());
        writer.name("value");
        stringAdapter.toJson(writer, coupon.getValue());
        writer.endObject();
    }

    @Override
    public final String toString() {
        return new StringBuilder(42).append("GeneratedJsonAdapter(WelbeNixCoupon)").toString();
    }

    // Rethrows any throwable without declaring it as checked
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the checked exception passes through unwrapped.
        // The RuntimeException return type is never produced; it only lets callers write throw
        // rethrow(...).
        throw (T)thrown;
    }
}
