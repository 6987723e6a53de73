package galnovo;

/** The exit dialog's injector: FragmentComponent (HiltCartOverviewExitDialogBase injects through it). */
public interface CartOverviewExitDialogEntryPoint {
}
