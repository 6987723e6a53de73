/*
 * Walks a SetBuilder's elements through LinkedKeyIterator. It fails fast when the backing map's
 * modCount changes outside this iterator, and it removes the last returned element through the set
 * itself.
 */
package app.iteration;

import casts.MutableCasts;

import linked.LinkedKeyIterator;

import java.util.ConcurrentModificationException;

public final class CheckedModIterator extends LinkedKeyIterator {
    public Object lastReturned;
    public boolean canRemove;
    public final SetBuilder owner;

    public CheckedModIterator(SetBuilder setBuilder) {
        super(setBuilder.first, setBuilder.mapBuilder, 1);
        this.owner = setBuilder;
        this.expectedModCount = setBuilder.mapBuilder.modCount;
    }

    public int expectedModCount;

    @Override // java.util.Iterator
    public final Object next() {
        // Any change made outside this iterator moves modCount away from the snapshot, so
        // iteration stops instead of following stale links.
        if (this.owner.mapBuilder.modCount != this.expectedModCount) {
            throw new ConcurrentModificationException();
        }
        Object next = super.next();
        this.lastReturned = next;
        this.canRemove = true;
        return next;
    }

    @Override // java.util.Iterator
    public final void remove() {
        // Only one removal is allowed per call to next, since canRemove is cleared below.
        if (!this.canRemove) {
            throw new IllegalStateException();
        }
        Object obj = this.lastReturned;
        SetBuilder setBuilder = this.owner;
        MutableCasts.asMutableCollection(setBuilder).remove(obj);
        this.lastReturned = null;
        this.canRemove = false;
        // The removal above changed modCount itself, so the snapshot is taken again; otherwise the
        // next call to next would throw.
        this.expectedModCount = setBuilder.mapBuilder.modCount;
        this.index--;
    }
}
