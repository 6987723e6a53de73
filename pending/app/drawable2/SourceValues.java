/*
 * A Function0 that wraps one DecoderFactory and, when invoked, returns the result of z_2.c applied
 * to it.
 */
package app.drawable2;

import decode2.DecoderFactory;

import kotlin.collections.z_2;
import kotlin.jvm.functions.Function0;

public final class SourceValues implements Function0 {
    public final int kind;
    public final DecoderFactory source;

    public SourceValues(DecoderFactory decoderFactory, int kind) {
        this.kind = kind;
        this.source = decoderFactory;
    }

    @Override
    public final Object invoke() {
        // Both branches make the same call, so kind does not change the result.
        switch (this.kind) {
            case 0:
                return z_2.c(this.source);
            default:
                return z_2.c(this.source);
        }
    }
}
