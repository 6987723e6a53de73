package app.error.generic;

/** The generic error screen's injector: FragmentComponent (GenericErrorHiltFragment injects through it). */
public interface GenericErrorFragmentInjector {
}
