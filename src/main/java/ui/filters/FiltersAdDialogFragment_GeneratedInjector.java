package ui.filters;

/** The filters ad's injector: FragmentComponent (FiltersAdHiltFragment injects its analytics and preferences through it). */
public interface FiltersAdDialogFragment_GeneratedInjector {
}
