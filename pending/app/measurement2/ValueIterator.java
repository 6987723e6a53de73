/*
 * Wraps an iterator and changes how next and remove behave according to a mode fixed by the
 * constructor used. The zzbf constructor walks a key set held by the given object, casts each
 * element to String and refuses removal. The Iterator constructor yields the value of each
 * Map.Entry and forwards removal to the wrapped iterator.
 */
package app.measurement2;

import com.google.android.gms.measurement.internal.zzbf;

import java.util.Iterator;
import java.util.Map;

public final class ValueIterator implements Iterator {
    // 0 walks the keys of event parameters, 1 the values of map entries
    public final int mode;
    public Iterator delegate;

    public ValueIterator() {
        super();
        this.mode = 2;
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        switch (this.mode) {
            case 0:
                return this.delegate.hasNext();
            case 1:
                return this.delegate.hasNext();
            default:
                return this.delegate.hasNext();
        }
    }

    @Override // java.util.Iterator
    public final Object next() {
        switch (this.mode) {
            case 0:
                return (String) this.delegate.next();
            case 1:
                // Each element must be a Map.Entry, or this cast throws ClassCastException.
                return ((Map.Entry) this.delegate.next()).getValue();
            default:
                return (String) this.delegate.next();
        }
    }

    @Override // java.util.Iterator
    public final void remove() {
        switch (this.mode) {
            case 0:
                throw new UnsupportedOperationException("Remove not supported");
            case 1:
                this.delegate.remove();
                return;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public ValueIterator(zzbf eventParams) {
        super();
        this.mode = 0;
        this.delegate = eventParams.d.keySet().iterator();
    }

    public ValueIterator(Iterator iterator) {
        super();
        this.mode = 1;
        if (iterator != null) {
            this.delegate = iterator;
        } else {
            // A null iterator is rejected here, since throw null raises a NullPointerException.
            throw null;
        }
    }

}
