/*
 * Describes a navigation to an event details screen identified by a slug string, with both bar
 * flags false and eventId fixed at -1. getArguments writes the slug next to the fixed values, and
 * equals compares only the slug. hashCode folds the fixed values and the slug's hash, so equal
 * slugs give equal hashes.
 */
package app.navigation7;

import android.os.Bundle;

import androidx.navigation.NavDirections;
import app.ui.pagecontainer.ContainerUtils;
import pl.com.renneno.ecommerce.R;

public final class ActionGlobalToEventDetails implements NavDirections {
    /**
     * Must be non-null, because equals and hashCode call methods on it directly; getArguments
     * stores it as given.
     */
    public final String eventSlug;

    public ActionGlobalToEventDetails(String eventSlug) {
        this.eventSlug = eventSlug;
    }

    @Override
    public final int getActionId() {
        return R.id.action_global_to_renneno_event_details;
    }

    @Override
    public final Bundle getArguments() {
        Bundle result = ContainerUtils.buildBooleanBundle("showNavBar", "showToolbar",
                                false, false);
        // The id is always -1 here, so the slug is the only identifying value this action passes.
        int eventId = -1;
        String eventIdKey = "eventId";
        result.putInt(eventIdKey, eventId);
        String slug = this.eventSlug;
        String slugKey = "eventSlug";
        result.putString(slugKey, slug);
        return result;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ActionGlobalToEventDetails) {
                ActionGlobalToEventDetails that = (ActionGlobalToEventDetails) other;
                if (this.eventSlug.equals(that.eventSlug)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // Folds false, false, -1 and the slug: 39584, then 31*39584-1=1227103, then
        // 31*1227103=38040193 plus the slug hash. For slug "a" (hash 97) the result is 38040290;
        // int arithmetic wraps silently on overflow.
        int result = Boolean.hashCode(false);
        result = 31 * result + Boolean.hashCode(false);
        result = 31 * result + -1;
        String slug = this.eventSlug;
        return 31 * result + slug.hashCode();
    }

    @Override
    public final String toString() {
        return "ActionGlobalToRennenoEventDetails(showNavBar=" + false + ", showToolbar=" + false
                + ", eventId=-1, eventSlug=" + this.eventSlug + ')';
    }
}
