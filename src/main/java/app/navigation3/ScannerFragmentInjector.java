package app.navigation3;

/** The scanner screen's injector: FragmentComponent (ScannerFragmentBase injects through it). */
public interface ScannerFragmentInjector {
}
