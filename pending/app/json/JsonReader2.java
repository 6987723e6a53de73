/*
 * Declares a pull-style JSON reader. Callers peek at the next token, enter and leave arrays and
 * objects, and read names and scalar values. selectName matches the next name against a list, and
 * the begin and end methods return the reader for chaining.
 */
package app.json;

import com.apollographql.apollo.api.json.JsonReader$Token;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.List;

public interface JsonReader2 extends Closeable {
    void skipValue();

    JsonValue nextJsonValue();

    int selectName(List names);

    void nextNull();

    boolean hasNext();

    JsonReader2 beginArray();

    String nextName();

    ArrayList getPath();

    boolean nextBoolean();

    double nextDouble();

    int nextInt();

    long nextLong();

    JsonReader2 endArray();

    JsonReader2 beginObject();

    JsonReader$Token peek();

    JsonReader2 endObject();

    void rewind();

    String nextString();
}
