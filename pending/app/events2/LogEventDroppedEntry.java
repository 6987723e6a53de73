/*
 * Holds a fixed count of dropped log events together with the reason they were dropped, both set
 * once by the constructor.
 */
package app.events2;

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped$Reason;

public final class LogEventDroppedEntry {
    public final long count;
    public final LogEventDropped$Reason reason;

    public LogEventDroppedEntry(long j, LogEventDropped$Reason reason) {
        this.count = j;
        this.reason = reason;
    }
}
