package app.nav.regulation;

/** The regulation element screen's injector: FragmentComponent (HiltBaseRegulationElementFragment injects through it). */
public interface FragmentInjector {
}
