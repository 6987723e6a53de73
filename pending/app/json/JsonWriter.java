/*
 * Declares a streaming JSON writer whose methods each return the writer, so names, values and
 * brackets can be chained in document order.
 */
package app.json;

import java.io.Closeable;

public interface JsonWriter extends Closeable {
    JsonWriter beginArray();

    JsonWriter beginObject();

    JsonWriter intValue(int i);

    JsonWriter doubleValue(double d);

    JsonWriter nullValue();

    JsonWriter name(String str);

    JsonWriter endArray();

    JsonWriter booleanValue(boolean z);

    JsonWriter endObject();

    JsonWriter jsonValue(JsonValue jsonValue);

    JsonWriter longValue(long j);

    JsonWriter stringValue(String str);
}
