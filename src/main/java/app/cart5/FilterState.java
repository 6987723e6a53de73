/*
 * Mutable filter settings: five boolean flags, a nullable Integer limit, a query string and an
 * insertion-ordered set.
 */
package app.cart5;

import java.util.LinkedHashSet;

public final class FilterState {
    public boolean enabled;
    public Integer limit;
    public boolean selected;
    public boolean expanded;
    public boolean visible;
    public boolean pending;
    public String query;
    public final LinkedHashSet items = new LinkedHashSet();
}
