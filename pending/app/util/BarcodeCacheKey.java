/*
 * Key object built from a builder's e and i fields, with equals and hashCode over those two values
 * held in final fields.
 */
package app.util;

import com.google.android.gms.internal.mlkit_vision_barcode.zzqi;

import java.util.Arrays;

public final class BarcodeCacheKey {
    public final zzqi options;
    public final Integer version;

    public BarcodeCacheKey(vf.e_2 builder) {
        // The casts throw ClassCastException if the builder's e and i hold other types.
        this.options = (zzqi) builder.e;
        this.version = (Integer) builder.i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof BarcodeCacheKey)) {
            return false;
        }
        BarcodeCacheKey barcodeCacheKey = (BarcodeCacheKey) obj;
        if (!qx.v_2.l(this.options, barcodeCacheKey.options) || !qx.v_2.l(this.version, barcodeCacheKey.version)) {
            return false;
        }
        return qx.v_2.l(null, null) && qx.v_2.l(null, null);
    }

    @Override
    public final int hashCode() {
        // The two null slots add zero but still multiply by 31, so this hash differs from
        // Arrays.hashCode over just the two fields.
        return Arrays.hashCode(new Object[]{this.options, this.version, null, null});
    }
}
