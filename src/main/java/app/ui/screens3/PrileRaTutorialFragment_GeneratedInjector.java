package app.ui.screens3;

/** The ski jumping tutorial's injector: FragmentComponent (PrileRaTutorialFragmentBase injects through it). */
public interface PrileRaTutorialFragment_GeneratedInjector {
}
