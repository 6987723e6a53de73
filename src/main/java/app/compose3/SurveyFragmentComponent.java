package app.compose3;

/** The survey question screen's injector: FragmentComponent (HiltComponentFragment injects through it). */
public interface SurveyFragmentComponent {
}
