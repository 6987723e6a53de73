/*
 * Appends characters and strings to an output target for HTML serialization, in one of two modes.
 * Mode 1 casts the target to StringBuilder and appends directly; mode 0 uses the Appendable
 * interface and rethrows any IOException as jsoup's unchecked SerializationException. Both append
 * methods return this for chaining, and toString returns the accumulated text only in mode 1.
 */
package html.output;

import java.io.IOException;
import java.util.Locale;

import org.jsoup.SerializationException;

public final class HtmlWriter {

    public static final String[] formTags = {"input", "keygen", "object", "select", "textarea"};
    public final Appendable target;
    public final int mode;

    public HtmlWriter(Appendable out, int mode) {
        this.mode = mode;
        this.target = out;
    }

    public static String lowerCaseOrEmpty(String value) {
        // Locale.ROOT keeps the result independent of the device locale; null becomes an empty
        // string.
        return value != null ? value.toLowerCase(Locale.ROOT) : "";
    }

    /**
     * Lower-cases before trimming, e.g. " Input " becomes "input".
     */
    public static String normalize(String value) {
        return lowerCaseOrEmpty(value).trim();
    }

    // Mode 1 writes straight into the builder; mode 0 goes through Appendable
    public static HtmlWriter forBuilder(StringBuilder sb) {
        return sb != null ? new HtmlWriter(sb, 1) : new HtmlWriter(sb, 0);
    }

    public final HtmlWriter appendChar(char c) {
        switch (mode) {
            case 0:
                try {
                    target.append(c);
                } catch (IOException exception) {
                    throw new SerializationException(exception);
                }
                return this;
            default:
                ((StringBuilder) target).append(c);
                return this;
        }
    }

    public final HtmlWriter appendString(String s) {
        switch (mode) {
            case 0:
                try {
                    target.append(s);
                } catch (IOException exception) {
                    throw new SerializationException(exception);
                }
                return this;
            default:
                ((StringBuilder) target).append((CharSequence) s);
                return this;
        }
    }

    @Override
    public String toString() {
        switch (mode) {
            case 1:
                return ((StringBuilder) target).toString();
            default:
                // Mode 0 has no text of its own to return, so it falls back to Object's default.
                return super.toString();
        }
    }
}
