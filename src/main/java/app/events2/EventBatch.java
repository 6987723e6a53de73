/*
 * Groups a time span, a list of event entries, a window holder and a tag into one batch, storing
 * each as given.
 */
package app.events2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class EventBatch {
    public static final int DEFAULT_FLAGS;
    public final TimeSpan context;
    public final List entries;
    public final EventWindowHolder metadata;
    public final String tag;

    static {
        DEFAULT_FLAGS = 0;
        Collections.unmodifiableList(new ArrayList<>());
    }

    public EventBatch(TimeSpan timeSpan, List list, EventWindowHolder eventWindowHolder, String str) {
        this.context = timeSpan;
        // The list is stored by reference, not copied, so later changes the caller makes to it
        // show through entries.
        this.entries = list;
        this.metadata = eventWindowHolder;
        this.tag = str;
    }
}
