/*
 * Pairs a name with a list of items. The list is kept by reference, not copied, so the caller's
 * later changes stay visible.
 */
package app.events2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class NamedEventBatch {
    public static final int DEFAULT_FLAGS;
    public final String name;
    public final List items;

    static {
        DEFAULT_FLAGS = 0;
        Collections.unmodifiableList(new ArrayList<>());
    }

    public NamedEventBatch(String str, List list) {
        this.name = str;
        this.items = list;
    }
}
