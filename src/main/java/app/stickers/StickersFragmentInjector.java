package app.stickers;

/** The stickers screen's injector: FragmentComponent (HiltStickersFragment injects its analytics through it). */
public interface StickersFragmentInjector {
}
