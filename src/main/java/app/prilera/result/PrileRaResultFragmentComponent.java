package app.prilera.result;

/** The ski jumping result's injector: FragmentComponent (PrileRaResultFragmentBase injects through it). */
public interface PrileRaResultFragmentComponent {
}
