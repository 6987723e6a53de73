/*
 * Bit helpers for doubles, plus an integer mean taken over a list field.
 */
package app.util;

import java.util.List;

public abstract class DoubleBits {
    public static final int ZERO = 0;

    public static long mantissaBits(double value) {
        ty.ha_2.c("not a normal value", isNormalExponent(value));
        int exponent = Math.getExponent(value);
        // The mask keeps the 52 fraction bits. Zero and subnormals (exponent -1023) are shifted
        // left once; normal values get the implicit bit 2^52 added.
        long mantissaBits = Double.doubleToRawLongBits(value) & 4503599627370495L;
        return exponent == -1023 ? mantissaBits << 1 : mantissaBits | 4503599627370496L;
    }

    public static boolean isNormalExponent(double value) {
        // getExponent returns 1024 only for NaN and infinity, so every finite value passes.
        return Math.getExponent(value) <= 1023;
    }

    public static final int averageRoundTrip(v4.l_2 layoutResult) {
        List list = layoutResult.k;
        if (list.isEmpty()) {
            return 0;
        }
        int totalRoundTrip = 0;
        int size = list.size();
        for (int index = 0; index < size; index++) {
            totalRoundTrip += ((v4.m_2) list.get(index)).p;
        }
        // Uses integer division: p values 10 and 15 give 12, and then q is added.
        return (totalRoundTrip / list.size()) + layoutResult.q;
    }
}
