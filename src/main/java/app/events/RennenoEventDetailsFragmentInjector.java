package app.events;

/** The event details screen's injector: FragmentComponent (HiltFragmentBase injects through it). */
public interface RennenoEventDetailsFragmentInjector {
}
