package app.hilt.base;

/** The stickers regulations dialog's injector: FragmentComponent (HiltInjectedFragment injects its analytics through it). */
public interface FragmentEntryPoint {
}
