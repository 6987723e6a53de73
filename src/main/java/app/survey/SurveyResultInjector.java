package app.survey;

/** The survey result screen's injector: FragmentComponent (HiltSurveyResultBase injects through it). */
public interface SurveyResultInjector {
}
