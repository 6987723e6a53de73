package app.navigation5;

/** The product's return info screen's injector: FragmentComponent (HiltProductReturnInfoBase injects through it). */
public interface ProductReturnInfoEntryPoint {
}
