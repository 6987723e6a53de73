package app.ui.military;

/** The military success screen's injector: FragmentComponent (HiltMilitarySuccessFragmentBase injects its analytics through it). */
public interface MilitarySuccessFragmentInjector {
}
