package account;

/** The delete-account screen's injector: FragmentComponent (DeleteAccountHiltFragment injects through it). */
public interface DeleteAccountComponent {
}
