package app.ui.storenearby;

/** The nearby store dialog's injector: FragmentComponent (HiltStoreNearbyDialogBase injects its analytics through it). */
public interface StoreNearbyEntryPoint {
}
