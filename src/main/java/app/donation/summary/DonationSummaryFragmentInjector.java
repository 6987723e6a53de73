package app.donation.summary;

/** The clothes giving away summary's injector: FragmentComponent (DonationSummaryHiltFragment injects its analytics through it). */
public interface DonationSummaryFragmentInjector {
}
