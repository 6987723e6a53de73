package app.help.navigation;

/** The help screen's injector: FragmentComponent (HiltHelpFragmentBase injects through it). */
public interface HelpFragmentInjector {
}
