/*
 * A mutable map from TaggedHolder keys to values, kept in insertion order by a LinkedHashMap. It
 * starts empty, or from a CartOverviewDefaultEvent's values passed through o0_2.o.
 */
package app.drawable2;

import java.util.LinkedHashMap;

import app.ui.holder.TaggedHolder;

import kotlin.collections.o0_2;

public final class SettingsStore {
    public final LinkedHashMap values;

    public SettingsStore(CartOverviewDefaultEvent cartOverviewDefaultEvent) {
        this.values = o0_2.o(cartOverviewDefaultEvent.values);
    }

    public SettingsStore() {
        this.values = new LinkedHashMap();
    }

    // A null value removes the key.
    public final void setValue(TaggedHolder taggedHolder, Object obj) {
        if (obj != null) {
            // Putting a key that is already present replaces its value but keeps its original
            // place in the iteration order.
            this.values.put(taggedHolder, obj);
        } else {
            this.values.remove(taggedHolder);
        }
    }
}
