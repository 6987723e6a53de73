/*
 * A data-free SurveyEvent kept as one static instance; with no equals override, events compare by
 * identity.
 */
package app.compose3;

public final class EmptyAnswer implements SurveyEvent {

    public static final EmptyAnswer instance = new EmptyAnswer();

}
