package app.prilera;

/** The ski jumping dialog's injector: FragmentComponent (BasePrileRaDialog injects through it). */
public interface FragmentInjector {
}
