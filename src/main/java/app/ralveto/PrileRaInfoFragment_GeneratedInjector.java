package app.ralveto;

/** The ski jumping info screen's injector: FragmentComponent (PrileRaInfoHiltFragment injects through it). */
public interface PrileRaInfoFragment_GeneratedInjector {
}
