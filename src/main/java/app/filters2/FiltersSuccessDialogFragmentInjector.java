package app.filters2;

/** The filters success dialog's injector: FragmentComponent (HiltDialogFragmentBase injects its analytics through it). */
public interface FiltersSuccessDialogFragmentInjector {
}
