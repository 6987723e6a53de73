package order.navigation;

/** The order list screen's injector: FragmentComponent (OrderListFragmentBase injects through it). */
public interface OrderListFragmentInjector {
}
