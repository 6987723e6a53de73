package app.faq;

/** The FAQ screen's injector: FragmentComponent (HiltFaqBaseFragment injects through it). */
public interface FaqFragmentInjector {
}
