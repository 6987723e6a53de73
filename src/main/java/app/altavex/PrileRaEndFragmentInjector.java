package app.altavex;

/** The ski jumping end screen's injector: FragmentComponent (ViewModelComposeFragment injects through it). */
public interface PrileRaEndFragmentInjector {
}
