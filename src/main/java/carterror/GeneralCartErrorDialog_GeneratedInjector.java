package carterror;

/** The cart's error dialog's injector: FragmentComponent (GeneralCartErrorDialog injects its analytics through it). */
public interface GeneralCartErrorDialog_GeneratedInjector {
}
