/*
 * Holds two immutable values. Any value a constructor is not given is filled with the
 * EndOfLinks.INSTANCE marker.
 */
package app.iteration;

import markers.EndOfLinks;

public final class ValuePair {
    public ValuePair() {
        this(EndOfLinks.INSTANCE, EndOfLinks.INSTANCE);
    }

    public ValuePair(Object obj) {
        this(obj, EndOfLinks.INSTANCE);
    }

    public ValuePair(Object obj, Object obj2) {
        this.first = obj;
        this.second = obj2;
    }
    public final Object first;
    public final Object second;
}
