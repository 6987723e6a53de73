/*
 * Navigation direction to the event details destination, carrying an event id. Both bar flags are
 * false and eventSlug is always null. Equality and hashing depend only on eventId, since every
 * other argument is fixed.
 */
package app.elrinia.ui;

import android.os.Bundle;
import app.parcel.lists.StringBuilderUtils;
import app.ui.avatar.ResourceUtils;
import app.ui.pagecontainer.ContainerUtils;
import androidx.navigation.NavDirections;
import pl.com.renneno.ecommerce.R;

public final class ActionElriNiaToEventDetails implements NavDirections {
    public final int eventId;

    public ActionElriNiaToEventDetails(int eventId) {
        this.eventId = eventId;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = ContainerUtils.buildBooleanBundle("showNavBar", "showToolbar", false, false);
        bundle.putInt("eventId", this.eventId);
        // eventSlug is written as an explicit null so the key still appears in the bundle.
        bundle.putString("eventSlug", null);
        return bundle;
    }

    @Override
    public final int getActionId() {
        return R.id.action_renneno_events_to_event_details;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other instanceof ActionElriNiaToEventDetails) {
            ActionElriNiaToEventDetails otherAction = (ActionElriNiaToEventDetails) other;
            return this.eventId == otherAction.eventId;
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // The first combination depends only on the two fixed false flags and is the same for
        // every instance. Only eventId changes the result, so equal ids give equal hashes, which
        // is consistent with equals.
        int result = ResourceUtils.hashCombine(Boolean.hashCode(false) * 31, 31, false);
        return ResourceUtils.hashCombine(this.eventId, result, 31);
    }

    @Override
    public final String toString() {
        // The text reports eventSlug=null to match what getArguments writes.
        return StringBuilderUtils.concatIntBetween(this.eventId, "ActionElriNiaToEventDetails(showNavBar=false, showToolbar=false, eventId=",
                ", eventSlug=null)");
    }
}
