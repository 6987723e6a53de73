package app.ui.donation;

/** The clothes giving away address's injector: FragmentComponent (DonationAddressFragmentBase injects its analytics through it). */
public interface DonationAddressInjector {
}
