package welbenix.benefits;

/** The WelbeNix benefits screen's injector: FragmentComponent (WelbeNixBenefitsFragmentBase injects its analytics through it). */
public interface WelbeNixBenefitsFragmentInjector {
}
