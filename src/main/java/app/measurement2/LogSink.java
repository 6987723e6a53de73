/*
 * Callback that takes a source name, a status code, an optional error, raw bytes and an untyped
 * header map.
 */
package app.measurement2;

import java.util.Map;

public interface LogSink {
    @SuppressWarnings("rawtypes")
    void log(String source, int status, Throwable error, byte[] data, Map headers);
}
