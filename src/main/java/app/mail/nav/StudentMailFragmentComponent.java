package app.mail.nav;

/** The student mail screen's injector: FragmentComponent (StudentMailFragmentBase injects its analytics through it). */
public interface StudentMailFragmentComponent {
}
