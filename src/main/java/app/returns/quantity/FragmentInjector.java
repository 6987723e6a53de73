package app.returns.quantity;

/** The return quantity dialog's injector: FragmentComponent (BaseReturnQuantityDialog injects through it). */
public interface FragmentInjector {
}
