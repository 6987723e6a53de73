package stickers.error;

/** The stickers error screen's injector: FragmentComponent (StickersErrorHiltBase injects its analytics through it). */
public interface StickersErrorInjector {
}
