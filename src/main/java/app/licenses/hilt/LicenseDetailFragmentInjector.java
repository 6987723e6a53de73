package app.licenses.hilt;

/** The license detail's injector: FragmentComponent (LicenseDetailHiltFragment injects its analytics through it). */
public interface LicenseDetailFragmentInjector {
}
