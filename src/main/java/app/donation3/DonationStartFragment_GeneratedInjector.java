package app.donation3;

/** The giving-away start's injector (declared nowhere; written from its Hilt base, which names it so): FragmentComponent, through which it injects its analytics. */
public interface DonationStartFragment_GeneratedInjector {
}
