package ranking;

/**
 * Marker type (the generated injector of PrileRaRankingFragment); its base casts the fragment's component to it
 * before injecting.
 */
public interface AppComponent {}
