package app.ui.productdetails;

/** The product details screen's injector: FragmentComponent (HiltFragmentBase injects through it). */
public interface ProductDetailsFragmentInjector {
}
