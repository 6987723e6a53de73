package app.ui.compose3;

/** The student success screen's injector: FragmentComponent (StudentSuccessFragmentBase injects its analytics through it). */
public interface StudentSuccessFragmentInjector {
}
