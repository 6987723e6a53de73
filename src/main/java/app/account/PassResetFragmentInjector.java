package app.account;

/** The password reset screen's injector: FragmentComponent (HiltBaseFragment injects PassResetFragment through it). */
public interface PassResetFragmentInjector {
}
