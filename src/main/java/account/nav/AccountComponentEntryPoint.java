package account.nav;

/**
 * AccountHiltFragment.injectFragment casts the generated component to this type and then to
 * FragmentComponent (app.navigation7), which implements it.
 */
public interface AccountComponentEntryPoint {
}
