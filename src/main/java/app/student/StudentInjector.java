package app.student;

/** The student form's injector: FragmentComponent (StudentFragmentBase injects its analytics through it). */
public interface StudentInjector {
}
