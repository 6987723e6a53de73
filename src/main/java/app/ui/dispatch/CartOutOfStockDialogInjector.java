package app.ui.dispatch;

/** The cart out-of-stock dialog's injector: FragmentComponent (InjectableFragment injects through it). */
public interface CartOutOfStockDialogInjector {
}
