package claim.country;

/** The claim country dialog's injector: FragmentComponent (ClaimCountryFragmentBase injects through it). */
public interface ClaimCountryFragmentComponent {
}
