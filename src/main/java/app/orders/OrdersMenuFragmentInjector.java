package app.orders;

/** The orders menu's injector: FragmentComponent (OrdersMenuFragmentBase injects through it). */
public interface OrdersMenuFragmentInjector {
}
