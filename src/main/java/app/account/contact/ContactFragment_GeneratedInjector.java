package app.account.contact;

/** The contact screen's injector: FragmentComponent (ContactFragmentBase injects through it). */
public interface ContactFragment_GeneratedInjector {
}
