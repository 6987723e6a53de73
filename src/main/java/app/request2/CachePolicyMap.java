/*
 * Builds, once at class load, a table indexed by CachePolicy ordinal whose first four slots hold 1
 * to 4, so a switch can map each policy to a fixed case number.
 */
package app.request2;

import coil3.request.CachePolicy;
import coil3.size.Precision;

// Ordinal lookup tables for switches over CachePolicy and Precision.
public abstract class CachePolicyMap {
    public static final int[] $SwitchMap$coil3$request$CachePolicy;

    static {
        // Sized by the enum's value count; any slots past index 3 stay 0, and each write sits in
        // its own try that catches NoSuchFieldError.
        int[] policies = new int[CachePolicy.values().length];
        try {
            policies[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            CachePolicy policy = CachePolicy.ENABLED;
            policies[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            CachePolicy policy = CachePolicy.ENABLED;
            policies[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            CachePolicy policy = CachePolicy.ENABLED;
            policies[3] = 4;
        } catch (NoSuchFieldError e) {}
        int[] precisions = new int[Precision.values().length];
        try {
            precisions[0] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$coil3$request$CachePolicy = policies;
    }
}
