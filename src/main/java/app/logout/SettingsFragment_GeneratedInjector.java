package app.logout;

/** The settings screen's injector: FragmentComponent (SettingsHiltFragment injects through it). */
public interface SettingsFragment_GeneratedInjector {
}
