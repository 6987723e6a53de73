package military;

/** The military form's injector: FragmentComponent (HiltBaseFragment injects its analytics through it). */
public interface MilitaryFragmentInjector {
}
