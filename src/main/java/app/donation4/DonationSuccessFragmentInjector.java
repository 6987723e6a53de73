package app.donation4;

/** The clothes giving away success's injector: FragmentComponent (DonationSuccessFragmentBase injects its analytics through it). */
public interface DonationSuccessFragmentInjector {
}
