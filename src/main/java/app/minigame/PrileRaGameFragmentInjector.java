package app.minigame;

/** The ski jumping game's injector: FragmentComponent (PrileRaGameHiltBase injects through it). */
public interface PrileRaGameFragmentInjector {
}
