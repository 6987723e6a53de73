package app.donation;

/** The boxes dialog's injector: FragmentComponent (DonationBoxesDialogBase injects its analytics through it). */
public interface DonationBoxesDialogInjector {
}
