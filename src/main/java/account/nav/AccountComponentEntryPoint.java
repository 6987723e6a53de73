package account.nav;

/**
 * AccountHiltFragment.injectFragment casts the generated component to this type and then to
 * FragmentComponentImpl.
 */
public interface AccountComponentEntryPoint {
}
