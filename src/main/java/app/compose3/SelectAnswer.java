/*
 * Survey event for choosing an answer, compared by answerId alone. Two instances with id 3 are
 * equal, both hash to 3 through Integer.hashCode, and both print as SelectAnswer(answerId=3).
 */
package app.compose3;

public final class SelectAnswer implements SurveyEvent {

    public final int answerId;

    public SelectAnswer(final int answerId) {
        this.answerId = answerId;
    }

    @Override public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SelectAnswer)) {
            return false;
        }
        SelectAnswer other = (SelectAnswer) o;
        return answerId == other.answerId;
    }

    @Override public final int hashCode() {
        return Integer.hashCode(answerId);
    }

    @Override public final String toString() {
        return "SelectAnswer(answerId=" + answerId + ")";
    }
}
