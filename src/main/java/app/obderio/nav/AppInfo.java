package app.obderio.nav;

/** The merge start dialog's injector: FragmentComponent (ObdeRioStartFragmentBase injects through it). */
public interface AppInfo {
}
