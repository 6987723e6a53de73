/*
 * StoreMapEvent carrying a single boolean isChecked; equality compares only that flag, and
 * Boolean.hashCode gives the two possible states two distinct hashes, so equal events always share
 * a hash and the two states never collide.
 */
package app.storemap;

import app.parcel.lists.StringBuilderUtils;

public final class FilterOnlyAvailableChanged implements StoreMapEvent {
    public final boolean isChecked;

    public FilterOnlyAvailableChanged(boolean isChecked) {
        this.isChecked = isChecked;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FilterOnlyAvailableChanged)) {
            return false;
        }
        return this.isChecked == ((FilterOnlyAvailableChanged) obj).isChecked;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.isChecked);
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.concatWithBoolean("FilterOnlyAvailableChanged(isChecked=", ")", this.isChecked);
    }
}
