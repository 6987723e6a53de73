package app.about;

/** The About screen's injector: FragmentComponent (HiltAboutFragment injects through it). */
public interface AboutFragmentComponent {
}
