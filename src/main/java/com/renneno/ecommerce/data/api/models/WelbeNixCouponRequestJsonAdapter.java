/*
 * Moshi adapter that reads a subscriberId string and an optional integer into
 * WelbeNixCouponRequest and writes them back. subscriberId must be present and non-null, while the
 * integer may be null or absent. If the integer key was seen, the request is built directly. If it
 * was not, the adapter calls, through reflection, the class's constructor that takes a bit mask,
 * so the class fills in its own default, and caches that constructor for later calls. Any
 * throwable raised during the read is rethrown unchanged.
 */
package com.renneno.ecommerce.data.api.models;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.lang.reflect.Constructor;

import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;


/**
 * Moshi adapter for WelbeNixCouponRequest. The JSON key "idLokalu" maps to the machineId
 * field, while subscriberId keeps its own name.
 */
public final class WelbeNixCouponRequestJsonAdapter extends JsonAdapter {
    public final JsonReader.Options options;
    public final JsonAdapter stringAdapter;
    public final JsonAdapter nullableIntAdapter;
    /**
     * Filled lazily on the first read that lacks the integer key. It is volatile so a constructor
     * stored by one thread becomes visible to the others. Two threads may both look it up, each
     * storing an equivalent Constructor.
     */
    public volatile Constructor constructorCache;

    public WelbeNixCouponRequestJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.options = JsonReader.Options.of("subscriberId", "idLokalu");
        EmptySet emptySet = EmptySet.INSTANCE;
        this.stringAdapter = moshi.adapter(String.class, emptySet, "subscriberId");
        // This nullable Integer adapter accepts JSON null. By contrast, fromJson rejects a null
        // result from the string adapter.
        this.nullableIntAdapter = moshi.adapter(Integer.class, emptySet, "machineId");
    }

    @Override
    public final Object fromJson(JsonReader reader) throws IOException {
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            reader.beginObject();
            Integer machineId = null;
            String subscriberId = null;
            // Bit mask for the mask-taking constructor: -1 has every bit set. Clearing bit 1 gives
            // -3, which records that the integer argument was supplied.
            int mask = -1;
            while (reader.hasNext()) {
                int selectName = reader.selectName(this.options);
                if (selectName != -1) {
                    if (selectName == 0) {
                        String parsedId = (String) this.stringAdapter.fromJson(reader);
                        // An explicit JSON null for subscriberId fails here at once; an absent key
                        // is caught after the loop instead.
                        if (parsedId == null) {
                            throw Util.unexpectedNull("subscriberId", "subscriberId", reader);
                        }
                        subscriberId = parsedId;
                    } else if (selectName == 1) {
                        machineId = (Integer) this.nullableIntAdapter.fromJson(reader);
                        // Set even when the value read is null, so
                        // {"subscriberId":"s","idLokalu":null} still takes the direct path with a
                        // null machineId.
                        mask = -3;
                    }
                } else {
                    reader.skipName();
                    reader.skipValue();
                }
            }
            reader.endObject();
            // mask can only be -3 or -1 here, so this test picks the direct constructor whenever
            // the integer key appeared.
            if (mask == -3) {
                if (subscriberId != null) {
                    return new WelbeNixCouponRequest(subscriberId, machineId);
                }
                throw Util.missingProperty("subscriberId", "subscriberId", reader);
            }
            Constructor<WelbeNixCouponRequest> constructor = this.constructorCache;
            if (constructor == null) {
                Class<String> cls = String.class;
                // Looks up the constructor that takes both values, an int mask and a marker
                // parameter. The marker argument is later passed as null.
                Constructor<WelbeNixCouponRequest> declaredConstructor = WelbeNixCouponRequest.class.getDeclaredConstructor(new Class[]{cls, Integer.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER});
                this.constructorCache = declaredConstructor;
                Intrinsics.checkNotNullExpressionValue(declaredConstructor, "also(...)");
                constructor = declaredConstructor;
            }
            // The constructor lookup above runs before this check, so the constructor is cached
            // even when the read then fails.
            if (subscriberId == null) {
                throw Util.missingProperty("subscriberId", "subscriberId", reader);
            }
            // Passing mask -1 tells that constructor which parameters to replace with their
            // declared defaults.
            WelbeNixCouponRequest newInstance = constructor.newInstance(new Object[]{subscriberId, machineId, Integer.valueOf(mask), null});
            Intrinsics.checkNotNullExpressionValue(newInstance, "newInstance(...)");
            return newInstance;
        } catch (Throwable thrown) {
            // Wraps the whole read, so IOException, Moshi's data exceptions and reflection errors
            // all propagate as they were thrown, with no wrapping.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void toJson(JsonWriter writer, Object obj) throws IOException {
        WelbeNixCouponRequest welbeNixCouponRequest = (WelbeNixCouponRequest) obj;
        Intrinsics.checkNotNullParameter(writer, "writer");
        // Both keys are written every time, and a null machineId goes through the nullable
        // adapter.
        if (welbeNixCouponRequest != null) {
            writer.beginObject();
            writer.name("subscriberId");
            this.stringAdapter.toJson(writer, welbeNixCouponRequest.getSubscriberId());
            writer.name("idLokalu");
            this.nullableIntAdapter.toJson(writer, welbeNixCouponRequest.getMachineId());
            writer.endObject();
            return;
        }
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public final String toString() {
        return new StringBuilder(49).append("GeneratedJsonAdapter(WelbeNixCouponRequest)").toString();
    }

    // Rethrows checked reflection exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
