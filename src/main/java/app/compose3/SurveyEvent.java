/*
 * Marker type for survey events, with no members; EmptyAnswer and SelectAnswer implement it.
 */
package app.compose3;

public interface SurveyEvent {}
