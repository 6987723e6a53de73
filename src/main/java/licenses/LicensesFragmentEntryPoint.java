package licenses;

/** The licences screen's injector: FragmentComponent (HiltLicensesFragmentBase injects through it). */
public interface LicensesFragmentEntryPoint {
}
