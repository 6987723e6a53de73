package survey;

/** The survey start screen's injector: FragmentComponent (SurveyStartHiltBase injects through it). */
public interface SurveyStartInjector {
}
