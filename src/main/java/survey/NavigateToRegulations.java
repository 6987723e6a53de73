/*
 * An event value that carries a single regulation id; equality, hashing and the text form all
 * depend on that id alone.
 */
package survey;

import app.parcel.lists.StringBuilderUtils;
import surveystart.SurveyStartEvent;

public final class NavigateToRegulations implements SurveyStartEvent {
    public final int regulationId;

    @Override
    public final boolean equals(Object o) {
        // A null or an object of another type fails the instanceof test and gives false.
        return this == o || o instanceof NavigateToRegulations
                && this.regulationId == ((NavigateToRegulations) o).regulationId;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.regulationId);
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.concatIntBetween(this.regulationId, "NavigateToRegulations(regulationId=", ")");
    }

    public NavigateToRegulations(int regulationId) {
        this.regulationId = regulationId;
    }
}
