package app.ui.basketballstart;

/** The basketball ad sheet's injector: FragmentComponent (HiltBasketballStartDialogBase injects through it). */
public interface BasketballStartEntryPoint {
}
