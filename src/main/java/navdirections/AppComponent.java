package navdirections;

/** The country screen's injector: FragmentComponent (HiltBaseFragment injects CountryFragment through it). */
public interface AppComponent {
}
