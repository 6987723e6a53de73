package app.loyalty.welcome;

/** The loyalty welcome dialog's injector: FragmentComponent (HiltLoyaltyWelcomeDialogFragment injects through it). */
public interface LoyaltyWelcomeDialogFragmentInjector {
}
