package app.rma.viewmodel;

/** The ski jumping start screen's injector: FragmentComponent (PrileRaStartHiltBase injects through it). */
public interface PrileRaStartFragment_GeneratedInjector {
}
