/*
 * An event value saying whether the only-available filter is checked. Two events are equal exactly
 * when isChecked matches, hashCode agrees with that, and toString yields
 * FilterOnlyAvailableChanged(isChecked=true) or FilterOnlyAvailableChanged(isChecked=false).
 */
package app.ecommerce.ui2;

import app.parcel.lists.StringBuilderUtils;

public final class FilterOnlyAvailableChanged implements ProductStoresEvent {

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
        FilterOnlyAvailableChanged filterOnlyAvailableChanged = (FilterOnlyAvailableChanged) obj;
        return this.isChecked == filterOnlyAvailableChanged.isChecked;
    }

    @Override
    public final int hashCode() {
        // Depends only on isChecked, matching equals, so equal events hash alike.
        return Boolean.hashCode(this.isChecked);
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.concatWithBoolean("FilterOnlyAvailableChanged(isChecked=", ")", this.isChecked);
    }
}
