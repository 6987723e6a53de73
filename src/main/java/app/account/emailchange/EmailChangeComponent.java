package app.account.emailchange;

/** The e-mail change screen's injector: FragmentComponent (HiltEmailChangeFragment injects through it). */
public interface EmailChangeComponent {
}
