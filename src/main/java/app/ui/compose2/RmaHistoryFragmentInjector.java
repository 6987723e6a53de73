package app.ui.compose2;

/** The returns history screen's injector: FragmentComponent (HiltFragmentBase injects through it). */
public interface RmaHistoryFragmentInjector {
}
