package app.inbox;

/** The inbox screen's injector: FragmentComponent (BaseComposeFragment injects through it). */
public interface InboxFragmentInjector {
}
