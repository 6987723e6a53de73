package com.renneno.ecommerce.data.api.models;

import B4.c_2;

import java.lang.reflect.Constructor;
import java.time.LocalDateTime;

import kotlin.collections.EmptySet;

import re.D_2;
import re.s_2;
import re.v_2;
import re.y_2;

import te.e_2;

import text.Strings;

import wf.g_2;

/**
 * Reads and writes WelbeNixCoupon; each case index in b matches the key's position in
 * options, so options must not be reordered without renumbering.
 */
public final class WelbeNixCouponJsonAdapter extends s_2 {
    public final c_2 options = c_2.u("id", "isArchived", "code", "description", "createdAt", "updatedAt", "assignmentDate", "validTo", "session", "user", "assignedAfterMerging", "isFromInStoreSession", "isFromSpecialPool", "value");
    public final s_2 stringAdapter;
    public final s_2 booleanAdapter;
    public final s_2 localDateTimeAdapter;
    public final s_2 nullableDateTimeAdapter;
    public final s_2 nullableStringAdapter;
    /**
     * Cached reflective constructor, set lazily; volatile so other threads see the stored
     * reference.
     */
    public volatile Constructor constructorRef;

    public WelbeNixCouponJsonAdapter(D_2 moshi) {
        super();
        g_2.f(moshi, "moshi");
        Class<String> stringClass = String.class;
        EmptySet emptySet = EmptySet.INSTANCE;
        this.stringAdapter = moshi.b(stringClass, emptySet, "id");
        this.booleanAdapter = moshi.b(Boolean.class, emptySet, "isArchived");
        this.localDateTimeAdapter = moshi.b(LocalDateTime.class, emptySet, "createdAt");
        this.nullableDateTimeAdapter = moshi.b(LocalDateTime.class, emptySet, "assignmentDate");
        this.nullableStringAdapter = moshi.b(String.class, emptySet, "session");
    }

    @Override
    public final Object b(v_2 reader) {
        try {
            g_2.f(reader, "reader");
            reader.e();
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
            // All bits start set; clearing bit n records that defaulted parameter n was present in
            // the JSON.
            int mask = -1;
            while (reader.o()) {
                switch (reader.L(this.options)) {
                    case -1:
                        reader.Q();
                        reader.U();
                        break;
                    case 0:
                        id = (String) this.stringAdapter.b(reader);
                        // Required fields throw as soon as an explicit null is read, naming the
                        // property and the JSON key.
                        if (id == null) {
                            throw e_2.l("id", "id", reader);
                        }
                        break;
                    case 1:
                        // isArchived may be null and has no mask bit, so it is passed through as
                        // read.
                        isArchived = (Boolean) this.booleanAdapter.b(reader);
                        break;
                    case 2:
                        code = (String) this.stringAdapter.b(reader);
                        if (code == null) {
                            throw e_2.l("code", "code", reader);
                        }
                        break;
                    case 3:
                        description = (String) this.stringAdapter.b(reader);
                        if (description == null) {
                            throw e_2.l("description", "description", reader);
                        }
                        break;
                    case 4:
                        createdAt = (LocalDateTime) this.localDateTimeAdapter.b(reader);
                        if (createdAt == null) {
                            throw e_2.l("createdAt", "createdAt", reader);
                        }
                        break;
                    case 5:
                        updatedAt = (LocalDateTime) this.localDateTimeAdapter.b(reader);
                        if (updatedAt == null) {
                            throw e_2.l("updatedAt", "updatedAt", reader);
                        }
                        break;
                    case 6:
                        assignmentDate = (LocalDateTime) this.nullableDateTimeAdapter.b(reader);
                        break;
                    case 7:
                        validTo = (LocalDateTime) this.nullableDateTimeAdapter.b(reader);
                        break;
                    case 8:
                        session = (String) this.nullableStringAdapter.b(reader);
                        break;
                    case 9:
                        user = (String) this.nullableStringAdapter.b(reader);
                        break;
                    case 10:
                        assignedAfterMerging = (Boolean) this.booleanAdapter.b(reader);
                        // Bits 10, 11 and 12 (0x400, 0x800, 0x1000) track the three flags that
                        // have defaults.
                        mask &= ~0x400;
                        break;
                    case 11:
                        isFromInStoreSession = (Boolean) this.booleanAdapter.b(reader);
                        mask &= ~0x800;
                        break;
                    case 12:
                        isFromSpecialPool = (Boolean) this.booleanAdapter.b(reader);
                        mask &= ~0x1000;
                        break;
                    case 13:
                        value = (String) this.stringAdapter.b(reader);
                        if (value == null) {
                            throw e_2.l("value__", "value", reader);
                        }
                        break;
                    default:
                        break;
                }
            }
            reader.i();
            // All three defaulted flags were read, so the primary constructor can be used directly
            if (mask == -7169) {
                // A missing required key is caught here, after the whole object is read, because
                // the loop only catches explicit nulls.
                if (id == null) {
                    throw e_2.f("id", "id", reader);
                }
                if (code == null) {
                    throw e_2.f("code", "code", reader);
                }
                if (description == null) {
                    throw e_2.f("description", "description", reader);
                }
                if (createdAt == null) {
                    throw e_2.f("createdAt", "createdAt", reader);
                }
                if (updatedAt == null) {
                    throw e_2.f("updatedAt", "updatedAt", reader);
                }
                if (value == null) {
                    throw e_2.f("value__", "value", reader);
                }
                return new WelbeNixCoupon(id, isArchived, code, description, createdAt, updatedAt, assignmentDate, validTo, session, user, assignedAfterMerging, isFromInStoreSession, isFromSpecialPool, value);
            }
            // Otherwise the synthetic constructor taking the mask plus a trailing marker lets the
            // class fill defaults for flags whose bits are still set.
            Constructor constructor = this.constructorRef;
            if (constructor == null) {
                // The parameter list must match the fourteen fields in order, then the int mask,
                // then the marker type.
                Class[] parameterTypes = {String.class, Boolean.class, String.class, String.class, LocalDateTime.class, LocalDateTime.class, LocalDateTime.class, LocalDateTime.class, String.class, String.class, Boolean.class, Boolean.class, Boolean.class, String.class, Integer.TYPE, e_2.c};
                constructor = WelbeNixCoupon.class.getDeclaredConstructor(parameterTypes);
                this.constructorRef = constructor;
                g_2.e(constructor, "also(...)");
            }
            if (id == null) {
                throw e_2.f("id", "id", reader);
            }
            if (code == null) {
                throw e_2.f("code", "code", reader);
            }
            if (description == null) {
                throw e_2.f("description", "description", reader);
            }
            if (createdAt == null) {
                throw e_2.f("createdAt", "createdAt", reader);
            }
            if (updatedAt == null) {
                throw e_2.f("updatedAt", "updatedAt", reader);
            }
            if (value == null) {
                throw e_2.f("value__", "value", reader);
            }
            // The mask goes in as an Integer after the fields, and the marker slot is null.
            Object[] argsArray = {id, isArchived, code, description, createdAt, updatedAt, assignmentDate, validTo, session, user, assignedAfterMerging, isFromInStoreSession, isFromSpecialPool, value, Integer.valueOf(mask), null};
            Object instance = constructor.newInstance(argsArray);
            g_2.e(instance, "newInstance(...)");
            return (WelbeNixCoupon) instance;
        } catch (Throwable exception) {
            // Exceptions from reflection and from the reader propagate unchanged without being
            // declared.
            throw rethrow(exception);
        }
    }

    @Override
    public final void f(y_2 writer, Object value) {
        WelbeNixCoupon coupon = (WelbeNixCoupon) value;
        g_2.f(writer, "writer");
        if (coupon == null) {
            // Null is rejected; writing null needs the wrapped form the message names.
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.e();
        writer.n("id");
        s_2 stringAdapter = this.stringAdapter;
        stringAdapter.f(writer, coupon.id);
        writer.n("isArchived");
        this.booleanAdapter.f(writer, coupon.isArchived);
        writer.n("code");
        stringAdapter.f(writer, coupon.code);
        writer.n("description");
        stringAdapter.f(writer, coupon.description);
        writer.n("createdAt");
        this.localDateTimeAdapter.f(writer, coupon.createdAt);
        writer.n("updatedAt");
        this.localDateTimeAdapter.f(writer, coupon.updatedAt);
        writer.n("assignmentDate");
        this.nullableDateTimeAdapter.f(writer, coupon.assignmentDate);
        writer.n("validTo");
        this.nullableDateTimeAdapter.f(writer, coupon.validTo);
        writer.n("session");
        s_2 nullableStringAdapter = this.nullableStringAdapter;
        nullableStringAdapter.f(writer, coupon.session);
        writer.n("user");
        nullableStringAdapter.f(writer, coupon.user);
        writer.n("assignedAfterMerging");
        s_2 booleanAdapter = this.booleanAdapter;
        booleanAdapter.f(writer, coupon.assignedAfterMerging);
        writer.n("isFromInStoreSession");
        booleanAdapter.f(writer, coupon.isFromInStoreSession);
        writer.n("isFromSpecialPool");
        booleanAdapter.f(writer, coupon.isFromSpecialPool);
        writer.n("value");
        stringAdapter.f(writer, coupon.value);
        writer.g();
    }

    @Override
    public final String toString() {
        // 42 is the literal's length.
        return Strings.build(42, "GeneratedJsonAdapter(WelbeNixCoupon)", "toString(...)");
    }

    // Rethrows any throwable without declaring it as checked
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T)thrown;
    }
}
