/*
 * Read-only list iterator over a zzcs source, using a cursor index that sits between elements.
 * next reads at the cursor and then advances; previous steps back and then reads, so alternating
 * them returns the same element. The size is fixed at construction and bounds hasNext. add and set
 * always throw UnsupportedOperationException.
 */
package app.util;

import app.analytics3.PriceFormatter;
import collect.BaseIterator;
import com.google.android.gms.internal.mlkit_vision_barcode.zzcs;

import java.util.ListIterator;
import java.util.NoSuchElementException;

public final class IndexedListIterator extends BaseIterator implements ListIterator {
    public final zzcs list;
    public int index;
    /**
     * Captured once in the constructor, so hasNext never sees later changes to the source's size.
     */
    public final int size;

    public IndexedListIterator(zzcs source, int i) {
        super(4);
        int size = source.size();
        // The start position may equal size, which places the cursor past the last element; for
        // size 3, positions 0 to 3 are accepted.
        if (i < 0 || i > size) {
            throw new IndexOutOfBoundsException(PriceFormatter.positionIndexMessage(i, size, "index"));
        }
        this.size = size;
        this.index = i;
        this.list = source;
    }

    /**
     * Each read goes to the source's get at call time; the iterator keeps no elements of its own.
     */
    public final Object elementAt(int i) {
        return this.list.get(i);
    }

    @Override // java.util.ListIterator
    public final void add(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.ListIterator, java.util.Iterator
    public final boolean hasNext() {
        return this.index < this.size;
    }

    @Override // java.util.ListIterator
    public final boolean hasPrevious() {
        return this.index > 0;
    }

    @Override // java.util.ListIterator, java.util.Iterator
    public final Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        // Post-increment: with index 2 this returns element 2 and leaves index 3, so nextIndex
        // then reports 3.
        int i = this.index;
        this.index = i + 1;
        return elementAt(i);
    }

    @Override // java.util.ListIterator
    public final int nextIndex() {
        return this.index;
    }

    @Override // java.util.ListIterator
    public final Object previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        // Pre-decrement: with index 3 the cursor moves to 2 and element 2 is returned, so a
        // following next returns that same element.
        int i = this.index - 1;
        this.index = i;
        return elementAt(i);
    }

    @Override // java.util.ListIterator
    public final int previousIndex() {
        // Gives -1 at the start of the list, as ListIterator requires.
        return this.index - 1;
    }

    @Override // java.util.ListIterator
    public final void set(Object obj) {
        throw new UnsupportedOperationException();
    }
}
