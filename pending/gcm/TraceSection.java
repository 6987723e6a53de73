/*
 * Wraps an Android systrace section as a Closeable, so a try-with-resources block begins a named
 * section on construction and ends it on close.
 */
package gcm;

import android.os.Trace;

import app.analytics2.FlagSource;

import java.io.Closeable;

import payment.PaymentMethodTypeCompanion;

public final class TraceSection implements Closeable {
    public static final PaymentMethodTypeCompanion TRACE_LOG;
    public final boolean enabled;

    static {
        FlagSource.getInstance().getClass();
        TRACE_LOG = new PaymentMethodTypeCompanion(23);
    }

    public TraceSection(String str) {
        PaymentMethodTypeCompanion paymentMethodTypeCompanion = TRACE_LOG;
        paymentMethodTypeCompanion.getClass();
        boolean traceEnabled = Boolean.TRUE;
        this.enabled = traceEnabled;
        if (traceEnabled) {
            // Trace.beginSection rejects names over 127 characters, so a 200-character name is cut
            // to its first 127.
            if (str.length() > 127) {
                str = str.substring(0, 127);
            }
            Trace.beginSection(str);
        }
    }

    @Override
    public final void close() {
        // Only a section the constructor began is ended, keeping begin and end paired.
        if (this.enabled) {
            Trace.endSection();
        }
    }
}
