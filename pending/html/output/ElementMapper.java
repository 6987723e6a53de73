/*
 * A single Function whose behaviour is chosen by mode: it finishes a join buffer, extracts element
 * text, wraps lists as unmodifiable, counts bits, or ignores its argument and returns a new empty
 * collection.
 */
package html.output;

import markup.TextElement;

import scope.Group;
import scope.Scope;

import org.jsoup.nodes.e_2;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.WeakHashMap;
import java.util.function.Function;

public final class ElementMapper implements Function {
    public final int mode;

    public ElementMapper(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object apply(Object a) {
        switch (mode) {
            case 0:
                // Turns the JoinState buffer into the result string, then nulls the buffer so the
                // state no longer holds it.
                JoinState state = (JoinState) a;
                final String input = AppComponent.finish(state.buffer);
                state.buffer = null;
                return input;
            case 1:
                e_2 el = (e_2) a;
                // Text nodes give their text, elements for which x("br") is true give a newline,
                // and anything else gives an empty string.
                return el instanceof TextElement ? ((TextElement) el).text() : el.x("br") ? "\n" : "";
            case 2:
                List list = (List) a;
                return Collections.unmodifiableList(list);
            case 3:
                String href = (String) a;
                return new HashMap();
            case 4:
                Scope scope = (Scope) a;
                return new HashSet();
            case 5:
                scope = (Scope) a;
                return new HashMap();

            case 6:
                Group group = (Group) a;
                return new HashSet();
            case 7:
                scope = (Scope) a;
                return new HashMap();
            case 8:
                e_2 node = (e_2) a;
                return node.I();
            case 9:
                node = (e_2) a;
                return new WeakHashMap();
            default:
                // Returns the number of set bits, e.g. 6 (binary 110) gives 2.
                Integer integer = (Integer) a;
                return Integer.bitCount(integer);
        }
    }
}
